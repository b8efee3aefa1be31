package app.ui;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the project stores: one table of text columns in the project database. Every write runs
 * in a project database transaction (or in the open batch) and, when a diff connection is given,
 * is repeated on the same table of the diff database.
 */
abstract class TableStore {

    final ProjectDatabase database;
    private final Connection diffConnection;
    private final String table;
    private final String[] columns;

    TableStore(ProjectDatabase database, Connection diffConnection, String table, String[] columns) {
        this.database = database;
        this.diffConnection = diffConnection;
        this.table = table;
        this.columns = columns;
    }

    /**
     * Inserts one row, replacing the row with the same key.
     */
    void put(String[] values) throws SQLException {
        // Column names and "?" marks are built in step, so the nth value binds to the nth column.
        // Values must come in column order, one per column: columns {a, b} give "(a, b) values (?,
        // ?)".
        StringBuffer names = new StringBuffer();
        StringBuffer marks = new StringBuffer();
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) {
                names.append(", ");
                marks.append(", ");
            }
            names.append(columns[i]);
            marks.append('?');
        }
        execute("insert or replace into " + table + " (" + names + ") values (" + marks + ")", values);
    }

    /**
     * Deletes every row.
     */
    void clear() throws SQLException {
        execute("delete from " + table, new String[0]);
    }

    /**
     * Every row, in the order written, as String arrays in column order.
     */
    List readAll() throws SQLException {
        TransactionTracker.beforeAccess();
        List rows = new ArrayList();
        // Reads and writes lock the same database object, so a read never runs between another
        // thread's write and its commit.
        synchronized (database) {
            PreparedStatement pstm = database.getConnection().prepareStatement(
                    "select " + String.join(", ", columns) + " from " + table + " order by rowid");
            ResultSet rs = pstm.executeQuery();
            while (rs.next()) {
                String[] row = new String[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    // JDBC columns count from 1, so column i of the array is result column i + 1.
                    row[i] = rs.getString(i + 1);
                }
                rows.add(row);
            }
            rs.close();
            pstm.close();
        }
        return rows;
    }

    /**
     * Writes the table name in brackets, then one tab-separated line per row.
     */
    public void writeTo(ProjectWriter pw) throws SQLException {
        pw.writeText("[" + table + "]\n");
        List rows = readAll();
        for (int i = 0; i < rows.size(); i++) {
            pw.writeLine((String[]) rows.get(i));
        }
    }

    private void execute(String sql, String[] values) throws SQLException {
        TransactionTracker.beforeAccess();
        synchronized (database) {
            // Both writes share one project transaction. Any failure rolls it back and rethrows
            // the first exception. A failed rollback is only logged, so it cannot replace that
            // exception.
            database.beginTransaction();
            try {
                run(database.getConnection(), sql, values);
                // The diff database is written only after the project write succeeded.
                if (diffConnection != null) {
                    run(diffConnection, sql, values);
                }
                database.commitTransaction();
            }
            catch (SQLException e) {
                try {
                    database.rollbackTransaction();
                }
                catch (SQLException e1) {
                    Logger.logException(e1);
                }
                throw e;
            }
        }
    }

    private static void run(Connection connection, String sql, String[] values) throws SQLException {
        PreparedStatement pstm = connection.prepareStatement(sql);
        try {
            for (int i = 0; i < values.length; i++) {
                // Placeholders count from 1. An empty values array suits statements without marks,
                // as in clear.
                pstm.setString(i + 1, values[i]);
            }
            pstm.executeUpdate();
        }
        finally {
            // The statement is closed even when the update throws.
            pstm.close();
        }
    }
}
