package app.ui;

/**
 * A syntax error of the source parser: the token met and the token kinds expected there.
 */
public class ParseException extends Exception {
    public Token currentToken;

    /**
     * Each row is one sequence of token kinds, used as indexes into tokenImage.
     */
    public int[][] expectedTokenSequences;

    public String[] tokenImage;

    public ParseException() {
        super("Syntax error");
    }

    public ParseException(String message) {
        super(message);
    }

    public ParseException(Token currentToken, int[][] expectedTokenSequences, String[] tokenImage) {
        super(message(currentToken, expectedTokenSequences, tokenImage));
        this.currentToken = currentToken;
        this.expectedTokenSequences = expectedTokenSequences;
        this.tokenImage = tokenImage;
    }

    private static String message(Token current, int[][] expected, String[] names) {
        // Reports the token after the last one consumed, or that token itself when nothing follows
        // it.
        Token found = current.next == null ? current : current.next;
        StringBuffer text = new StringBuffer("Encountered \"" + found.image + "\" at line " + found.beginLine + ", column "
                + found.beginColumn + ". Was expecting one of:");
        for (int i = 0; i < expected.length; i++) {
            text.append("\n    ");
            for (int j = 0; j < expected[i].length; j++) {
                // Each expected sequence goes on its own line, its kinds separated by spaces and
                // named through names.
                text.append(j > 0 ? " " : "").append(names[expected[i][j]]);
            }
        }
        return text.toString();
    }
}
