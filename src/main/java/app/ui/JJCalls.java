package app.ui;

/**
 * A record of one lookahead of the parser: the token it started at, its depth and how far it
 * reached, chained per choice point.
 */
final class JJCalls {
    int gen;

    Token first;

    int arg;

    /**
     * The next record for the same choice point; null ends the chain.
     */
    JJCalls next;
}
