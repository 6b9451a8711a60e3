package dalveza.esp.db.util;

import dalveza.esp.exception.EspException;

import java.util.List;

/**
 * The <code>SqlResourceIF</code> interface names and loads the SQL scripts that create,
 * populate and delete the database.
 */
public interface SqlResourceIF
{
    /** Returns the names of the create-tables scripts for <code>dialect</code>, in run order. */
    List<String> getListOfCreateSQLScripts(String dialect) throws EspException;

    /** Returns the names of the delete-tables scripts for <code>dialect</code>, in run order. */
    List<String> getListOfDeleteSQLScripts(String dialect) throws EspException;

    /** Returns the names of the insert scripts for <code>dialect</code>, in run order. */
    List<String> getListOfInsertSQLScripts(String dialect) throws EspException;

    /** Returns the text of the script <code>scriptName</code>, empty if there is none. */
    StringBuffer loadSQLScriptFromResource(String scriptName) throws EspException;
}
