package app.ui;

/**
 * What the source parser shares with its lexer: the printable name of each of its 176 token kinds
 * (see TokenManager), used in its syntax errors.
 */
public interface ParserApi {
    /**
     * Filled once, when the interface is first used, from TokenManager's kind names.
     */
    String[] tokenNames = TokenManager.kindNames();
}
