/*
 * Turns fixed script name stems into dialect-specific SQL resource names and loads one such
 * resource from the classpath as text. Each list method appends "." plus the dialect plus ".sql"
 * to every stem of its array, keeping the array order. A caller passes each name to
 * loadSQLScriptFromResource, which opens it relative to this class's package and hands the stream
 * to loadSQLScript to read. No instance state is kept; the stem arrays are public and static.
 */
package dalveza.esp.product;

import dalveza.esp.core.util.CoreServiceLog;
import dalveza.esp.db.util.SqlResourceIF;
import dalveza.esp.exception.EspException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * The <code>SqlResourceProvider</code> class contains a set of bootstrap methods for
 * creating, deleting, and populating the database.
 * <p>
 * The <code>SqlResourceProvider</code> class implements the {@link SqlResourceIF}
 * interface.
 *
 * @see SqlResourceIF
 */

public class SqlResourceProvider implements SqlResourceIF
{
    /**
     * Listed in the order the returned create list keeps: core, then font, then test.
     */
    public static final String[] CREATE_SCRIPT_NAME_STEMS =
    {
        "esp.core.create-tables",
        "font.create-tables",
        "test.create-tables"
    };

    /**
     * Of the four stems, "font-data" alone has no domain suffix, and it comes last.
     */
    public static final String[] INSERT_SCRIPT_NAME_STEMS =
    {
        "esp.core.insert-domain",
        "font.insert-domain",
        "test.insert-domain",
        "font-data"
    };

    /**
     * The reverse of the create order: test, then font, then core.
     */
    public static final String[] DELETE_SCRIPT_NAME_STEMS =
    {
        "test.delete-tables",
        "font.delete-tables",
        "esp.core.delete-tables"
    };

    /*
     *  (non-Javadoc)
     *  @see dalveza.esp.db.util.SqlResourceIF#getListOfCreateSQLScripts(java.lang.String)
     */
    public List<String> getListOfCreateSQLScripts(String dialect) throws EspException
    {
        List<String> theList = new ArrayList<String>();

        for (String stem : CREATE_SCRIPT_NAME_STEMS)
        {
            // With dialect "mysql" this gives "esp.core.create-tables.mysql.sql"; a null dialect
            // gives "esp.core.create-tables.null.sql".
            theList.add(stem + "." + dialect + ".sql");
        }

        return theList;
    }

    /*
     *  (non-Javadoc)
     *  @see dalveza.esp.db.util.SqlResourceIF#getListOfDeleteSQLScripts(java.lang.String)
     */
    public List<String> getListOfDeleteSQLScripts(String dialect) throws EspException
    {
        List<String> theList = new ArrayList<String>();

        for (String stem : DELETE_SCRIPT_NAME_STEMS)
        {
            theList.add(stem + "." + dialect + ".sql");
        }

        return theList;
    }

    /*
     *  (non-Javadoc)
     *  @see dalveza.esp.db.util.SqlResourceIF#getListOfInsertSQLScripts(java.lang.String)
     */
    public List<String> getListOfInsertSQLScripts(String dialect) throws EspException
    {
        List<String> theList = new ArrayList<String>();

        for (String stem : INSERT_SCRIPT_NAME_STEMS)
        {
            theList.add(stem + "." + dialect + ".sql");
        }

        return theList;
    }

    /*
     *  (non-Javadoc)
     *  @see dalveza.esp.db.util.SqlResourceIF#loadSQLScriptFromResource(java.lang.String)
     */
    public StringBuffer loadSQLScriptFromResource(String scriptName) throws EspException
    {
        CoreServiceLog.debug("Preparing to excute: " + scriptName);

        StringBuffer sb = new StringBuffer();

        InputStream is = null;

        try
        {
            is = SqlResourceProvider.class.getResourceAsStream(scriptName);
            // A name with no matching resource yields a null stream, so loadSQLScript logs an
            // error and an empty buffer is returned instead of an exception.
            sb = loadSQLScript(is);
        }
        finally
        {
            if (null != is)
            {
                // A failed close is ignored, so the text already read is still returned.
                try { is.close(); }
                catch (IOException e) { }
            }
        }
        return sb;
    }

    /*
     * Reads the whole stream as UTF-8 text; logs an error and returns an empty buffer
     * if no reader could be opened.
     */
    StringBuffer loadSQLScript(InputStream is)
    {
        StringBuffer src = new StringBuffer();

        InputStreamReader is_reader = null;

        if (null != is)
        {
            try
            {
                is_reader = new InputStreamReader(is, "UTF-8");
            }
            catch (UnsupportedEncodingException e1)
            {
                e1.printStackTrace();
            }
        }

        if (null != is_reader)
        {
            try
            {
                int bite = 0;

                do
                {
                    try
                    {
                         // Reads one character per call and gets -1 at end of stream; an
                         // IOException leaves as an unchecked RuntimeException, not as
                         // EspException.
                         bite = is_reader.read();
                    }
                    catch (IOException ioe)
                    {
                        throw new RuntimeException(ioe);
                    }

                    // Keeps the -1 end marker out of the text.
                    if (bite >= 0)
                    {
                        src.append((char)bite);
                    }
                }
                while (bite != -1);
            }
            finally
            {
                try
                {
                    // Closing the reader also closes the wrapped stream, which
                    // loadSQLScriptFromResource then closes a second time.
                    is_reader.close();
                }
                catch (IOException ioe)
                {
                    throw new RuntimeException(ioe);
                }
            }
        }
        else
        {
            // Reached when the stream was null or the UTF-8 reader could not be created.
            CoreServiceLog.error("The inputstream for loading the sql script was null.");
        }

        return src;
    }
}
