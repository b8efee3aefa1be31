package app.ui;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * The lexer of SourceParser for PHP source: text outside the PHP tags, keywords (any case),
 * names, variables, numbers, strings (double-quoted, heredoc and nowdoc in pieces), operators;
 * whitespace and comments become special tokens of the token after them. Kinds: 0 end of input,
 * 1 "&lt;?php", 2 "&lt;?=", 3 text outside the tags, 5-8 whitespace, line, block and doc comments,
 * 13 integer, 17 float, 19/35/44 a double-quoted string (opening quote, text, closing quote; 34
 * closes an empty one), 20/26 nowdoc and 21/27 heredoc (start, body with its end), 23 single-quoted
 * string, 58-107 and 112-117 keywords, 108 "?&gt;", 109 "$" (121 a further "$", 118 the variable's
 * name), 122 a name, 123 a name that begins with a capital letter, 124 any other character, and
 * punctuation and operators 110, 111, 126-175 (see KINDS).
 */
public class TokenManager implements ParserApi {
    static final int HTML = 0;
    static final int PHP = 1;
    static final int VARIABLE = 2;

    /**
     * Pairs of image and kind. Images in angle brackets name kinds, not text; true and false share
     * kind 106.
     */
    private static final Object[] KINDS = {
        "<EOF>", 0, "<?php", 1, "<?=", 2, "<HTML>", 3, "<HTML_TAG>", 4, "<WHITESPACE>", 5, "<LINE_COMMENT>", 6,
        "<BLOCK_COMMENT>", 7, "<DOC_COMMENT>", 8, "<INTEGER>", 13, "<FLOAT>", 17, "\"", 19, "<NOWDOC_START>", 20,
        "<HEREDOC_START>", 21, "<STRING>", 23, "<NOWDOC_BODY>", 26, "<HEREDOC_BODY>", 27, "<STRING_END>", 34,
        "<STRING_TEXT>", 35, "<STRING_CLOSE>", 44,
        "include", 58, "include_once", 59, "require", 60, "require_once", 61, "define", 62, "echo", 63, "print", 64,
        "switch", 65, "endswitch", 66, "case", 67, "default", 68, "break", 69, "return", 70, "do", 71, "while", 72,
        "endwhile", 73, "foreach", 74, "endforeach", 75, "as", 76, "for", 77, "continue", 78, "endfor", 79, "if", 80,
        "else", 81, "elseif", 82, "endif", 83, "and", 84, "or", 85, "xor", 86, "function", 88, "class", 89,
        "extends", 90, "var", 91, "public", 92, "private", 93, "protected", 94, "abstract", 95, "final", 96,
        "static", 97, "interface", 98, "implements", 99, "const", 100, "clone", 101, "instanceof", 102,
        "global", 103, "array", 104, "new", 105, "true", 106, "false", 106, "null", 107, "?>", 108, "$", 109,
        ",", 110, ";", 111, "try", 112, "catch", 113, "throw", 114, "namespace", 115, "\\", 116, "use", 117,
        "<VARIABLE_NAME>", 118, "<DOLLAR>", 121, "<NAME>", 122, "<CLASS_NAME>", 123, "<UNKNOWN>", 124,
        "(", 126, ")", 127, "@", 128, ":", 129, "{", 130, "}", 131, "&", 132, "=>", 133, "=", 134, "+=", 135,
        "-=", 136, "*=", 137, "/=", 138, ".=", 139, "%=", 140, "&=", 141, "|=", 142, "^=", 143, "<<=", 144,
        ">>=", 145, "?", 146, "||", 147, "&&", 148, "|", 149, "^", 150, "==", 151, "!=", 152, "===", 153,
        "!==", 154, "<>", 155, "<", 156, ">", 157, "<=", 158, ">=", 159, "<<", 160, ">>", 161, "+", 162,
        "-", 163, ".", 164, "*", 165, "/", 166, "%", 167, "!", 168, "~", 169, "++", 170, "--", 171, "->", 172,
        "::", 173, "[", 174, "]", 175 };

    private static final Map WORDS = new HashMap();

    private static final Map OPERATORS = new HashMap();

    static {
        // Words go to WORDS; other images to OPERATORS, except bracketed kind names of four or
        // more characters, so "<", "<=", "<<=" stay operators.
        for (int i = 0; i < KINDS.length; i += 2) {
            String image = (String) KINDS[i];
            if (Character.isLetter(image.charAt(0))) {
                WORDS.put(image, KINDS[i + 1]);
            } else if (image.charAt(0) != '<' || image.length() < 4 || image.equals("<<<")) {
                OPERATORS.put(image, KINDS[i + 1]);
            }
        }
        // These have their own rules; without the removals "<?=" inside PHP code would be read as
        // the open tag kind 2.
        OPERATORS.remove("<?php");
        OPERATORS.remove("<?=");
        OPERATORS.remove("?>");
        OPERATORS.remove("$");
        OPERATORS.remove("\"");
    }

    public CharStream charStream;

    /**
     * HTML until an open tag is read; VARIABLE only for the one token after a "$".
     */
    public int lexState = HTML;

    public int defaultLexState = HTML;

    private final LinkedList pending = new LinkedList();

    public TokenManager(CharStream stream) {
        this.charStream = stream;
    }

    public void reInit(CharStream stream) {
        charStream = stream;
        // A new stream starts in the default state with no tokens held back.
        lexState = defaultLexState;
        pending.clear();
    }

    /**
     * The names of the 176 token kinds, "&lt;KIND n&gt;" for the kinds this lexer never makes.
     */
    static String[] kindNames() {
        // 176 covers kinds 0 to 175, the highest in KINDS.
        String[] names = new String[176];
        for (int i = 0; i < names.length; i++) {
            names[i] = "<KIND " + i + ">";
        }
        // Walks backwards so where two images share a kind the first listed names it: 106 is named
        // "true".
        for (int i = KINDS.length - 2; i >= 0; i -= 2) {
            String image = (String) KINDS[i];
            // Bracketed images longer than three characters stay bare, "<?php" too; shorter ones
            // such as "<=" are quoted.
            names[((Integer) KINDS[i + 1]).intValue()] = image.startsWith("<") && image.length() > 3 ? image : "\"" + image + "\"";
        }
        return names;
    }

    public Token getNextToken() {
        // Tokens queued by a string or heredoc come out first, in order, before new text is read.
        if (!pending.isEmpty()) {
            return (Token) pending.removeFirst();
        }
        if (lexState == HTML) {
            return html();
        }
        if (lexState == VARIABLE) {
            // PHP is restored first, so anything that is not a "$" or a name is read as ordinary
            // PHP.
            lexState = PHP;
            // In "$$name" each further "$" is kind 121 and keeps the state for what follows.
            if (charStream.peek(0) == '$') {
                lexState = VARIABLE;
                return token(121, 1);
            }
            int length = nameLength();
            if (length > 0) {
                return token(118, length);
            }
        }
        Token special = null;
        // Each new special token links back to the one before it and that one forward; the last is
        // hung on the real token.
        for (Token s = special(); s != null; s = special()) {
            if (special != null) {
                s.specialToken = special;
                special.next = s;
            }
            special = s;
        }
        Token token = php();
        token.specialToken = special;
        return token;
    }

    private Token html() {
        if (charStream.peek(0) < 0) {
            return token(0, 0);
        }
        // Longer tags are tested first, so "<?php" is not read as the short tag "<?".
        if (charStream.startsWith("<?php", true)) {
            lexState = PHP;
            return token(1, 5);
        }
        if (charStream.startsWith("<?=", false)) {
            lexState = PHP;
            return token(2, 3);
        }
        if (charStream.startsWith("<?", false)) {
            lexState = PHP;
            // The short tag also enters PHP and has kind 1, like "<?php".
            return token(1, 2);
        }
        int end = charStream.indexOf("<?");
        // Integer.MAX_VALUE asks for all the rest when no tag follows.
        return token(3, end < 0 ? Integer.MAX_VALUE : end);
    }

    private Token special() {
        int c = charStream.peek(0);
        if (c == ' ' || c == '\t' || c == '\n' || c == '\r' || c == '\f') {
            int n = 1;
            while (Character.isWhitespace(charStream.peek(n))) {
                n++;
            }
            return token(5, n);
        }
        if (c == '#' || charStream.startsWith("//", false)) {
            int n = 1;
            // A line comment stops before the newline or before "?>", so a closing tag inside it
            // still ends PHP.
            for (int d = charStream.peek(n); d >= 0 && d != '\n' && !(d == '?' && charStream.peek(n + 1) == '>'); d = charStream.peek(n)) {
                n++;
            }
            return token(6, n);
        }
        if (charStream.startsWith("/*", false)) {
            int end = charStream.indexOf("*/");
            return token(charStream.startsWith("/**", false) ? 8 : 7, end < 0 ? Integer.MAX_VALUE : end + 2);
        }
        return null;
    }

    private Token php() {
        int c = charStream.peek(0);
        if (c < 0) {
            return token(0, 0);
        }
        if (charStream.startsWith("?>", false)) {
            lexState = HTML;
            // The closing tag takes one newline right after it, "\r\n" or "\n".
            return token(108, charStream.startsWith("?>\r\n", false) ? 4 : charStream.startsWith("?>\n", false) ? 3 : 2);
        }
        if (charStream.startsWith("<<<", false)) {
            // Null when no name follows "<<<"; the characters are then read as operators.
            Token heredoc = heredoc();
            if (heredoc != null) {
                return heredoc;
            }
        }
        if (c == '"') {
            // Taking the quote moves the stream, so the peeks below count from the text after it.
            Token open = token(19, 1);
            int n = 0;
            for (int d = charStream.peek(n); d >= 0 && d != '"'; d = charStream.peek(n)) {
                // A backslash also takes the next character, so an escaped quote does not end the
                // string.
                n += d == '\\' ? 2 : 1;
            }
            if (n > 0) {
                pending.add(token(35, n));
            }
            // No closing token is queued when the string runs to the end of input.
            if (charStream.peek(0) == '"') {
                pending.add(token(n > 0 ? 44 : 34, 1));
            }
            return open;
        }
        if (c == '\'') {
            int n = 1;
            for (int d = charStream.peek(n); d >= 0 && d != '\''; d = charStream.peek(n)) {
                n += d == '\\' ? 2 : 1;
            }
            // n + 1 takes the closing quote. Example: 'a\'b' gives n = 5 and a token of 6
            // characters.
            return token(23, n + 1);
        }
        // A digit, or a dot before a digit as in ".5", starts a number; a lone dot is an operator.
        if (Character.isDigit((char) c) || (c == '.' && charStream.peek(1) >= 0 && Character.isDigit((char) charStream.peek(1)))) {
            return number();
        }
        int length = nameLength();
        if (length > 0) {
            Token word = token(122, length);
            // Keywords match in any case; any other word beginning with a capital letter is kind
            // 123.
            Integer kind = (Integer) WORDS.get(word.image.toLowerCase());
            word.kind = kind != null ? kind.intValue() : Character.isUpperCase(word.image.charAt(0)) ? 123 : 122;
            return word;
        }
        if (c == '$') {
            lexState = VARIABLE;
            return token(109, 1);
        }
        // Longest operator first, so "===" is not read as "==" and "=".
        for (int n = 3; n > 0; n--) {
            StringBuffer op = new StringBuffer();
            for (int i = 0; i < n && charStream.peek(i) >= 0; i++) {
                op.append((char) charStream.peek(i));
            }
            Integer kind = (Integer) OPERATORS.get(op.toString());
            if (kind != null) {
                return token(kind.intValue(), n);
            }
        }
        return token(124, 1);
    }

    /**
     * A heredoc (&lt;&lt;&lt;NAME) or nowdoc (&lt;&lt;&lt;'NAME'): its start up to the line's end, then its
     * body up to and with the line that begins with NAME.
     */
    private Token heredoc() {
        int n = 3;
        while (charStream.peek(n) == ' ' || charStream.peek(n) == '\t') {
            n++;
        }
        int quote = charStream.peek(n);
        boolean nowdoc = quote == '\'';
        // Only a single quote makes a nowdoc; a double quote is skipped and gives a heredoc.
        int nameStart = quote == '\'' || quote == '"' ? n + 1 : n;
        int nameEnd = nameStart;
        while (charStream.peek(nameEnd) >= 0 && (Character.isLetterOrDigit((char) charStream.peek(nameEnd)) || charStream.peek(nameEnd) == '_')) {
            nameEnd++;
        }
        if (nameEnd == nameStart) {
            return null;
        }
        StringBuffer name = new StringBuffer();
        for (int i = nameStart; i < nameEnd; i++) {
            name.append((char) charStream.peek(i));
        }
        int lineEnd = charStream.indexOf("\n");
        // The start token runs through the newline, so a quote after the name is part of it.
        Token start = token(nowdoc ? 20 : 21, lineEnd < 0 ? Integer.MAX_VALUE : lineEnd + 1);
        int bodyLength = 0;
        // Each round tests one body line: does it begin, after blanks, with the name?
        while (charStream.peek(bodyLength) >= 0) {
            int at = bodyLength;
            while (charStream.peek(at) == ' ' || charStream.peek(at) == '\t') {
                at++;
            }
            boolean closes = true;
            for (int i = 0; i < name.length() && closes; i++) {
                closes = charStream.peek(at + i) == name.charAt(i);
            }
            int after = charStream.peek(at + name.length());
            // The name must be followed by a non-name character or the end, so "EOTX" does not
            // close "EOT".
            if (closes && !(after >= 0 && (Character.isLetterOrDigit((char) after) || after == '_'))) {
                // The body ends right after the closing name; what follows it is read as PHP.
                bodyLength = at + name.length();
                break;
            }
            while (charStream.peek(bodyLength) >= 0 && charStream.peek(bodyLength) != '\n') {
                bodyLength++;
            }
            // Steps past the newline; without a closing line the body takes all the rest.
            bodyLength++;
        }
        // Queued, so the body is the next token after the start.
        pending.add(token(nowdoc ? 26 : 27, bodyLength));
        return start;
    }

    private Token number() {
        int n = 0;
        boolean real = false;
        // After the prefix any hex digits and underscores are taken, for 0b as well as 0x; the
        // token is always kind 13.
        if (charStream.peek(0) == '0' && (charStream.peek(1) == 'x' || charStream.peek(1) == 'X' || charStream.peek(1) == 'b' || charStream.peek(1) == 'B')) {
            n = 2;
            while (charStream.peek(n) >= 0 && (Character.digit((char) charStream.peek(n), 16) >= 0 || charStream.peek(n) == '_')) {
                n++;
            }
            return token(13, n);
        }
        // At most one dot, and not one before another dot, so in "1..2" the number is "1".
        while (charStream.peek(n) >= 0 && (Character.isDigit((char) charStream.peek(n)) || charStream.peek(n) == '_'
                || (charStream.peek(n) == '.' && !real && charStream.peek(n + 1) != '.'))) {
            real |= charStream.peek(n) == '.';
            n++;
        }
        if (charStream.peek(n) == 'e' || charStream.peek(n) == 'E') {
            // An exponent needs a digit after the e and its optional sign; otherwise "1e" is read
            // as "1" and a name.
            int e = charStream.peek(n + 1) == '+' || charStream.peek(n + 1) == '-' ? n + 2 : n + 1;
            if (charStream.peek(e) >= 0 && Character.isDigit((char) charStream.peek(e))) {
                real = true;
                n = e;
                while (charStream.peek(n) >= 0 && Character.isDigit((char) charStream.peek(n))) {
                    n++;
                }
            }
        }
        return token(real ? 17 : 13, n);
    }

    private int nameLength() {
        int n = 0;
        // Underscore, letter or any character from 0x80 may start a name, digits only follow; 0
        // when none starts here.
        for (int c = charStream.peek(0); c >= 0 && (c == '_' || c >= 0x80 || Character.isLetter((char) c) || (n > 0 && Character.isDigit((char) c))); c = charStream.peek(n)) {
            n++;
        }
        return n;
    }

    private Token token(int kind, int length) {
        Token token = new Token();
        token.kind = kind;
        token.beginLine = charStream.getLine();
        token.beginColumn = charStream.getColumn();
        token.image = charStream.take(length);
        token.endLine = charStream.getLine();
        // After take the column is one past the token; for an empty token the end column lies
        // before the begin.
        token.endColumn = charStream.getColumn() - 1;
        return token;
    }
}
