package dalveza.esp.exception;

/**
 * The <code>EspException</code> class is the checked exception of the esp services.
 */
public class EspException extends Exception
{
}
