package dalveza.esp.core.util;

import java.util.logging.Logger;

/**
 * The <code>CoreServiceLog</code> class hands the core services' messages on to
 * <code>java.util.logging</code>.
 */
public class CoreServiceLog
{
    /**
     * All messages share the logger dalveza.esp, so one level setting governs both debug and error
     * output.
     */
    private static final Logger LOG = Logger.getLogger("dalveza.esp");

    /**
     * Logs <code>message</code> at <code>FINE</code>.
     */
    public static void debug(String message)
    {
        LOG.fine(message);
    }

    /**
     * Logs <code>message</code> at <code>SEVERE</code>.
     */
    public static void error(String message)
    {
        LOG.severe(message);
    }
}
