package app.ui;

/**
 * A token of the source lexer (TokenManager): its kind, its text and where it stands. Whitespace
 * and comments before it are special tokens, chained back from specialToken (each earlier one
 * through its own specialToken, and forward again through next).
 */
public class Token {
    public int kind;

    /**
     * endColumn is the token's last character, not one past it.
     */
    public int beginLine, beginColumn, endLine, endColumn;

    public String image;

    public Token next;

    /**
     * Null when nothing precedes the token.
     */
    public Token specialToken;

    public Token() {
    }

    public Token(int kind, String image) {
        this.kind = kind;
        this.image = image;
    }

    /**
     * The image, which is null for a token made with the empty constructor.
     */
    public String toString() {
        return image;
    }
}
