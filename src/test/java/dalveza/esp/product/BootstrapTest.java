/*
 * Runs the bootstrap's create, insert and delete jobs in turn against one in-memory Derby database
 * and checks the tables or joined rows after each; a second test checks that a script with no
 * resource loads as empty text.
 */
package dalveza.esp.product;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class BootstrapTest
{
    private static final String URL = "jdbc:derby:memory:bootstrapTest";

    @Test
    public void createsPopulatesAndDeletesTheDatabase() throws Exception
    {
        // Only this first call adds create=true, which makes the in-memory database; later calls
        // reach the same database by the plain URL.
        Bootstrap.main(new String[] { "create", URL + ";create=true", "derby" });

        try (Connection connection = DriverManager.getConnection(URL))
        {
            assertEquals("[ESP_DOMAIN, FONT, FONT_DOMAIN, TEST_DOMAIN]", tables(connection));

            Bootstrap.main(new String[] { "insert", URL, "derby" });
            assertEquals("[Times serif, Helvetica sans-serif]", rows(connection.createStatement().executeQuery(
                "SELECT F.NAME, D.NAME FROM FONT F JOIN FONT_DOMAIN D ON F.FONT_DOMAIN_ID = D.ID ORDER BY F.ID"), 1, 2));

            Bootstrap.main(new String[] { "delete", URL, "derby" });
            assertEquals("[]", tables(connection));
        }
    }

    @Test
    public void aScriptWithNoResourceIsEmpty() throws Exception
    {
        assertEquals("", new SqlResourceProvider().loadSQLScriptFromResource("none.derby.sql").toString());
    }

    private static String tables(Connection connection) throws Exception
    {
        // Column 3 of the metadata rows is TABLE_NAME in Derby's default APP schema, and the rows
        // come ordered by name, which fixes the order in the expected strings.
        return rows(connection.getMetaData().getTables(null, "APP", null, new String[] { "TABLE" }), 3);
    }

    /*
     * Lists the rows of rs, each the values of the given columns joined by spaces.
     */
    private static String rows(ResultSet rs, int... columns) throws Exception
    {
        List<String> rows = new ArrayList<String>();

        try (rs)
        {
            while (rs.next())
            {
                List<String> values = new ArrayList<String>();

                for (int column : columns)
                {
                    values.add(rs.getString(column));
                }
                rows.add(String.join(" ", values));
            }
        }
        // A list's toString gives "[]" when no rows came back, as after the delete job.
        return rows.toString();
    }
}
