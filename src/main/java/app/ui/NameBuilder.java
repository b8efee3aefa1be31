package app.ui;

/**
 * Builds a variable's name from its tokens: the text after its first "$" ("$x" gives "x", "$$x"
 * gives "$x").
 */
public class NameBuilder {
    public String buildName(Token start, Token end) {
        StringBuffer name = new StringBuffer();
        // Starts after start and includes end: tokens "$", "x" give "x". If end is never met, the
        // loop runs to the end of the chain.
        for (Token t = start.next; t != null; t = t.next) {
            name.append(t.image);
            if (t == end) {
                break;
            }
        }
        return name.toString();
    }
}
