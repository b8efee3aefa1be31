package app.ui;

import java.nio.charset.StandardCharsets;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Stores a definition text in a BLOB column as UTF-8 bytes and reads it back. A null text is
 * stored as SQL NULL.
 */
public class DefinitionCodec {

    private DefinitionCodec() {
    }

    public static void write(PreparedStatement pstm, int index, String definition) throws SQLException {
        if (definition == null) {
            pstm.setNull(index, Types.BLOB);
        }
        else {
            pstm.setBytes(index, definition.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static String read(ResultSet rs, String column) throws SQLException {
        byte[] bytes = rs.getBytes(column);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }
}
