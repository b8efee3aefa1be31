package app.ui;

/**
 * Thrown by the parser's lookahead when it matched as far as it was asked to look.
 */
public class LookaheadException extends Error {
}
