package app.ui;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The table of column data types, read from datatypes.txt beside this class: a line holds the
 * code, the type's name and, as database=name, the names that differ in a database. The database
 * codes are MYSQL, DB2, MSSQL, ORACLE and SQLITE.
 */
public class DataTypes {

    /**
     * Each code is a separate bit, so several can be combined in a mask (see
     * DatabaseConfiguration.getDatabaseNames).
     */
    public static final int MYSQL = 2;
    public static final int MSSQL = 8;
    public static final int ORACLE = 16;
    public static final int SQLITE = 32;
    public static final int DB2 = 1024;

    /**
     * Maps a code to its DataType2. It is loaded on first use, under the class lock.
     */
    private static Map types;

    private DataTypes() {
    }

    /**
     * The type of the given code, or null when the table has none.
     */
    public static synchronized DataType2 forCode(int code) {
        // Both lookups are synchronized, so the table is loaded only once.
        if (types == null) {
            types = load();
        }
        return (DataType2) types.get(Integer.valueOf(code));
    }

    /**
     * The type of the given name (any case), or null.
     */
    public static synchronized DataType2 forName(String name) {
        if (types == null) {
            types = load();
        }
        for (Iterator it = types.values().iterator(); it.hasNext();) {
            DataType2 type = (DataType2) it.next();
            // Database 0 gives the own name unless the file names a type for database 0. If names
            // repeat, the first match in map order wins.
            if (type.nameFor(0).equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }

    private static Map load() {
        Map table = new HashMap();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                DataTypes.class.getResourceAsStream("datatypes.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                // Blank lines and lines starting with # are skipped.
                if (line.length() == 0 || line.startsWith("#")) {
                    continue;
                }
                // Fields are split on runs of whitespace, so a name cannot hold spaces. For
                // example, "12 VARCHAR 16=VARCHAR2" gives code 12, name VARCHAR and the ORACLE
                // name VARCHAR2.
                String[] fields = line.split("\\s+");
                Map names = new HashMap();
                for (int i = 2; i < fields.length; i++) {
                    // Each field after the name must be database=name. A field without = or with a
                    // non-numeric database throws.
                    int eq = fields[i].indexOf('=');
                    names.put(Integer.valueOf(fields[i].substring(0, eq)), fields[i].substring(eq + 1));
                }
                int code = Integer.parseInt(fields[0]);
                // A repeated code replaces the earlier line.
                table.put(Integer.valueOf(code), new DataType2(code, fields[1], names));
            }
        } catch (IOException e) {
            // A read failure becomes unchecked and the lookup fails. types stays null, so the next
            // lookup tries again.
            throw new IllegalStateException("cannot read datatypes.txt", e);
        }
        return table;
    }
}
