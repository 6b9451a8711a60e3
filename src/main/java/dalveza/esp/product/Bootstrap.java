/*
 * Chooses a list of SQL script names from the job in the first argument and the dialect in the
 * third, then runs each script's statements in list order over one JDBC connection opened from the
 * second argument.
 */
package dalveza.esp.product;

import dalveza.esp.db.util.SqlResourceIF;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;

/**
 * The <code>Bootstrap</code> class creates, populates or deletes the database by running, over
 * one JDBC connection, the scripts that a {@link SqlResourceIF} names.
 */
public class Bootstrap
{
    /**
     * Runs <code>create|insert|delete &lt;jdbc-url&gt; &lt;dialect&gt;</code>.
     */
    public static void main(String[] args) throws Exception
    {
        SqlResourceIF resources = new SqlResourceProvider();
        // Any argument count other than three makes the job empty, which falls to the usage
        // message before args[1] or args[2] is ever read.
        String job = (args.length == 3) ? args[0] : "";
        List<String> scripts;

        if ("create".equals(job))
        {
            scripts = resources.getListOfCreateSQLScripts(args[2]);
        }
        else if ("insert".equals(job))
        {
            scripts = resources.getListOfInsertSQLScripts(args[2]);
        }
        else if ("delete".equals(job))
        {
            scripts = resources.getListOfDeleteSQLScripts(args[2]);
        }
        else
        {
            System.out.println("usage: create|insert|delete <jdbc-url> <dialect>");
            return;
        }

        // Try-with-resources closes the statement and then the connection, even when a statement
        // throws and the exception leaves main.
        try (Connection connection = DriverManager.getConnection(args[1]);
             Statement statement = connection.createStatement())
        {
            for (String script : scripts)
            {
                System.out.println(script);

                // Splitting on semicolons turns "A;\nB;\n" into "A", "\nB" and "\n"; the last
                // piece is blank and is skipped below.
                for (String sql : resources.loadSQLScriptFromResource(script).toString().split(";"))
                {
                    if (!sql.isBlank())
                    {
                        statement.execute(sql);
                    }
                }
            }
        }
    }
}
