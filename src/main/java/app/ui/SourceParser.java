package app.ui;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Builds model objects (types, methods, fields, params, annotations) through modelFactory while it
 * parses; most method bodies are skipped as raw text, not parsed. Only the SourceRoot constructor
 * sets modelFactory and globalPackage, so the model-building rules need that constructor.
 */
public class SourceParser implements ParserApi {

  /**
   * Holds the types created by parseMethodDecl and parseConstructorDecl. It exists only while
   * parseDeclarations runs and is null before and after, so those two methods must not be called
   * on their own.
   */
  private ArrayList declaredMembers;
  /**
   * Holds the last name segment of every imported name seen so far. parseMethodDecl attaches all
   * of them to each type it creates. parseDeclarations clears it; reset does not.
   */
  private Collection annotationNames = new ArrayList();
  private ModelPackage defaultParent;
  /**
   * Set by a package declaration and used by every later parseMethodDecl in place of the
   * doc-comment package. Neither parseDeclarations nor reset clears it, so it carries over to the
   * next input parsed by the same instance.
   */
  private ModelPackage currentPackage;
  /**
   * Placeholder type named "GLOBAL". Its parent is the root package that package declarations
   * resolve against, and fields from the kind-103 member form are attached to it.
   */
  private ProductSource globalPackage;
  private ModelFactory modelFactory;
  private NameBuilder nameBuilder;

  public TokenManager tokenSource;
  CharStream charStream;
  public Token tokenHead;
  /**
   * Token read ahead by fetchKind; it is tokenHead.next at the moment fetchKind ran.
   */
  public Token peekedToken;
  /**
   * Cached kind of the next token, or -1 when it must be fetched again. Every path that moves
   * tokenHead (consume, advance, the constructors, reset) sets it back to -1.
   */
  private int currentKind;

  /**
   * Lookahead cursor. scanPos is the token being tested. scanHead is the furthest token reached in
   * the current scan, and only moving past scanHead spends lookahead depth.
   */
  private Token scanPos, scanHead;
  /**
   * Tokens of lookahead left past scanHead. When it reaches 0 on a matching token, the scan counts
   * as a success and stops.
   */
  private int scanDepth;

  /**
   * Chains to the TokenManager constructor first so the token state and lookahead records are
   * ready before the model objects are built.
   */
  public SourceParser(SourceRoot root, ModelFactory factory, TokenManager tokenManager) {
    this(tokenManager);
    this.charStream = tokenManager.charStream;
    modelFactory = factory;
    // The placeholder type hangs under the root package, so globalPackage.getParent() gives back
    // the root used by parsePackageDecl and resolvePackage.
    globalPackage = modelFactory.createSource(root.getRootPackage());
    globalPackage.setName("GLOBAL");
  }

  public void setDefaultParent(ModelPackage modelPackage) {
    defaultParent = modelPackage;
  }

  public void setNameBuilder(NameBuilder builder) {
    nameBuilder = builder;
  }

  /**
   * Returns the source text from start through end inclusive, including the comments and
   * whitespace attached before each token. end must be reachable from start through next. If start
   * is end.next, which happens when nothing was consumed, the loop runs zero times and the result
   * is "".
   */
  private String joinTokens(Token start, Token end) {
    StringBuffer result = new StringBuffer();
    Token current = start;
    // The loop stops after end because it compares against end.next.
    while (current != end.next) {
      appendTokens(current, result);
      current = current.next;
    }
    return result.toString();
  }

  /**
   * Special tokens are chained backwards from the token through specialToken, so the walk first
   * goes to the oldest one and then forwards through next. That keeps them in source order ahead
   * of the token's own image.
   */
  private void appendTokens(Token token, StringBuffer result) {
    Token special = token.specialToken;
    if (special != null) {
      while (special.specialToken != null)
        special = special.specialToken;
      while (special != null) {
        result.append(escapeUnicode(special.image));
        special = special.next;
      }
    }
    result.append(escapeUnicode(token.image));
  }

  private String escapeUnicode(String source) {
    if (source == null) {
      return "";
    }
    String result = "";
    for (int i = 0; i < source.length(); i++) {
      char ch = source.charAt(i);
      if ((ch < ' ' || ch > '~') && (ch != '\t' && ch != '\n' && ch != '\r' && ch != '\f')) {
        // Left-pads to four hex digits: "0000" + "e9" is "0000e9", and the last four chars are
        // "00e9". A char never needs more than four digits.
        String t = "0000" + Integer.toString(ch, 16);
        result += "\\u" + t.substring(t.length() - 4, t.length());
      } else
        result += ch;
    }
    return result;
  }

  /**
   * Called just after an opening brace has been consumed. Skips tokens up to the matching '}' but
   * leaves that '}' as the next token, so the caller's closing consume can accept it. An
   * immediately following '}' means an empty block and returns at once.
   */
  void skipBlock() {
    if ("}".equals(peekToken(1).image)) {
      return;
    }
    // Depth starts at 1 for the brace the caller has already consumed. Nested '{' raise it and '}'
    // lowers it, matched by token image only.
    int level = 1;
    while (true) {
      try {
        if ("{".equals(peekToken(1).image))
          level++;
        if ("}".equals(peekToken(1).image))
          level--;
        // The '}' that brings the depth to 0 is not advanced past. That is the caller's job.
        if (level == 0)
          break;
        // Takes any token without checking its kind. The lexer may throw an Error here on a bad
        // escape inside a string literal.
        advance();
      } catch (Error e) {
        // Only invalid-escape lexer errors are absorbed, and every other Error is rethrown. If the
        // last token is a lone quote, the lexer is forced back to its default state so it does not
        // stay inside the string. The loop then peeks again.
        if (e.getMessage().startsWith("Invalid escape character")) {
          Token lookahead = peekToken(0);
          // a broken string literal: return the lexer to its default state
          if (lookahead != null && "\"".equals(lookahead.image))
            tokenSource.lexState = tokenSource.defaultLexState;
        } else
          throw e;
      }
    }
  }

  String extractComment(Token token) {
    try {
      StringBuffer source = new StringBuffer();
      Token t = token;
      if (t != null) {
        // The argument is the newest special token, so walk back to the oldest before collecting
        // text in order.
        while (t.specialToken != null) {
          t = t.specialToken;
        }
        while (t != null) {
          source.append(escapeUnicode(t.image));
          t = t.next;
        }
      }
      String s = source.toString().trim();
      // Line comments and plain whitespace fail this check and give "".
      if (s.length() > 0 && s.startsWith("/*") && s.endsWith("*/")) {
        try {
          s = s.substring(2, s.length() - 2).trim();
          String lineSeparator = System.getProperty("line.separator");
          StringBuffer result = new StringBuffer();
          BufferedReader reader = new BufferedReader(new StringReader(s));
          String line = reader.readLine();
          // Reading stops at the first empty line, so any text after a blank line in the comment
          // is not returned.
          while ((line != null) && (line.length() > 0)) {
            // Everything up to and including the first '*' on a line is dropped, wherever it sits.
            // A line "a*b" becomes "b", and a line without '*' is kept whole.
            int pos = line.indexOf("*");
            if (pos >= 0) {
              line = line.substring(pos + 1, line.length());
            }
            result.append(line.trim()).append(lineSeparator);
            line = reader.readLine();
          }
          return result.toString();
        } catch (Throwable t2) {
          // On failure inside line processing, the delimiter-stripped text is returned
          // unprocessed.
          Logger.logError(t2);
        }
        return s;
      }
      return "";
    } catch (Throwable e) {
      Logger.logError(e);
      return "";
    }
  }

  boolean isLambdaStart() {
    String first = peekToken(1).image;
    String third = peekToken(3).image;
    // Decides by token image, not kind. Since && binds tighter than ||, the check is: "->" next
    // and "(" or "->" two further on, or, whatever comes next, "::", "[", "{" or "as" at the third
    // token. Inside a scan (lookingAhead true) the positions count from scanPos, not tokenHead.
    return ("->".equals(first) && ("(".equals(third) || "->".equals(third))) || "::".equals(third)
        || "[".equals(third) || "{".equals(third) || "as".equals(third);
  }

  /**
   * Consumes exactly one token of any kind, with no kind check.
   */
  void parseLambdaBody() throws ParseException {
    advance();
  }

  /**
   * Entry point. It reads leading tokens of kinds 2 to 4, then requires either kind 0 or kind 1
   * followed by any number of members. It returns the types declared in source order. The returned
   * array is the only reference kept: declaredMembers is cleared and nulled before returning.
   */
  final public ProductSource[] parseDeclarations() throws ParseException {
    declaredMembers = new ArrayList();
    annotationNames.clear();
    label_24: while (true) {
      // Every switch on the next kind uses the cached currentKind when it is valid, and only calls
      // fetchKind when it is -1.
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 2: case 3: case 4:
        break;
      default:
        break label_24;
      }
      parseTopLevel();
    }
    // Recording tokenIndex in expectedKinds[n] marks that choice point n was reached at this
    // token. buildParseError later reports the token kinds of every point whose entry equals the
    // failing tokenIndex.
    expectedKinds[0] = tokenIndex;
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 0: {
      consume(0);
      break;
    }
    case 1: {
      consume(1);
      label_25: while (true) {
        switch ((currentKind == -1) ? fetchKind() : currentKind) {
        // This kind list is the set of tokens a member can start with. The same list appears
        // wherever a single member may follow, and it must match what parseMember accepts.
        case 13: case 17: case 19: case 20: case 21: case 23: case 58: case 59: case 60: case 61: case 62: case 63:
        case 64: case 65: case 67: case 68: case 69: case 70: case 71: case 72: case 74: case 77: case 78: case 80:
        case 88: case 89: case 91: case 92: case 93: case 94: case 95: case 96: case 97: case 98: case 100: case 101:
        case 103: case 104: case 105: case 106: case 107: case 108: case 109: case 111: case 112: case 114: case 115:
        case 116: case 117: case 122: case 123: case 126: case 128: case 130: case 132: case 162: case 163: case 168:
        case 169: case 170: case 171:
          break;
        default:
          expectedKinds[1] = tokenIndex;
          break label_25;
        }
        parseMember();
      }
      break;
    }
    default:
      expectedKinds[2] = tokenIndex;
      consume(-1);
      throw new ParseException();
    }
    // toArray fills the presized array in list order.
    ProductSource[] result = new ProductSource[declaredMembers.size()];
    declaredMembers.toArray(result);
    declaredMembers.clear();
    declaredMembers = null;
    return result;
  }

  /**
   * Kind 2 takes an expression and must end with kind 108. Kinds 3 and 4 are single tokens.
   */
  final public void parseTopLevel() throws ParseException {
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 2: {
      consume(2);
      parseExpression();
      consume(108);
      break;
    }
    case 3: {
      consume(3);
      break;
    }
    case 4: {
      consume(4);
      break;
    }
    default:
      expectedKinds[3] = tokenIndex;
      consume(-1);
      throw new ParseException();
    }
  }

  /**
   * Alternatives are tried in this fixed order, and the first one whose lookahead matches wins.
   * Input matching two forms is always handled by the earlier one, so reordering these branches
   * changes what is parsed.
   */
  final public void parseMember() throws ParseException {
    // Unlimited lookahead: the scan runs through the whole candidate form, not a fixed number of
    // tokens.
    if (lookaheadScanEmptyStatement(Integer.MAX_VALUE)) {
      parseCaseOrAssert();
    } else {
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 112: {
        parseFieldList();
        break;
      }
      case 114: {
        parseSpecialDecl();
        break;
      }
      default:
        expectedKinds[4] = tokenIndex;
        // These choices each look only two tokens ahead.
        if (lookaheadScanBlockStmt(2)) {
          parseClassOrInterface();
        } else if (lookaheadScanFieldDecl(2)) {
          parseMethodDecl();
        } else if (lookaheadScanAssertion(2)) {
          parseConstructorDecl();
        } else if (lookaheadScanSynchronized(2)) {
          parseFieldInit();
        } else {
          switch ((currentKind == -1) ? fetchKind() : currentKind) {
          case 65: case 80:
            parseConditional();
            break;
          case 69: case 70: case 78:
            parseJump();
            break;
          case 71: case 72: case 74: case 77:
            parseLoop();
            break;
          case 130: {
            parseBlock();
            break;
          }
          default:
            expectedKinds[5] = tokenIndex;
            if (lookaheadScanSwitchBody(2)) {
              parseLabeled();
            } else if (lookaheadScanStatementExpr(2)) {
              parseAnnotationDecl();
            } else {
              switch ((currentKind == -1) ? fetchKind() : currentKind) {
              case 88: case 91: case 92: case 93: case 94: case 95: case 96: case 97: case 100: case 103: case 109:
                parseMemberDecl(globalPackage);
                break;
              case 108: case 111:
                parseStatementEndOrSemi();
                break;
              case 115: {
                parsePackageDecl();
                break;
              }
              case 117: {
                parseImports();
                break;
              }
              default:
                expectedKinds[6] = tokenIndex;
                consume(-1);
                throw new ParseException();
              }
            }
          }
        }
      }
    }
  }

  /**
   * Turns a package declaration into a chain of ModelPackage objects under the root. Existing
   * children are reused and missing ones are created. Example: "A\B" finds or creates A under the
   * root, then B under A, and B becomes currentPackage.
   */
  final public void parsePackageDecl() throws ParseException {
    consume(115);
    Token start = peekToken(1);
    parseIdentifierList();
    // The name is rebuilt from the raw tokens, including any attached comments or whitespace, from
    // the first name token to the last.
    String name = joinTokens(start, peekToken(0));
    ModelPackage parent = (ModelPackage) globalPackage.getParent();
    // Segments are split on backslash only, and the whitespace before a segment is dropped. A name
    // without backslashes yields a single package.
    StringTokenizer st = new StringTokenizer(name, "\\");
    while (st.hasMoreTokens()) {
      String part = st.nextToken().trim();
      ModelPackage modelPackage = parent.getChild(part);
      if (modelPackage == null) {
        modelPackage = modelFactory.createPackage(parent);
        modelPackage.setName(part);
      }
      parent = modelPackage;
    }
    currentPackage = parent;
  }

  /**
   * One or more comma-separated imported names, each handled by parseImportName.
   */
  final public void parseImports() throws ParseException {
    consume(117);
    parseImportName();
    label_28: while (true) {
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 110:
        break;
      default:
        break label_28;
      }
      consume(110);
      parseImportName();
    }
    expectedKinds[7] = tokenIndex;
  }

  /**
   * Only the last identifier of the imported name goes into annotationNames, because
   * parseIdentifierList always ends on a plain identifier. A following kind-76 clause is consumed
   * and not recorded.
   */
  final public void parseImportName() throws ParseException {
    parseIdentifierList();
    annotationNames.add(peekToken(0).image);
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 76: {
      consume(76);
      parseIdentifier();
      break;
    }
    default:
      expectedKinds[8] = tokenIndex;
    }
  }

  final public void parseSpecialDecl() throws ParseException {
    consume(114);
    parseCaseLabel();
    parseStatementEndOrSemi();
  }

  /**
   * Kind 112 with a block, then one or more clauses, each of the form kind 113, kind 126, kind
   * 123, a qualified name, kind 127 and a block. The loop always parses at least one clause.
   */
  final public void parseFieldList() throws ParseException {
    consume(112);
    parseBlock();
    label_29: while (true) {
      consume(113);
      consume(126);
      consume(123);
      parseQualifiedName();
      consume(127);
      parseBlock();
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 113:
        break;
      default:
        break label_29;
      }
    }
    expectedKinds[9] = tokenIndex;
  }

  /**
   * Ends a statement with either a single kind 111 token, or a kind-108 sequence parsed by
   * parseArrayBrackets.
   */
  final public void parseStatementEndOrSemi() throws ParseException {
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 108: {
      parseArrayBrackets();
      break;
    }
    case 111: {
      consume(111);
      break;
    }
    default:
      expectedKinds[10] = tokenIndex;
      consume(-1);
      throw new ParseException();
    }
  }

  /**
   * Kind 108, any mix of kind 3 and 4 tokens, then exactly one of kinds 0, 1 or 2.
   */
  final public void parseArrayBrackets() throws ParseException {
    consume(108);
    label_30: while (true) {
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 3: case 4:
        break;
      default:
        expectedKinds[11] = tokenIndex;
        break label_30;
      }
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 3: {
        consume(3);
        break;
      }
      case 4: {
        consume(4);
        break;
      }
      default:
        expectedKinds[12] = tokenIndex;
        consume(-1);
        throw new ParseException();
      }
    }
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 0: {
      consume(0);
      break;
    }
    case 1: {
      consume(1);
      break;
    }
    case 2: {
      consume(2);
      break;
    }
    default:
      expectedKinds[13] = tokenIndex;
      consume(-1);
      throw new ParseException();
    }
  }

  /**
   * The leading kind 128 is optional. The trailing ", kind 106" pair inside the parentheses is
   * optional too.
   */
  final public void parseAnnotationDecl() throws ParseException {
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 128: {
      consume(128);
      break;
    }
    default:
      expectedKinds[14] = tokenIndex;
    }
    consume(62);
    consume(126);
    parseLiteralOrType();
    consume(110);
    parseExpression();
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 110: {
      consume(110);
      consume(106);
      break;
    }
    default:
      expectedKinds[15] = tokenIndex;
    }
    consume(127);
    parseStatementEndOrSemi();
  }

  /**
   * Kind 67 carries an expression before kind 129 and kind 68 does not. Either way exactly one
   * member follows.
   */
  final public void parseClassOrInterface() throws ParseException {
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 67: {
      consume(67);
      parseExpression();
      consume(129);
      parseMember();
      break;
    }
    case 68: {
      consume(68);
      consume(129);
      parseMember();
      break;
    }
    default:
      expectedKinds[16] = tokenIndex;
      consume(-1);
      throw new ParseException();
    }
  }

  final public void parseFieldInit() throws ParseException {
    parseExpression();
    parseStatementEndOrSemi();
  }

  /**
   * The block content is skipped without parsing, so nothing inside it reaches the model.
   */
  final public void parseBlock() throws ParseException {
    consume(130);
    skipBlock();
    // skipBlock leaves the matching '}' as the next token, so this consume must accept it.
    consume(131);
  }

  /**
   * Kind 129 followed by zero or more members. The caller consumes the closing token, which
   * differs per construct.
   */
  final public void parseStatements() throws ParseException {
    consume(129);
    label_31: while (true) {
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 13: case 17: case 19: case 20: case 21: case 23: case 58: case 59: case 60: case 61: case 62: case 63:
      case 64: case 65: case 67: case 68: case 69: case 70: case 71: case 72: case 74: case 77: case 78: case 80:
      case 88: case 89: case 91: case 92: case 93: case 94: case 95: case 96: case 97: case 98: case 100: case 101:
      case 103: case 104: case 105: case 106: case 107: case 108: case 109: case 111: case 112: case 114: case 115:
      case 116: case 117: case 122: case 123: case 126: case 128: case 130: case 132: case 162: case 163: case 168:
      case 169: case 170: case 171:
        break;
      default:
        break label_31;
      }
      parseMember();
    }
    expectedKinds[17] = tokenIndex;
  }

  /**
   * Each form takes a parenthesised expression and then either one member or a kind-129 statement
   * list closed by a form-specific token (66 or 83).
   */
  final public void parseConditional() throws ParseException {
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 65: {
      consume(65);
      consume(126);
      parseExpression();
      consume(127);
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 13: case 17: case 19: case 20: case 21: case 23: case 58: case 59: case 60: case 61: case 62: case 63:
      case 64: case 65: case 67: case 68: case 69: case 70: case 71: case 72: case 74: case 77: case 78: case 80:
      case 88: case 89: case 91: case 92: case 93: case 94: case 95: case 96: case 97: case 98: case 100: case 101:
      case 103: case 104: case 105: case 106: case 107: case 108: case 109: case 111: case 112: case 114: case 115:
      case 116: case 117: case 122: case 123: case 126: case 128: case 130: case 132: case 162: case 163: case 168:
      case 169: case 170: case 171:
        parseMember();
        break;
      case 129: {
        parseStatements();
        consume(66);
        break;
      }
      default:
        expectedKinds[19] = tokenIndex;
        consume(-1);
        throw new ParseException();
      }
      break;
    }
    case 80: {
      consume(80);
      consume(126);
      parseExpression();
      consume(127);
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 13: case 17: case 19: case 20: case 21: case 23: case 58: case 59: case 60: case 61: case 62: case 63:
      case 64: case 65: case 67: case 68: case 69: case 70: case 71: case 72: case 74: case 77: case 78: case 80:
      case 88: case 89: case 91: case 92: case 93: case 94: case 95: case 96: case 97: case 98: case 100: case 101:
      case 103: case 104: case 105: case 106: case 107: case 108: case 109: case 111: case 112: case 114: case 115:
      case 116: case 117: case 122: case 123: case 126: case 128: case 130: case 132: case 162: case 163: case 168:
      case 169: case 170: case 171:
        parseMember();
        // Further kind-82 clauses repeat while a two-token lookahead sees one. A kind-81 clause
        // may follow once.
        while (lookaheadScanLabelOrFor(2)) {
          consume(82);
          consume(126);
          parseExpression();
          consume(127);
          parseMember();
        }
        if (lookaheadScanParenOrLiteral(2)) {
          consume(81);
          parseMember();
        }
        break;
      case 129: {
        parseStatements();
        // In the statement-list form each clause body is a statement list, and kind 83 closes the
        // whole chain.
        while (lookaheadScanAssignment(2)) {
          consume(82);
          consume(126);
          parseExpression();
          consume(127);
          parseStatements();
        }
        if (lookaheadScanParamsTail(2)) {
          consume(81);
          parseStatements();
        }
        consume(83);
        break;
      }
      default:
        expectedKinds[18] = tokenIndex;
        consume(-1);
        throw new ParseException();
      }
      break;
    }
    default:
      expectedKinds[20] = tokenIndex;
      consume(-1);
      throw new ParseException();
    }
  }

  /**
   * Four loop forms. Kind 71 puts its body before the condition and needs a statement end. Kinds
   * 72, 74 and 77 put the body after the header, as a member or as a statement list with its own
   * closing token.
   */
  final public void parseLoop() throws ParseException {
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 71: {
      consume(71);
      parseMember();
      consume(72);
      consume(126);
      parseExpression();
      consume(127);
      parseStatementEndOrSemi();
      break;
    }
    case 72: {
      consume(72);
      consume(126);
      parseExpression();
      consume(127);
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 13: case 17: case 19: case 20: case 21: case 23: case 58: case 59: case 60: case 61: case 62: case 63:
      case 64: case 65: case 67: case 68: case 69: case 70: case 71: case 72: case 74: case 77: case 78: case 80:
      case 88: case 89: case 91: case 92: case 93: case 94: case 95: case 96: case 97: case 98: case 100: case 101:
      case 103: case 104: case 105: case 106: case 107: case 108: case 109: case 111: case 112: case 114: case 115:
      case 116: case 117: case 122: case 123: case 126: case 128: case 130: case 132: case 162: case 163: case 168:
      case 169: case 170: case 171:
        parseMember();
        break;
      case 129: {
        parseStatements();
        consume(73);
        break;
      }
      default:
        expectedKinds[21] = tokenIndex;
        consume(-1);
        throw new ParseException();
      }
      break;
    }
    case 74: {
      consume(74);
      consume(126);
      // The expression before kind 76 is optional. Kind 132 may precede each qualified name, and a
      // second name can follow kind 133.
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 13: case 17: case 19: case 20: case 21: case 23: case 58: case 59: case 60: case 61: case 62: case 63:
      case 64: case 101: case 104: case 105: case 106: case 107: case 109: case 115: case 116: case 122: case 123:
      case 126: case 128: case 132: case 162: case 163: case 168: case 169: case 170: case 171:
        parseExpression();
        break;
      default:
        expectedKinds[23] = tokenIndex;
        break;
      }
      consume(76);
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 132: {
        consume(132);
        break;
      }
      default:
        expectedKinds[24] = tokenIndex;
      }
      parseQualifiedName();
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 133: {
        consume(133);
        switch ((currentKind == -1) ? fetchKind() : currentKind) {
        case 132: {
          consume(132);
          break;
        }
        default:
          expectedKinds[25] = tokenIndex;
        }
        parseQualifiedName();
        break;
      }
      default:
        expectedKinds[26] = tokenIndex;
      }
      consume(127);
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 13: case 17: case 19: case 20: case 21: case 23: case 58: case 59: case 60: case 61: case 62: case 63:
      case 64: case 65: case 67: case 68: case 69: case 70: case 71: case 72: case 74: case 77: case 78: case 80:
      case 88: case 89: case 91: case 92: case 93: case 94: case 95: case 96: case 97: case 98: case 100: case 101:
      case 103: case 104: case 105: case 106: case 107: case 108: case 109: case 111: case 112: case 114: case 115:
      case 116: case 117: case 122: case 123: case 126: case 128: case 130: case 132: case 162: case 163: case 168:
      case 169: case 170: case 171:
        parseMember();
        break;
      case 129: {
        parseStatements();
        consume(75);
        break;
      }
      default:
        expectedKinds[27] = tokenIndex;
        consume(-1);
        throw new ParseException();
      }
      break;
    }
    case 77: {
      consume(77);
      consume(126);
      // Three argument lists separated by kind 111, each of which may be empty.
      parseArgList();
      consume(111);
      parseArgList();
      consume(111);
      parseArgList();
      consume(127);
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 13: case 17: case 19: case 20: case 21: case 23: case 58: case 59: case 60: case 61: case 62: case 63:
      case 64: case 65: case 67: case 68: case 69: case 70: case 71: case 72: case 74: case 77: case 78: case 80:
      case 88: case 89: case 91: case 92: case 93: case 94: case 95: case 96: case 97: case 98: case 100: case 101:
      case 103: case 104: case 105: case 106: case 107: case 108: case 109: case 111: case 112: case 114: case 115:
      case 116: case 117: case 122: case 123: case 126: case 128: case 130: case 132: case 162: case 163: case 168:
      case 169: case 170: case 171:
        parseMember();
        break;
      case 129: {
        parseStatements();
        consume(79);
        break;
      }
      default:
        expectedKinds[22] = tokenIndex;
        consume(-1);
        throw new ParseException();
      }
      break;
    }
    default:
      expectedKinds[28] = tokenIndex;
      consume(-1);
      throw new ParseException();
    }
  }

  /**
   * Kinds 69 and 78 allow an optional kind-13 token. Kind 70 allows an optional expression. All
   * three end with a statement end.
   */
  final public void parseJump() throws ParseException {
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 69: {
      consume(69);
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 13: {
        consume(13);
        break;
      }
      default:
        expectedKinds[30] = tokenIndex;
      }
      parseStatementEndOrSemi();
      break;
    }
    case 70: {
      consume(70);
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 13: case 17: case 19: case 20: case 21: case 23: case 58: case 59: case 60: case 61: case 62: case 63:
      case 64: case 101: case 104: case 105: case 106: case 107: case 109: case 115: case 116: case 122: case 123:
      case 126: case 128: case 132: case 162: case 163: case 168: case 169: case 170: case 171:
        parseExpression();
        break;
      default:
        expectedKinds[31] = tokenIndex;
      }
      parseStatementEndOrSemi();
      break;
    }
    case 78: {
      consume(78);
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 13: {
        consume(13);
        break;
      }
      default:
        expectedKinds[29] = tokenIndex;
      }
      parseStatementEndOrSemi();
      break;
    }
    default:
      expectedKinds[32] = tokenIndex;
      consume(-1);
      throw new ParseException();
    }
  }

  /**
   * Parameter positions are numbered from 0 in source order. ParamInfo looks up doc data by name
   * and by that index.
   */
  final public void parseParamList(ProductMethod method, ParamInfo info) throws ParseException {
    int count = 0;
    parseParam(method, info, count++);
    while (lookaheadScanTypeTail(2)) {
      consume(110);
      parseParam(method, info, count++);
    }
  }

  /**
   * Creates the parameter on the method before anything else is parsed, so a parse error leaves a
   * partly filled parameter on the method.
   */
  final public void parseParam(ProductMethod method, ParamInfo info, int idx) throws ParseException {
    ProductParam param = modelFactory.createParam(method);
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 104: case 115: case 116: case 122: case 123:
      parseModifierFlag();
      // The type is the image of the last token consumed by parseModifierFlag, which for a
      // qualified type is only its last segment.
      param.setType(peekToken(0).image);
      break;
    default:
      expectedKinds[33] = tokenIndex;
    }
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 132: {
      consume(132);
      // Kind 132 before the name stores "&" as the parameter's qualifier.
      param.setQualifier("&");
      break;
    }
    default:
      expectedKinds[34] = tokenIndex;
    }
    String name = parseQualifiedName();
    param.setName(name);
    // A doc-comment type replaces the type written in the source.
    String extra = info.getParamType(name, idx);
    if (extra != null) {
      param.setType(extra);
    }
    // A doc-comment qualifier is appended to one from the source. Example: "&" followed by a doc
    // qualifier "x" gives "&x".
    extra = info.getParamQualifier(name, idx);
    if (extra != null) {
      String currentDefault = param.getQualifier();
      if (currentDefault != null) {
        currentDefault = currentDefault + extra;
      } else {
        currentDefault = extra;
      }
      param.setQualifier(currentDefault);
    }
    extra = info.getParamDescription(name, idx);
    if (extra != null) {
      param.setDescription(extra);
    }
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 134: {
      consume(134);
      // The default value is the trimmed source text of the expression after kind 134.
      String def = parseExpression().trim();
      param.setDefaultValue(def);
      break;
    }
    default:
      expectedKinds[35] = tokenIndex;
    }
  }

  /**
   * Either a single kind 104 token or an identifier list.
   */
  final public void parseModifierFlag() throws ParseException {
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 104: {
      consume(104);
      break;
    }
    case 115: case 116: case 122: case 123:
      parseIdentifierList();
      break;
    default:
      expectedKinds[36] = tokenIndex;
      consume(-1);
      throw new ParseException();
    }
  }

  /**
   * Despite the name, this creates a type (ProductSource), not a method. The doc comment is taken
   * from before the first token, ahead of any kind 95 or 96 modifier.
   */
  final public ProductSource parseMethodDecl() throws ParseException {
    String comment = extractComment(peekToken(1).specialToken);
    int specialFlags = 0;
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 95: case 96: {
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 95: {
        consume(95);
        // Modifier bits from the source (1024 or 16) are ORed with those from the doc comment.
        specialFlags |= 1024;
        break;
      }
      case 96: {
        consume(96);
        specialFlags |= 16;
        break;
      }
      default:
        expectedKinds[37] = tokenIndex;
        consume(-1);
        throw new ParseException();
      }
      break;
    }
    default:
      expectedKinds[38] = tokenIndex;
    }
    consume(89);
    parseIdentifier();
    DocInfo docInfo = new DocInfo(comment);
    ModelPackage modelPackage = null;
    // A package declaration seen earlier in this input, or one left over from a previous parse,
    // overrides the package named in the doc comment. defaultParent is used only when neither
    // yields one.
    if (currentPackage != null) {
      modelPackage = currentPackage;
    } else {
      modelPackage = docInfo.resolvePackage((ModelScope) globalPackage.getParent());
    }
    ProductSource memberType = modelFactory.createSource(modelPackage != null ? modelPackage : defaultParent);
    // Registering before the body is parsed means the type is returned even if later members add
    // to it.
    declaredMembers.add(memberType);
    memberType.setName(peekToken(0).image);
    memberType.setModifiers(specialFlags | docInfo.getModifiers());
    // Every imported name seen so far is attached to this type, including imports that appear
    // after earlier types.
    String[] tempAnnotations = (String[]) annotationNames.toArray(new String[annotationNames.size()]);
    for (int i = 0; i < tempAnnotations.length; i++) {
      modelFactory.addAnnotationName(memberType, tempAnnotations[i]);
    }
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 90: {
      consume(90);
      parseIdentifierList();
      // Only the last segment of a qualified supertype name is recorded.
      memberType.addSuperType(peekToken(0).image);
      break;
    }
    default:
      expectedKinds[39] = tokenIndex;
    }
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 99: {
      consume(99);
      parseIdentifierList();
      // The first interface may be qualified and only its last segment is kept. Names after a
      // comma must be single identifiers.
      memberType.addInterface(peekToken(0).image);
      label_35: while (true) {
        switch ((currentKind == -1) ? fetchKind() : currentKind) {
        case 110:
          break;
        default:
          expectedKinds[40] = tokenIndex;
          break label_35;
        }
        consume(110);
        parseIdentifier();
        memberType.addInterface(peekToken(0).image);
      }
      parseMemberBody(memberType);
      break;
    }
    default:
      expectedKinds[41] = tokenIndex;
      parseMemberBody(memberType);
    }
    return memberType;
  }

  /**
   * Members are read until the next token cannot start a member. The closing token (kind 131) is
   * then required.
   */
  final public void parseMemberBody(ProductSource memberType) throws ParseException {
    consume(130);
    label_36: while (true) {
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 88: case 91: case 92: case 93: case 94: case 95: case 96: case 97: case 100: case 103: case 109:
        break;
      default:
        break label_36;
      }
      parseMemberDecl(memberType);
    }
    expectedKinds[42] = tokenIndex;
    consume(131);
  }

  /**
   * Dispatches between five member forms, each tried with an unlimited lookahead in this order: a
   * method with a body, a kind-100 declaration, a kind-109 variable list, a kind-103 name list,
   * and a method without a body. The doc comment is read once and shared by every item declared in
   * the statement.
   */
  final public void parseMemberDecl(ProductSource memberType) throws ParseException {
    int flags = 0;
    String comment = extractComment(peekToken(1).specialToken);
    DocInfo info = null;
    ParamInfo paramInfo = null;
    // Checked before the bodiless method form because both start with the same modifiers and kind
    // 88. This one needs the body.
    if (lookaheadScanMethodStart(Integer.MAX_VALUE)) {
      label_37: while (true) {
        switch ((currentKind == -1) ? fetchKind() : currentKind) {
        case 92: case 93: case 94: case 96: case 97:
          break;
        default:
          expectedKinds[43] = tokenIndex;
          break label_37;
        }
        switch ((currentKind == -1) ? fetchKind() : currentKind) {
        case 92: case 93: case 94: {
          // Visibility bits 1, 2 or 4 come from the token just consumed. Several visibility tokens
          // simply OR together.
          flags |= parseModifierFlagBits();
          break;
        }
        case 96: {
          consume(96);
          flags |= 16;
          break;
        }
        case 97: {
          consume(97);
          flags |= 8;
          break;
        }
        default:
          expectedKinds[44] = tokenIndex;
          consume(-1);
          throw new ParseException();
        }
      }
      consume(88);
      paramInfo = new ParamInfo(comment);
      ProductMethod productMethod = modelFactory.createMethod(memberType);
      productMethod.setModifiers(flags | paramInfo.getModifiers());
      productMethod.setReturnType(paramInfo.getReturnType());
      productMethod.setDescription(paramInfo.getDescription());
      productMethod.setReturnInfo(paramInfo.getReturnInfo());
      // Kind 132 before the name prefixes "&" to the doc-comment return type, or gives "&" alone
      // when the doc comment has none.
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 132: {
        consume(132);
        String c = productMethod.getReturnType();
        if (c != null) {
          c = "&" + c;
        } else {
          c = "&";
        }
        productMethod.setReturnType(c);
        break;
      }
      default:
        expectedKinds[45] = tokenIndex;
      }
      parseIdentifier();
      productMethod.setName(peekToken(0).image);
      consume(126);
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 104: case 109: case 115: case 116: case 122: case 123: case 132:
        parseParamList(productMethod, paramInfo);
        break;
      default:
        expectedKinds[46] = tokenIndex;
      }
      consume(127);
      // The first token of the block, the opening brace, is remembered so the whole block can be
      // copied out as text after it is skipped.
      Token blockStart = peekToken(1);
      parseBlock();
      String body = joinTokens(blockStart, peekToken(0)).trim();
      // The text includes both braces. An empty "{}" has length 2 and stores no body. "{ return 1;
      // }" stores " return 1; ".
      if (body != null && body.length() > 2) {
        body = body.substring(1, body.length() - 1);
        productMethod.setBody(body);
      }
    } else if (lookaheadScanConstructor(Integer.MAX_VALUE)) {
      // Every name in this form gets bit 16 plus any visibility bits, and must have an initializer
      // after kind 134.
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 92: case 93: case 94: {
        flags |= parseModifierFlagBits();
        break;
      }
      default:
        expectedKinds[47] = tokenIndex;
      }
      consume(100);
      flags |= 16;
      parseIdentifier();
      info = new DocInfo(comment);
      ProductField field = modelFactory.createField(memberType);
      // The name is the single token consumed by parseIdentifier, trimmed.
      field.setName(peekToken(0).image.trim());
      field.setModifiers(flags | info.getModifiers());
      field.setDescription(info.getDescription());
      field.setVarType(info.getVarType());
      field.setTag(info.getTag());
      ProductAnnotation annotation = null;
      // An annotation is created only when the doc comment carries one. It copies the field's name
      // and modifiers, and its value is derived from the initializer text.
      if (info.getAnnotation() != null) {
        annotation = modelFactory.createAnnotation(memberType);
        annotation.setFieldName(field.getName());
        annotation.setModifiers(field.getModifiers());
        annotation.setType(info.getAnnotationType());
      }
      DefaultValueInfo defaultInfo = null;
      consume(134);
      String init = parseExpression();
      field.setInitializer(init);
      if (annotation != null) {
        defaultInfo = new DefaultValueInfo(init);
        annotation.setValue(defaultInfo.getValue());
      }
      label_38: while (true) {
        switch ((currentKind == -1) ? fetchKind() : currentKind) {
        case 110:
          break;
        default:
          expectedKinds[48] = tokenIndex;
          break label_38;
        }
        consume(110);
        parseIdentifier();
        // The same comment is parsed again for every further name, so all names of one statement
        // share description, type, tag and annotation.
        info = new DocInfo(comment);
        field = modelFactory.createField(memberType);
        field.setName(peekToken(0).image.trim());
        field.setModifiers(flags | info.getModifiers());
        field.setDescription(info.getDescription());
        field.setVarType(info.getVarType());
        field.setTag(info.getTag());
        annotation = null;
        if (info.getAnnotation() != null) {
          annotation = modelFactory.createAnnotation(memberType);
          annotation.setFieldName(field.getName());
          annotation.setModifiers(field.getModifiers());
          annotation.setType(info.getAnnotationType());
        }
        consume(134);
        init = parseExpression();
        field.setInitializer(init);
        if (annotation != null) {
          defaultInfo = new DefaultValueInfo(init);
          annotation.setValue(defaultInfo.getValue());
        }
      }
      parseStatementEndOrSemi();
    } else if (lookaheadScanMethodBody(Integer.MAX_VALUE)) {
      label_39: while (true) {
        switch ((currentKind == -1) ? fetchKind() : currentKind) {
        case 91: case 92: case 93: case 94: case 97:
          break;
        default:
          expectedKinds[49] = tokenIndex;
          break label_39;
        }
        switch ((currentKind == -1) ? fetchKind() : currentKind) {
        case 91: {
          consume(91);
          break;
        }
        case 92: case 93: case 94: {
          flags |= parseModifierFlagBits();
          break;
        }
        case 97: {
          consume(97);
          flags |= 8;
          break;
        }
        default:
          expectedKinds[50] = tokenIndex;
          consume(-1);
          throw new ParseException();
        }
      }
      // The first and last tokens of the variable name are passed to nameBuilder, which must be
      // set before members of this form are parsed.
      Token firstName = consume(109);
      parseDottedIdentifier();
      info = new DocInfo(comment);
      ProductField field = modelFactory.createField(memberType);
      field.setName(nameBuilder.buildName(firstName, peekToken(0)));
      field.setModifiers(flags | info.getModifiers());
      field.setDescription(info.getDescription());
      field.setVarType(info.getVarType());
      field.setTag(info.getTag());
      ProductAnnotation annotation = null;
      if (info.getAnnotation() != null) {
        annotation = modelFactory.createAnnotation(memberType);
        annotation.setFieldName(field.getName());
        annotation.setModifiers(field.getModifiers());
        annotation.setType(info.getAnnotationType());
      }
      DefaultValueInfo defaultInfo = null;
      // Here the initializer is optional. The annotation keeps no value when it is missing.
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 134: {
        consume(134);
        String init = parseExpression();
        field.setInitializer(init);
        if (annotation != null) {
          defaultInfo = new DefaultValueInfo(init);
          annotation.setValue(defaultInfo.getValue());
        }
        break;
      }
      default:
        expectedKinds[51] = tokenIndex;
      }
      label_40: while (true) {
        switch ((currentKind == -1) ? fetchKind() : currentKind) {
        case 110:
          break;
        default:
          expectedKinds[52] = tokenIndex;
          break label_40;
        }
        consume(110);
        Token fieldName = consume(109);
        parseDottedIdentifier();
        field = modelFactory.createField(memberType);
        field.setName(nameBuilder.buildName(fieldName, peekToken(0)));
        // Names after the first get only the modifier bits written in the source and no
        // description. The doc-comment modifiers and description apply to the first name only.
        field.setModifiers(flags);
        field.setVarType(info.getVarType());
        field.setTag(info.getTag());
        if (info.getAnnotation() != null) {
          annotation = modelFactory.createAnnotation(memberType);
          annotation.setFieldName(field.getName());
          annotation.setModifiers(field.getModifiers());
          annotation.setType(info.getAnnotationType());
        }
        switch ((currentKind == -1) ? fetchKind() : currentKind) {
        case 134: {
          consume(134);
          String init = parseExpression();
          field.setInitializer(init);
          if (annotation != null) {
            defaultInfo = new DefaultValueInfo(init);
            annotation.setValue(defaultInfo.getValue());
          }
          break;
        }
        default:
          expectedKinds[53] = tokenIndex;
        }
      }
      parseStatementEndOrSemi();
    } else if (lookaheadScanIdent(Integer.MAX_VALUE)) {
      // Fields of this form are created on globalPackage, not on the enclosing type, while any
      // annotation is created on the enclosing type.
      consume(103);
      String importName = parseQualifiedName();
      info = new DocInfo(comment);
      ProductField field = modelFactory.createField(globalPackage);
      field.setName(importName);
      field.setModifiers(info.getModifiers());
      field.setDescription(info.getDescription());
      field.setVarType(info.getVarType());
      field.setTag(info.getTag());
      if (info.getAnnotation() != null) {
        ProductAnnotation annotation = modelFactory.createAnnotation(memberType);
        annotation.setFieldName(field.getName());
        annotation.setModifiers(field.getModifiers());
        annotation.setType(info.getAnnotationType());
      }
      label_41: while (true) {
        switch ((currentKind == -1) ? fetchKind() : currentKind) {
        case 110:
          break;
        default:
          expectedKinds[54] = tokenIndex;
          break label_41;
        }
        consume(110);
        importName = parseQualifiedName();
        // Names after the first get no modifiers and no description.
        field = modelFactory.createField(globalPackage);
        field.setName(importName);
        field.setVarType(info.getVarType());
        field.setTag(info.getTag());
        if (info.getAnnotation() != null) {
          ProductAnnotation annotation = modelFactory.createAnnotation(memberType);
          annotation.setFieldName(field.getName());
          annotation.setModifiers(field.getModifiers());
          annotation.setType(info.getAnnotationType());
        }
      }
      parseStatementEndOrSemi();
    } else if (lookaheadScanDeclOrStatement(Integer.MAX_VALUE)) {
      // The bodiless method form. It is tried last, so a method with a body always takes the first
      // branch.
      label_42: while (true) {
        switch ((currentKind == -1) ? fetchKind() : currentKind) {
        case 92: case 93: case 94: case 95: case 97:
          break;
        default:
          expectedKinds[55] = tokenIndex;
          break label_42;
        }
        switch ((currentKind == -1) ? fetchKind() : currentKind) {
        case 92: case 93: case 94: {
          flags |= parseModifierFlagBits();
          break;
        }
        case 95: {
          consume(95);
          flags |= 1024;
          break;
        }
        case 97: {
          consume(97);
          flags |= 8;
          break;
        }
        default:
          expectedKinds[56] = tokenIndex;
          consume(-1);
          throw new ParseException();
        }
      }
      consume(88);
      paramInfo = new ParamInfo(comment);
      ProductMethod productMethod = modelFactory.createMethod(memberType);
      productMethod.setModifiers(flags | paramInfo.getModifiers());
      productMethod.setReturnInfo(paramInfo.getReturnInfo());
      productMethod.setReturnType(paramInfo.getReturnType());
      productMethod.setDescription(paramInfo.getDescription());
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 132: {
        consume(132);
        String c = productMethod.getReturnType();
        if (c != null) {
          c = "&" + c;
        } else {
          c = "&";
        }
        productMethod.setReturnType(c);
        break;
      }
      default:
        expectedKinds[57] = tokenIndex;
      }
      parseIdentifier();
      productMethod.setName(peekToken(0).image);
      consume(126);
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 104: case 109: case 115: case 116: case 122: case 123: case 132:
        parseParamList(productMethod, paramInfo);
        break;
      default:
        expectedKinds[58] = tokenIndex;
      }
      consume(127);
      // The declaration must end with a statement end instead of a block.
      parseStatementEndOrSemi();
    } else {
      // consume(-1) always fails, since no token has kind -1, and so builds the error report
      // before the throw.
      consume(-1);
      throw new ParseException();
    }
  }

  /**
   * Creates a type whose modifiers always include bit 512. Unlike parseMethodDecl it ignores
   * currentPackage and takes the package only from the doc comment, falling back to defaultParent.
   */
  final public void parseConstructorDecl() throws ParseException {
    String comment = extractComment(peekToken(1).specialToken);
    consume(98);
    parseIdentifier();
    DocInfo info = new DocInfo(comment);
    ModelPackage parent = info.resolvePackage((ModelScope) globalPackage.getParent());
    ProductSource memberType = modelFactory.createSource(parent != null ? parent : defaultParent);
    declaredMembers.add(memberType);
    memberType.setName(peekToken(0).image);
    memberType.setModifiers(512 | info.getModifiers());
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 90: {
      consume(90);
      parseIdentifier();
      memberType.addSuperType(peekToken(0).image);
      // A comma-separated list of single identifiers, each recorded as a supertype.
      label_43: while (true) {
        switch ((currentKind == -1) ? fetchKind() : currentKind) {
        case 110:
          break;
        default:
          expectedKinds[59] = tokenIndex;
          break label_43;
        }
        consume(110);
        parseIdentifier();
        memberType.addSuperType(peekToken(0).image);
      }
      break;
    }
    default:
      expectedKinds[60] = tokenIndex;
    }
    parseFieldGroup(memberType);
  }

  /**
   * Members of the body created by parseConstructorDecl. Each needs its own statement end.
   */
  final public void parseFieldGroup(ProductSource memberType) throws ParseException {
    boolean isStatic = false;
    consume(130);
    label_44: while (true) {
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 88: case 92: case 95: case 97: case 100: case 109:
        break;
      default:
        break label_44;
      }
      isStatic = false;
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 92: {
        consume(92);
        isStatic = true;
        break;
      }
      default:
        expectedKinds[62] = tokenIndex;
      }
      parseFieldInitGroup(memberType, isStatic);
      parseStatementEndOrSemi();
    }
    expectedKinds[61] = tokenIndex;
    consume(131);
  }

  /**
   * With isStatic every member starts with bit 1. Further bits come from kinds 95, 97 and 92 and
   * from the doc comment.
   */
  final public void parseFieldInitGroup(ProductSource memberType, boolean isStatic) throws ParseException {
    int flags = isStatic ? 1 : 0;
    DocInfo info = null;
    // When isStatic is set, the kind-92 token has already been consumed, so the comment is read
    // from before the last consumed token and not from the next one.
    String comment = extractComment(isStatic ? peekToken(0).specialToken : peekToken(1).specialToken);
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 88: case 95: case 97: {
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 95: case 97:
        switch ((currentKind == -1) ? fetchKind() : currentKind) {
        case 95: {
          consume(95);
          flags |= 1024;
          break;
        }
        case 97: {
          consume(97);
          flags |= 8;
          break;
        }
        default:
          expectedKinds[63] = tokenIndex;
          consume(-1);
          throw new ParseException();
        }
        switch ((currentKind == -1) ? fetchKind() : currentKind) {
        case 92: {
          consume(92);
          flags |= 1;
          break;
        }
        default:
          expectedKinds[64] = tokenIndex;
        }
        break;
      default:
        expectedKinds[65] = tokenIndex;
      }
      consume(88);
      ParamInfo paramInfo = new ParamInfo(comment);
      ProductMethod method = modelFactory.createMethod(memberType);
      method.setModifiers(flags | paramInfo.getModifiers());
      method.setDescription(paramInfo.getDescription());
      method.setReturnInfo(paramInfo.getReturnInfo());
      method.setReturnType(paramInfo.getReturnType());
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 132: {
        consume(132);
        String c = method.getReturnType();
        if (c != null) {
          c = "&" + c;
        } else {
          c = "&";
        }
        method.setReturnType(c);
        break;
      }
      default:
        expectedKinds[66] = tokenIndex;
      }
      parseIdentifier();
      method.setName(peekToken(0).image);
      consume(126);
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 104: case 109: case 115: case 116: case 122: case 123: case 132:
        parseParamList(method, paramInfo);
        break;
      default:
        expectedKinds[67] = tokenIndex;
      }
      consume(127);
      // A method here may be followed by an empty "{}" pair with nothing inside, but not by a
      // body.
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 130: {
        consume(130);
        consume(131);
        break;
      }
      default:
        expectedKinds[68] = tokenIndex;
      }
      break;
    }
    // Bit 16 is added, and the initializer after kind 134 is required.
    case 100: {
      consume(100);
      flags |= 16;
      parseIdentifier();
      info = new DocInfo(comment);
      ProductField field = modelFactory.createField(memberType);
      field.setName(peekToken(0).image.trim());
      field.setModifiers(flags | info.getModifiers());
      field.setDescription(info.getDescription());
      field.setVarType(info.getVarType());
      field.setTag(info.getTag());
      String init = null;
      ProductAnnotation annotation = null;
      if (info.getAnnotation() != null) {
        annotation = modelFactory.createAnnotation(memberType);
        annotation.setFieldName(field.getName());
        annotation.setModifiers(field.getModifiers());
        annotation.setType(info.getAnnotationType());
      }
      consume(134);
      init = parseExpression();
      field.setInitializer(init);
      DefaultValueInfo defaultInfo = null;
      if (annotation != null) {
        defaultInfo = new DefaultValueInfo(init);
        annotation.setValue(defaultInfo.getValue());
      }
      break;
    }
    case 109: {
      Token firstName = consume(109);
      parseDottedIdentifier();
      info = new DocInfo(comment);
      ProductField field = modelFactory.createField(memberType);
      field.setName(nameBuilder.buildName(firstName, peekToken(0)));
      field.setModifiers(flags | info.getModifiers());
      field.setDescription(info.getDescription());
      field.setVarType(info.getVarType());
      field.setTag(info.getTag());
      ProductAnnotation annotation = null;
      // Evaluated once, so every name in the list gets an annotation exactly when the first did.
      boolean needsAnnotation = info.getAnnotation() != null;
      if (needsAnnotation) {
        annotation = modelFactory.createAnnotation(memberType);
        annotation.setFieldName(field.getName());
        annotation.setModifiers(field.getModifiers());
        annotation.setType(info.getAnnotationType());
      }
      label_46: while (true) {
        switch ((currentKind == -1) ? fetchKind() : currentKind) {
        case 110:
          break;
        default:
          expectedKinds[69] = tokenIndex;
          break label_46;
        }
        consume(110);
        Token fieldName = consume(109);
        parseDottedIdentifier();
        field = modelFactory.createField(memberType);
        field.setName(nameBuilder.buildName(fieldName, peekToken(0)));
        field.setVarType(info.getVarType());
        field.setTag(info.getTag());
        // Names after the first get the source bits only, not the doc-comment modifiers.
        field.setModifiers(flags);
        if (needsAnnotation) {
          annotation = modelFactory.createAnnotation(memberType);
          annotation.setFieldName(field.getName());
          annotation.setModifiers(field.getModifiers());
          annotation.setType(info.getAnnotationType());
        }
      }
      break;
    }
    default: {
      expectedKinds[70] = tokenIndex;
      consume(-1);
      throw new ParseException();
    }
    }
  }

  /**
   * The optional kind 128 prefix, one of kinds 58 to 61, an operand, then a statement end.
   */
  final public void parseLabeled() throws ParseException {
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 128: {
      consume(128);
      break;
    }
    default:
      expectedKinds[71] = tokenIndex;
    }
    parseLabelKind();
    parseStatementEndOrSemi();
  }

  final public void parseLabelKind() throws ParseException {
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 58: {
      consume(58);
      break;
    }
    case 59: {
      consume(59);
      break;
    }
    case 60: {
      consume(60);
      break;
    }
    case 61: {
      consume(61);
      break;
    }
    default:
      expectedKinds[72] = tokenIndex;
      consume(-1);
      throw new ParseException();
    }
    // With a two-token lookahead, a parenthesised operand is preferred. Otherwise any token that
    // can start an expression is accepted.
    if (lookaheadScanOpenParen(2)) {
      consume(126);
      parseExpression();
      consume(127);
    } else {
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 13: case 17: case 19: case 20: case 21: case 23: case 58: case 59: case 60: case 61: case 62: case 63:
      case 64: case 101: case 104: case 105: case 106: case 107: case 109: case 115: case 116: case 122: case 123:
      case 126: case 128: case 132: case 162: case 163: case 168: case 169: case 170: case 171:
        parseExpression();
        break;
      default:
        expectedKinds[73] = tokenIndex;
        consume(-1);
        throw new ParseException();
      }
    }
  }

  /**
   * Kind 63 or 64 followed by an argument list that may be empty.
   */
  final public void parseCaseOrAssert() throws ParseException {
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 63: {
      consume(63);
      break;
    }
    case 64: {
      consume(64);
      break;
    }
    default:
      expectedKinds[74] = tokenIndex;
      consume(-1);
      throw new ParseException();
    }
    parseArgList();
    parseStatementEndOrSemi();
  }

  /**
   * Returns the trimmed source text of the expression, comments included. The model keeps only
   * this text, never a tree.
   */
  final public String parseExpression() throws ParseException {
    // The first token of the expression is noted before parsing. After parsing, peekToken(0) is
    // its last token.
    Token prevToken = peekToken(1);
    parseTernary();
    String value = joinTokens(prevToken, peekToken(0)).trim();
    return value;
  }

  /**
   * Each precedence level below parses the next tighter level and then, if a two-token lookahead
   * sees its operator, consumes it and recurses on the right. "a op b op c" is therefore grouped
   * to the right, which does not matter because only the text is kept.
   */
  final public void parseTernary() throws ParseException {
    parseLogicalOr();
    if (lookaheadScanOpenBracket(2)) {
      consume(85);
      parseTernary();
    }
  }

  final public void parseLogicalOr() throws ParseException {
    parseLogicalAnd();
    if (lookaheadScanDotDot(2)) {
      consume(86);
      parseLogicalOr();
    }
  }

  final public void parseLogicalAnd() throws ParseException {
    parseBitOr();
    if (lookaheadScanBitXorOrAnd(2)) {
      consume(84);
      parseLogicalAnd();
    }
  }

  /**
   * A trailing assignment operator takes a whole expression as its right side.
   */
  final public void parseBitOr() throws ParseException {
    parseBitXor();
    if (lookaheadScanAssignOperator(2)) {
      parseAssignOperator();
      parseExpression();
    }
  }

  final public void parseAssignOperator() throws ParseException {
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 134: {
      consume(134);
      break;
    }
    case 135: {
      consume(135);
      break;
    }
    case 136: {
      consume(136);
      break;
    }
    case 137: {
      consume(137);
      break;
    }
    case 138: {
      consume(138);
      break;
    }
    case 139: {
      consume(139);
      break;
    }
    case 140: {
      consume(140);
      break;
    }
    case 141: {
      consume(141);
      break;
    }
    case 142: {
      consume(142);
      break;
    }
    case 143: {
      consume(143);
      break;
    }
    case 144: {
      consume(144);
      break;
    }
    case 145: {
      consume(145);
      break;
    }
    default:
      expectedKinds[75] = tokenIndex;
      consume(-1);
      throw new ParseException();
    }
  }

  /**
   * A three-part form: after kind 146 come two expressions separated by kind 129.
   */
  final public void parseBitXor() throws ParseException {
    parseBitAnd();
    if (lookaheadScanQuestionOrColon(2)) {
      consume(146);
      parseExpression();
      consume(129);
      parseExpression();
    }
  }

  final public void parseBitAnd() throws ParseException {
    parseEquality();
    if (lookaheadScanOpOrColon(2)) {
      consume(147);
      parseBitAnd();
    }
  }

  final public void parseEquality() throws ParseException {
    parseRelational();
    if (lookaheadScanEqualityTail(2)) {
      consume(148);
      parseEquality();
    }
  }

  final public void parseRelational() throws ParseException {
    parseShift();
    if (lookaheadScanDotDotSuffixOp(2)) {
      consume(149);
      parseRelational();
    }
  }

  final public void parseShift() throws ParseException {
    parseAdditive();
    if (lookaheadScanInstanceOfTail(2)) {
      consume(150);
      parseShift();
    }
  }

  final public void parseAdditive() throws ParseException {
    parseMultiplicative();
    if (lookaheadScanOpAdd(2)) {
      consume(132);
      parseAdditive();
    }
  }

  final public void parseMultiplicative() throws ParseException {
    parseUnary();
    if (lookaheadScanPlusOp(2)) {
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 151: {
        consume(151);
        break;
      }
      case 152: {
        consume(152);
        break;
      }
      case 153: {
        consume(153);
        break;
      }
      case 154: {
        consume(154);
        break;
      }
      case 155: {
        consume(155);
        break;
      }
      default:
        expectedKinds[76] = tokenIndex;
        consume(-1);
        throw new ParseException();
      }
      parseMultiplicative();
    }
  }

  final public void parseUnary() throws ParseException {
    parseCast();
    if (lookaheadScanCastOrEquality(2)) {
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 156: {
        consume(156);
        break;
      }
      case 157: {
        consume(157);
        break;
      }
      case 158: {
        consume(158);
        break;
      }
      case 159: {
        consume(159);
        break;
      }
      default:
        expectedKinds[77] = tokenIndex;
        consume(-1);
        throw new ParseException();
      }
      parseUnary();
    }
  }

  final public void parseCast() throws ParseException {
    parsePostfix();
    if (lookaheadScanMulOrCast(2)) {
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 160: {
        consume(160);
        break;
      }
      case 161: {
        consume(161);
        break;
      }
      default:
        expectedKinds[78] = tokenIndex;
        consume(-1);
        throw new ParseException();
      }
      parseCast();
    }
  }

  final public void parsePostfix() throws ParseException {
    parseShiftTail();
    if (lookaheadScanMultiplicativeOp(2)) {
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 162: {
        consume(162);
        break;
      }
      case 163: {
        consume(163);
        break;
      }
      case 164: {
        consume(164);
        break;
      }
      default:
        expectedKinds[79] = tokenIndex;
        consume(-1);
        throw new ParseException();
      }
      parsePostfix();
    }
  }

  final public void parseShiftTail() throws ParseException {
    parseArrayAccess();
    if (lookaheadScanRelOpTail(2)) {
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 165: {
        consume(165);
        break;
      }
      case 166: {
        consume(166);
        break;
      }
      case 167: {
        consume(167);
        break;
      }
      default:
        expectedKinds[80] = tokenIndex;
        consume(-1);
        throw new ParseException();
      }
      parseShiftTail();
    }
  }

  /**
   * Kind 126, one of kinds 104, 122 or 123, then kind 127. It is tried only when an unlimited
   * lookahead sees the complete form.
   */
  final public void parseArrayAccess() throws ParseException {
    if (lookaheadScanBracketOpen(Integer.MAX_VALUE)) {
      consume(126);
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 104: {
        consume(104);
        break;
      }
      case 122: {
        consume(122);
        break;
      }
      case 123: {
        consume(123);
        break;
      }
      default:
        expectedKinds[81] = tokenIndex;
        consume(-1);
        throw new ParseException();
      }
      consume(127);
    }
    parseQualifiers();
  }

  /**
   * Any number of prefix tokens from kinds 132, 162, 163, 168 and 169, then kind 170 and 171
   * prefixes, then the operand.
   */
  final public void parseQualifiers() throws ParseException {
    label_47: while (true) {
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 132: case 162: case 163: case 168: case 169:
        switch ((currentKind == -1) ? fetchKind() : currentKind) {
        case 132: {
          consume(132);
          break;
        }
        case 162: {
          consume(162);
          break;
        }
        case 163: {
          consume(163);
          break;
        }
        case 168: {
          consume(168);
          break;
        }
        case 169: {
          consume(169);
          break;
        }
        default:
          expectedKinds[83] = tokenIndex;
          consume(-1);
          throw new ParseException();
        }
        break;
      default:
        expectedKinds[82] = tokenIndex;
        break label_47;
      }
    }
    parseShiftOps();
  }

  final public void parseShiftOps() throws ParseException {
    label_48: while (true) {
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 170: case 171:
        switch ((currentKind == -1) ? fetchKind() : currentKind) {
        case 170: {
          consume(170);
          break;
        }
        case 171: {
          consume(171);
          break;
        }
        default:
          expectedKinds[85] = tokenIndex;
          consume(-1);
          throw new ParseException();
        }
        break;
      default:
        expectedKinds[84] = tokenIndex;
        break label_48;
      }
    }
    parseAdditiveOps();
  }

  /**
   * Trailing kind 170 and 171 tokens repeat while the unlimited lookahead still sees one.
   */
  final public void parseAdditiveOps() throws ParseException {
    parseUnaryOps();
    while (lookaheadScanAbstractOp(Integer.MAX_VALUE)) {
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 170: {
        consume(170);
        break;
      }
      case 171: {
        consume(171);
        break;
      }
      default:
        expectedKinds[86] = tokenIndex;
        consume(-1);
        throw new ParseException();
      }
    }
  }

  final public void parseUnaryOps() throws ParseException {
    parseTypeOrPrimary();
    if (lookaheadScanUnaryOps(2)) {
      consume(102);
      parseExpression();
    }
  }

  /**
   * A primary followed by any number of suffixes. Each suffix needs a two-token lookahead match
   * before it is parsed.
   */
  final public void parseTypeOrPrimary() throws ParseException {
    parsePrimary();
    while (lookaheadScanSuffixChainOk(2)) {
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 126:
        consume(126);
        parseArgList();
        consume(127);
        break;
      default:
        expectedKinds[89] = tokenIndex;
        // The isLambdaStart test takes precedence over the kind switch. When it holds, kind 172 is
        // consumed and then exactly one more token.
        if (isLambdaStart()) {
          consume(172);
          parseLambdaBody();
        } else {
          switch ((currentKind == -1) ? fetchKind() : currentKind) {
          case 130: {
            consume(130);
            parseExpression();
            consume(131);
            break;
          }
          case 172:
            consume(172);
            // After kind 172, either a nested primary with suffixes or a single kind 68 token is
            // accepted.
            switch ((currentKind == -1) ? fetchKind() : currentKind) {
            case 13: case 17: case 19: case 20: case 21: case 23: case 58: case 59: case 60: case 61: case 62:
            case 63: case 64: case 101: case 104: case 105: case 106: case 107: case 109: case 115: case 116:
            case 122: case 123: case 126: case 128:
              parseTypeOrPrimary();
              break;
            case 68: {
              consume(68);
              break;
            }
            default:
              expectedKinds[87] = tokenIndex;
              consume(-1);
              throw new ParseException();
            }
            break;
          case 173:
            consume(173);
            parseTypeOrPrimary();
            break;
          case 174:
            consume(174);
            switch ((currentKind == -1) ? fetchKind() : currentKind) {
            case 13: case 17: case 19: case 20: case 21: case 23: case 58: case 59: case 60: case 61: case 62:
            case 63: case 64: case 101: case 104: case 105: case 106: case 107: case 109: case 115: case 116:
            case 122: case 123: case 126: case 128: case 132: case 162: case 163: case 168: case 169: case 170:
            case 171:
              parseExpression();
              break;
            default:
              expectedKinds[88] = tokenIndex;
            }
            consume(175);
            break;
          default:
            expectedKinds[90] = tokenIndex;
            consume(-1);
            throw new ParseException();
          }
        }
      }
    }
  }

  /**
   * Alternatives are checked in order: an unlimited lookahead for kind 19, then a three-token
   * lookahead, then plain kind dispatch, and finally two more unlimited lookaheads.
   */
  final public void parsePrimary() throws ParseException {
    if (lookaheadScanPrimaryStart(Integer.MAX_VALUE)) {
      parseLiteralOrType();
    } else if (lookaheadScanTypeArgs(3)) {
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 128: {
        consume(128);
        break;
      }
      default:
        expectedKinds[91] = tokenIndex;
      }
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 13: case 17: case 19: case 20: case 21: case 23: case 106: case 107: case 115: case 116: case 122:
      case 123:
        parseTypeSpec();
        break;
      case 58: case 59: case 60: case 61:
        parseLabelKind();
        break;
      case 109: {
        parseQualifiedName();
        break;
      }
      default:
        expectedKinds[92] = tokenIndex;
        consume(-1);
        throw new ParseException();
      }
    } else {
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 101: case 105:
        parseCaseLabel();
        break;
      case 126: {
        consume(126);
        parseExpression();
        consume(127);
        break;
      }
      default:
        expectedKinds[95] = tokenIndex;
        if (lookaheadScanCastBody(Integer.MAX_VALUE)) {
          switch ((currentKind == -1) ? fetchKind() : currentKind) {
          case 63: {
            consume(63);
            break;
          }
          case 64: {
            consume(64);
            break;
          }
          default:
            expectedKinds[93] = tokenIndex;
            consume(-1);
            throw new ParseException();
          }
          parseExpression();
        } else if (lookaheadScanGreater(Integer.MAX_VALUE)) {
          consume(62);
          consume(126);
          parseLiteralOrType();
          consume(110);
          parseExpression();
          switch ((currentKind == -1) ? fetchKind() : currentKind) {
          case 110: {
            consume(110);
            consume(106);
            break;
          }
          default:
            expectedKinds[94] = tokenIndex;
          }
          consume(127);
        } else {
          switch ((currentKind == -1) ? fetchKind() : currentKind) {
          case 104:
            parseNewOrCallSuper();
            break;
          default:
            expectedKinds[96] = tokenIndex;
            consume(-1);
            throw new ParseException();
          }
        }
      }
    }
  }

  /**
   * A kind 104 then a parenthesised list. Entries after a comma may be empty, so kind 110 kind 110
   * in a row is accepted. Each entry may carry a second expression after kind 133.
   */
  final public void parseNewOrCallSuper() throws ParseException {
    consume(104);
    consume(126);
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 13: case 17: case 19: case 20: case 21: case 23: case 58: case 59: case 60: case 61: case 62: case 63:
    case 64: case 101: case 104: case 105: case 106: case 107: case 109: case 115: case 116: case 122: case 123:
    case 126: case 128: case 132: case 162: case 163: case 168: case 169: case 170: case 171:
      parseExpression();
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 133: {
        consume(133);
        parseExpression();
        break;
      }
      default:
        expectedKinds[97] = tokenIndex;
      }
      break;
    default:
      expectedKinds[98] = tokenIndex;
    }
    label_51: while (true) {
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 110:
        break;
      default:
        expectedKinds[99] = tokenIndex;
        break label_51;
      }
      consume(110);
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 13: case 17: case 19: case 20: case 21: case 23: case 58: case 59: case 60: case 61: case 62: case 63:
      case 64: case 101: case 104: case 105: case 106: case 107: case 109: case 115: case 116: case 122: case 123:
      case 126: case 128: case 132: case 162: case 163: case 168: case 169: case 170: case 171:
        parseExpression();
        switch ((currentKind == -1) ? fetchKind() : currentKind) {
        case 133: {
          consume(133);
          parseExpression();
          break;
        }
        default:
          expectedKinds[100] = tokenIndex;
        }
        break;
      default:
        expectedKinds[101] = tokenIndex;
      }
    }
    consume(127);
  }

  /**
   * After kind 105 and its expression, a parenthesised argument list is taken only when a
   * three-token lookahead sees it.
   */
  final public void parseCaseLabel() throws ParseException {
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 101: {
      consume(101);
      parseQualifiedName();
      break;
    }
    case 105: {
      consume(105);
      parseExpression();
      if (lookaheadScanCommaOrDotOk(3)) {
        consume(126);
        parseArgList();
        consume(127);
      }
      break;
    }
    default:
      expectedKinds[102] = tokenIndex;
      consume(-1);
      throw new ParseException();
    }
  }

  /**
   * Returns the name built by nameBuilder from the kind-109 token to the following kind 118 or 122
   * token. Any kind-121 tokens in between are consumed but left to nameBuilder to interpret. A
   * matched suffix is then appended as raw text.
   */
  final public String parseQualifiedName() throws ParseException {
    StringBuffer result = new StringBuffer();
    Token start = consume(109);
    label_52: while (true) {
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 121:
        break;
      default:
        expectedKinds[103] = tokenIndex;
        break label_52;
      }
      consume(121);
    }
    parseDottedIdentifier();
    result.append(nameBuilder.buildName(start, peekToken(0)));
    if (lookaheadScanBinaryStart(Integer.MAX_VALUE)) {
      // The suffix text starts at the last token already consumed, the name's final token, and
      // runs to the end of the suffix.
      Token startTemplate = peekToken(0);
      if (isLambdaStart()) {
        consume(172);
        parseLambdaBody();
      } else {
        switch ((currentKind == -1) ? fetchKind() : currentKind) {
        case 172: {
          consume(172);
          parseTypeOrPrimary();
          break;
        }
        default:
          expectedKinds[104] = tokenIndex;
          consume(-1);
          throw new ParseException();
        }
      }
      result.append(joinTokens(startTemplate, peekToken(0)));
    }
    return result.toString();
  }

  /**
   * The first expression is optional but every expression after a comma is required. An empty list
   * is accepted and a trailing comma is not.
   */
  final public void parseArgList() throws ParseException {
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 13: case 17: case 19: case 20: case 21: case 23: case 58: case 59: case 60: case 61: case 62: case 63:
    case 64: case 101: case 104: case 105: case 106: case 107: case 109: case 115: case 116: case 122: case 123:
    case 126: case 128: case 132: case 162: case 163: case 168: case 169: case 170: case 171:
      parseExpression();
      break;
    default:
      expectedKinds[105] = tokenIndex;
    }
    label_53: while (true) {
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 110:
        break;
      default:
        expectedKinds[106] = tokenIndex;
        break label_53;
      }
      consume(110);
      parseExpression();
    }
  }

  final public void parseTypeSpec() throws ParseException {
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 13: {
      consume(13);
      break;
    }
    case 17: {
      consume(17);
      break;
    }
    case 19: case 20: case 21: case 23:
      parseLiteralOrType();
      break;
    case 106: {
      consume(106);
      break;
    }
    case 107: {
      consume(107);
      break;
    }
    case 115: case 116: case 122: case 123:
      parseIdentifierList();
      break;
    default:
      expectedKinds[107] = tokenIndex;
      consume(-1);
      throw new ParseException();
    }
  }

  /**
   * Always ends on a single identifier, so after this call peekToken(0) is the last segment.
   * Callers rely on that to record only the last segment of a qualified name.
   */
  final public void parseIdentifierList() throws ParseException {
    if (lookaheadScanTypeNameOk(Integer.MAX_VALUE)) {
      parseIdentifierTail2();
    }
    parseIdentifier();
  }

  /**
   * Kind 116 separates segments. Kind 115 may precede the first kind 116. A name starting with an
   * identifier needs at least one identifier and kind 116 pair.
   */
  final public void parseIdentifierTail2() throws ParseException {
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 115: case 116: {
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 115: {
        consume(115);
        break;
      }
      default:
        expectedKinds[108] = tokenIndex;
      }
      consume(116);
      while (lookaheadScanArrayDimsOk(Integer.MAX_VALUE)) {
        parseIdentifier();
        consume(116);
      }
      break;
    }
    case 122: case 123:
      do {
        parseIdentifier();
        consume(116);
      } while (lookaheadScanArrayDimPairsOk(Integer.MAX_VALUE));
      break;
    default:
      expectedKinds[109] = tokenIndex;
      consume(-1);
      throw new ParseException();
    }
  }

  final public void parseLiteralOrType() throws ParseException {
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 19: {
      parseArrayType();
      break;
    }
    case 20: {
      consume(20);
      consume(26);
      break;
    }
    case 21: {
      consume(21);
      consume(27);
      break;
    }
    case 23: {
      consume(23);
      break;
    }
    default:
      expectedKinds[110] = tokenIndex;
      consume(-1);
      throw new ParseException();
    }
  }

  /**
   * After kind 19, a two-token lookahead picks the short form (kinds 35 and 44). Otherwise any
   * number of pieces are read before a closing kind 34 or 44.
   */
  final public void parseArrayType() throws ParseException {
    consume(19);
    if (lookaheadScanArrayDimsAlt(2)) {
      consume(35);
      consume(44);
    } else {
      switch ((currentKind == -1) ? fetchKind() : currentKind) {
      case 34: case 35: case 36: case 44:
        label_55: while (true) {
          switch ((currentKind == -1) ? fetchKind() : currentKind) {
          case 35: case 36:
            switch ((currentKind == -1) ? fetchKind() : currentKind) {
            case 35: {
              consume(35);
              if (lookaheadScanAddOpTail(2)) {
                switch ((currentKind == -1) ? fetchKind() : currentKind) {
                case 36: {
                  consume(36);
                  consume(41);
                  break;
                }
                case 43: case 45: {
                  switch ((currentKind == -1) ? fetchKind() : currentKind) {
                  case 43: {
                    consume(43);
                    break;
                  }
                  case 45: {
                    consume(45);
                    break;
                  }
                  default:
                    expectedKinds[112] = tokenIndex;
                    consume(-1);
                    throw new ParseException();
                  }
                  break;
                }
                default:
                  expectedKinds[113] = tokenIndex;
                  consume(-1);
                  throw new ParseException();
                }
              }
              break;
            }
            case 36: {
              consume(36);
              consume(41);
              break;
            }
            default:
              expectedKinds[114] = tokenIndex;
              consume(-1);
              throw new ParseException();
            }
            break;
          default:
            expectedKinds[111] = tokenIndex;
            break label_55;
          }
        }
        switch ((currentKind == -1) ? fetchKind() : currentKind) {
        case 34: {
          consume(34);
          break;
        }
        case 44: {
          consume(44);
          break;
        }
        default:
          expectedKinds[115] = tokenIndex;
          consume(-1);
          throw new ParseException();
        }
        break;
      default:
        expectedKinds[116] = tokenIndex;
        consume(-1);
        throw new ParseException();
      }
    }
  }

  /**
   * Consumes one of kinds 92, 93 or 94 and returns 1, 2 or 4 for it, read from the token just
   * consumed.
   */
  final public int parseModifierFlagBits() throws ParseException {
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 92: {
      consume(92);
      break;
    }
    case 93: {
      consume(93);
      break;
    }
    case 94: {
      consume(94);
      break;
    }
    default:
      expectedKinds[117] = tokenIndex;
      consume(-1);
      throw new ParseException();
    }
    int result = 0;
    if (peekToken(0).kind == 92) {
      result = 1;
    } else if (peekToken(0).kind == 93) {
      result = 2;
    } else if (peekToken(0).kind == 94) {
      result = 4;
    }
    return result;
  }

  final public void parseIdentifier() throws ParseException {
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 122: {
      consume(122);
      break;
    }
    case 123: {
      consume(123);
      break;
    }
    default:
      expectedKinds[118] = tokenIndex;
      consume(-1);
      throw new ParseException();
    }
  }

  final public void parseDottedIdentifier() throws ParseException {
    switch ((currentKind == -1) ? fetchKind() : currentKind) {
    case 118: {
      consume(118);
      break;
    }
    case 122: {
      consume(122);
      break;
    }
    default:
      expectedKinds[119] = tokenIndex;
      consume(-1);
      throw new ParseException();
    }
  }

  /**
   * Every lookaheadScan method follows the same contract. The scan* methods return true on
   * mismatch and false on match, so the result is inverted. A LookaheadException means the depth
   * limit was reached while everything still matched, which also counts as a match.
   */
  private final boolean lookaheadScanEmptyStatement(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanEmptyStatement();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      // Runs on every exit, including the exception. The index must equal the runChoiceLookahead
      // case that calls the same scan method, or error reports replay the wrong scan.
      recordChoice(0, limit);
    }
  }

  private final boolean lookaheadScanBlockStmt(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanBlockStmt();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(1, limit);
    }
  }

  private final boolean lookaheadScanFieldDecl(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanFieldDecl();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(2, limit);
    }
  }

  private final boolean lookaheadScanAssertion(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanAssertion();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(3, limit);
    }
  }

  private final boolean lookaheadScanSynchronized(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanSynchronized();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(4, limit);
    }
  }

  private final boolean lookaheadScanSwitchBody(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanSwitchBody();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(5, limit);
    }
  }

  private final boolean lookaheadScanStatementExpr(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanStatementExpr();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(6, limit);
    }
  }

  private final boolean lookaheadScanAssignment(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanDotNotation();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(7, limit);
    }
  }

  private final boolean lookaheadScanParamsTail(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanCompoundOrIdent();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(8, limit);
    }
  }

  private final boolean lookaheadScanLabelOrFor(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanOpenParen();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(9, limit);
    }
  }

  private final boolean lookaheadScanParenOrLiteral(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanLabelStatement();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(10, limit);
    }
  }

  private final boolean lookaheadScanTypeTail(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanModifierSeq2();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(11, limit);
    }
  }

  private final boolean lookaheadScanMethodStart(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanArrayDeclEnd();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(12, limit);
    }
  }

  /**
   * The choice index here is 13 and scanAbstractOp is case 13 in runChoiceLookahead; every
   * lookahead method pairs its index and scan method the same way.
   */
  private final boolean lookaheadScanConstructor(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanAbstractOp();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(13, limit);
    }
  }

  private final boolean lookaheadScanMethodBody(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanLabelOrFor();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(14, limit);
    }
  }

  private final boolean lookaheadScanIdent(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanAssignment();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(15, limit);
    }
  }

  private final boolean lookaheadScanDeclOrStatement(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanParamsTail();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(16, limit);
    }
  }

  private final boolean lookaheadScanOpenParen(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanParenOrLiteral();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(17, limit);
    }
  }

  private final boolean lookaheadScanOpenBracket(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanExpressionOrType();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(18, limit);
    }
  }

  private final boolean lookaheadScanDotDot(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanBitXor();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(19, limit);
    }
  }

  private final boolean lookaheadScanBitXorOrAnd(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanBitAnd();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(20, limit);
    }
  }

  private final boolean lookaheadScanAssignOperator(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanExpressionTail();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(21, limit);
    }
  }

  private final boolean lookaheadScanQuestionOrColon(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanCastPrefixOp();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(22, limit);
    }
  }

  private final boolean lookaheadScanOpOrColon(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanAddOp();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(23, limit);
    }
  }

  private final boolean lookaheadScanEqualityTail(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanUnaryBinary();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(24, limit);
    }
  }

  private final boolean lookaheadScanDotDotSuffixOp(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanSuperCall();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(25, limit);
    }
  }

  private final boolean lookaheadScanInstanceOfTail(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanThisCall();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(26, limit);
    }
  }

  private final boolean lookaheadScanOpAdd(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanPrimaryRelational();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(27, limit);
    }
  }

  private final boolean lookaheadScanPlusOp(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanInfixOp();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(28, limit);
    }
  }

  private final boolean lookaheadScanCastOrEquality(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanSwitchCase();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(29, limit);
    }
  }

  private final boolean lookaheadScanMulOrCast(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanOperatorKeyword();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(30, limit);
    }
  }

  private final boolean lookaheadScanMultiplicativeOp(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanCaseSwitch();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(31, limit);
    }
  }

  private final boolean lookaheadScanRelOpTail(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanTypeModifiers();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(32, limit);
    }
  }

  private final boolean lookaheadScanBracketOpen(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanImportOrStatic();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(33, limit);
    }
  }

  private final boolean lookaheadScanAbstractOp(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanShiftOp();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(34, limit);
    }
  }

  private final boolean lookaheadScanUnaryOps(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanCharLiteral();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(35, limit);
    }
  }

  private final boolean lookaheadScanSuffixChainOk(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanCompoundStmt();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(36, limit);
    }
  }

  private final boolean lookaheadScanPrimaryStart(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanInstanceof();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(37, limit);
    }
  }

  private final boolean lookaheadScanTypeArgs(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanTypeOrExpr();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(38, limit);
    }
  }

  private final boolean lookaheadScanCastBody(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanBracketOpen();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(39, limit);
    }
  }

  private final boolean lookaheadScanGreater(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanGreater();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(40, limit);
    }
  }

  private final boolean lookaheadScanCommaOrDotOk(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanFieldAccess();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(41, limit);
    }
  }

  private final boolean lookaheadScanBinaryStart(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanStringLiteral();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(42, limit);
    }
  }

  private final boolean lookaheadScanTypeNameOk(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanInitialiser();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(43, limit);
    }
  }

  private final boolean lookaheadScanArrayDimsOk(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanForEachLabel();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(44, limit);
    }
  }

  private final boolean lookaheadScanArrayDimPairsOk(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanSwitchLabel();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(45, limit);
    }
  }

  private final boolean lookaheadScanAddOpTail(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanBracketPair();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(46, limit);
    }
  }

  private final boolean lookaheadScanArrayDimsAlt(int limit) {
    scanDepth = limit;
    scanHead = scanPos = tokenHead;
    try {
      return !scanPlusMinus();
    } catch (LookaheadException ls) {
      return true;
    } finally {
      recordChoice(47, limit);
    }
  }

  /**
   * Inside scan methods a sequence is a chain of ifs: any part returning true (mismatch) fails the
   * whole sequence immediately.
   */
  private final boolean scanLabelStatement() {
    if (scanToken(81)) return true;
    if (scanStatement()) return true;
    return false;
  }

  private final boolean scanFinal() {
    if (scanToken(96)) return true;
    return false;
  }

  /**
   * Alternatives: scanPos is rewound to the saved token before each next attempt, and the sequence
   * fails only when every attempt fails.
   */
  private final boolean scanAbstractOrFinal() {
    Token xsp = scanPos;
    if (scanAbstract()) {
      scanPos = xsp;
      if (scanFinal()) return true;
    }
    return false;
  }

  private final boolean scanAbstract() {
    if (scanToken(95)) return true;
    return false;
  }

  private final boolean scanClassHeader() {
    Token xsp = scanPos;
    // Optional part: on mismatch scanPos is rewound and scanning continues as if the part were
    // absent.
    if (scanAbstractOrFinal()) scanPos = xsp;
    if (scanToken(89)) return true;
    if (scanIdentifier()) return true;
    return false;
  }

  private final boolean scanModifierSeq2() {
    if (scanToken(110)) return true;
    if (scanParameter()) return true;
    return false;
  }

  private final boolean scanTypeHintName() {
    if (scanQualifiedIdentifier()) return true;
    return false;
  }

  private final boolean scanParamTypeHint() {
    Token xsp = scanPos;
    if (scanTypeHintName()) {
      scanPos = xsp;
      if (scanToken(104)) return true;
    }
    return false;
  }

  private final boolean scanDotNotation() {
    if (scanToken(82)) return true;
    if (scanToken(126)) return true;
    return false;
  }

  private final boolean scanReferenceMark() {
    if (scanToken(132)) return true;
    return false;
  }

  private final boolean scanOptionalTypeHint() {
    if (scanParamTypeHint()) return true;
    return false;
  }

  private final boolean scanParameter() {
    Token xsp = scanPos;
    if (scanOptionalTypeHint()) scanPos = xsp;
    xsp = scanPos;
    if (scanReferenceMark()) scanPos = xsp;
    if (scanVariable()) return true;
    return false;
  }

  private final boolean scanConstantName() {
    if (scanQualifiedIdentifier()) return true;
    return false;
  }

  private final boolean scanOpenParen() {
    if (scanToken(82)) return true;
    if (scanToken(126)) return true;
    return false;
  }

  private final boolean scanPropertyName() {
    Token xsp = scanPos;
    if (scanToken(118)) {
      scanPos = xsp;
      if (scanToken(122)) return true;
    }
    return false;
  }

  private final boolean scanStringInterpolation() {
    if (scanToken(36)) return true;
    if (scanToken(41)) return true;
    return false;
  }

  private final boolean scanReturn() {
    if (scanToken(70)) return true;
    return false;
  }

  private final boolean scanStringTextPart() {
    Token xsp = scanPos;
    if (scanToken(43)) {
      scanPos = xsp;
      if (scanToken(45)) return true;
    }
    return false;
  }

  private final boolean scanBreak() {
    if (scanToken(69)) return true;
    return false;
  }

  private final boolean scanContinue() {
    if (scanToken(78)) return true;
    return false;
  }

  private final boolean scanJumpStatement() {
    Token xsp = scanPos;
    if (scanContinue()) {
      scanPos = xsp;
      if (scanBreak()) {
        scanPos = xsp;
        if (scanReturn()) return true;
      }
    }
    return false;
  }

  private final boolean scanIdentifier() {
    Token xsp = scanPos;
    if (scanToken(123)) {
      scanPos = xsp;
      if (scanToken(122)) return true;
    }
    return false;
  }

  private final boolean scanForeach() {
    if (scanToken(74)) return true;
    return false;
  }

  private final boolean scanBracketPair() {
    Token xsp = scanPos;
    if (scanStringTextPart()) {
      scanPos = xsp;
      if (scanStringInterpolation()) return true;
    }
    return false;
  }

  private final boolean scanFor() {
    if (scanToken(77)) return true;
    return false;
  }

  private final boolean scanDo() {
    if (scanToken(71)) return true;
    return false;
  }

  private final boolean scanStringVariablePart() {
    if (scanToken(36)) return true;
    if (scanToken(41)) return true;
    return false;
  }

  private final boolean scanWhile() {
    if (scanToken(72)) return true;
    return false;
  }

  private final boolean scanLoopStatement() {
    Token xsp = scanPos;
    if (scanWhile()) {
      scanPos = xsp;
      if (scanDo()) {
        scanPos = xsp;
        if (scanFor()) {
          scanPos = xsp;
          if (scanForeach()) return true;
        }
      }
    }
    return false;
  }

  private final boolean scanNamespacePart() {
    if (scanIdentifier()) return true;
    if (scanToken(116)) return true;
    return false;
  }

  private final boolean scanSwitch() {
    if (scanToken(65)) return true;
    return false;
  }

  private final boolean scanVisibility() {
    Token xsp = scanPos;
    if (scanToken(92)) {
      scanPos = xsp;
      if (scanToken(93)) {
        scanPos = xsp;
        if (scanToken(94)) return true;
      }
    }
    return false;
  }

  private final boolean scanStringSegment() {
    if (scanToken(35)) return true;
    Token xsp = scanPos;
    if (scanBracketPair()) scanPos = xsp;
    return false;
  }

  private final boolean scanStringPiece() {
    Token xsp = scanPos;
    if (scanStringSegment()) {
      scanPos = xsp;
      if (scanStringVariablePart()) return true;
    }
    return false;
  }

  private final boolean scanStringLiteralValue() {
    if (scanStringLiteralToken()) return true;
    return false;
  }

  private final boolean scanInterfaceHeader() {
    if (scanToken(98)) return true;
    if (scanIdentifier()) return true;
    return false;
  }

  private final boolean scanIf() {
    if (scanToken(80)) return true;
    return false;
  }

  private final boolean scanConditionalStatement() {
    Token xsp = scanPos;
    if (scanIf()) {
      scanPos = xsp;
      if (scanSwitch()) return true;
    }
    return false;
  }

  private final boolean scanColon() {
    if (scanToken(129)) return true;
    return false;
  }

  /**
   * Zero or more: pieces repeat until one fails, and that failed attempt is rewound. The loop ends
   * only through that failure, so every piece must consume a token on success.
   */
  private final boolean scanStringRest() {
    Token xsp;
    while (true) {
      xsp = scanPos;
      if (scanStringPiece()) {
        scanPos = xsp;
        break;
      }
    }
    xsp = scanPos;
    if (scanToken(34)) {
      scanPos = xsp;
      if (scanToken(44)) return true;
    }
    return false;
  }

  private final boolean scanPlusMinus() {
    if (scanToken(35)) return true;
    if (scanToken(44)) return true;
    return false;
  }

  private final boolean scanVisibilityModifier() {
    if (scanVisibility()) return true;
    return false;
  }

  private final boolean scanArrayValueTail() {
    if (scanToken(133)) return true;
    if (scanExpression()) return true;
    return false;
  }

  private final boolean scanStatic() {
    if (scanToken(97)) return true;
    return false;
  }

  private final boolean scanOpenBrace() {
    if (scanToken(130)) return true;
    return false;
  }

  private final boolean scanMemberVisibility() {
    if (scanVisibility()) return true;
    return false;
  }

  private final boolean scanDoubleQuotedString() {
    if (scanToken(19)) return true;
    Token xsp = scanPos;
    if (scanPlusMinus()) {
      scanPos = xsp;
      if (scanStringRest()) return true;
    }
    return false;
  }

  private final boolean scanAbstractModifier() {
    if (scanToken(95)) return true;
    return false;
  }

  private final boolean scanFunctionModifier() {
    Token xsp = scanPos;
    if (scanAbstractModifier()) {
      scanPos = xsp;
      if (scanMemberVisibility()) {
        scanPos = xsp;
        if (scanStatic()) return true;
      }
    }
    return false;
  }

  private final boolean scanExpressionStatement() {
    if (scanExpression()) return true;
    if (scanStatementEnd()) return true;
    return false;
  }

  private final boolean scanSwitchLabel() {
    if (scanIdentifier()) return true;
    if (scanToken(116)) return true;
    return false;
  }

  private final boolean scanForEachLabel() {
    if (scanIdentifier()) return true;
    if (scanToken(116)) return true;
    return false;
  }

  private final boolean scanHeredoc() {
    if (scanToken(21)) return true;
    if (scanToken(27)) return true;
    return false;
  }

  private final boolean scanMethodModifier() {
    Token xsp = scanPos;
    if (scanToken(95)) {
      scanPos = xsp;
      if (scanVisibilityModifier()) {
        scanPos = xsp;
        if (scanToken(97)) return true;
      }
    }
    return false;
  }

  private final boolean scanNowdoc() {
    if (scanToken(20)) return true;
    if (scanToken(26)) return true;
    return false;
  }

  private final boolean scanDefaultLabel() {
    if (scanToken(68)) return true;
    if (scanToken(129)) return true;
    return false;
  }

  private final boolean scanParamsTail() {
    Token xsp;
    while (true) {
      xsp = scanPos;
      if (scanMethodModifier()) {
        scanPos = xsp;
        break;
      }
    }
    if (scanToken(88)) return true;
    return false;
  }

  private final boolean scanQuotedString() {
    if (scanDoubleQuotedString()) return true;
    return false;
  }

  private final boolean scanStringLiteralToken() {
    Token xsp = scanPos;
    if (scanQuotedString()) {
      scanPos = xsp;
      if (scanNowdoc()) {
        scanPos = xsp;
        if (scanHeredoc()) {
          scanPos = xsp;
          if (scanToken(23)) return true;
        }
      }
    }
    return false;
  }

  private final boolean scanSwitchCaseLabel() {
    Token xsp = scanPos;
    if (scanCaseLabel()) {
      scanPos = xsp;
      if (scanDefaultLabel()) return true;
    }
    return false;
  }

  private final boolean scanCaseLabel() {
    if (scanToken(67)) return true;
    if (scanExpression()) return true;
    return false;
  }

  private final boolean scanArrayElement() {
    if (scanExpression()) return true;
    Token xsp = scanPos;
    if (scanArrayValueTail()) scanPos = xsp;
    return false;
  }

  private final boolean scanDefineFlag() {
    if (scanToken(110)) return true;
    if (scanToken(106)) return true;
    return false;
  }

  private final boolean scanInitialiser() {
    Token xsp = scanPos;
    if (scanNamespacePrefix()) {
      scanPos = xsp;
      if (scanNamespacePart()) return true;
    }
    return false;
  }

  private final boolean scanNamespacePrefix() {
    Token xsp = scanPos;
    if (scanToken(115)) scanPos = xsp;
    if (scanToken(116)) return true;
    return false;
  }

  private final boolean scanQualifiedPart() {
    if (scanIdentifier()) return true;
    if (scanToken(116)) return true;
    return false;
  }

  /**
   * One or more: the first part is required and then the zero-or-more loop follows.
   */
  private final boolean scanQualifiedParts() {
    if (scanQualifiedPart()) return true;
    Token xsp;
    while (true) {
      xsp = scanPos;
      if (scanQualifiedPart()) {
        scanPos = xsp;
        break;
      }
    }
    return false;
  }

  private final boolean scanDefineCall() {
    Token xsp = scanPos;
    if (scanToken(128)) scanPos = xsp;
    if (scanToken(62)) return true;
    if (scanToken(126)) return true;
    return false;
  }

  private final boolean scanRelativePart() {
    if (scanIdentifier()) return true;
    if (scanToken(116)) return true;
    return false;
  }

  private final boolean scanArgumentTail() {
    if (scanToken(110)) return true;
    if (scanExpression()) return true;
    return false;
  }

  private final boolean scanArrayElementTail() {
    if (scanToken(110)) return true;
    Token xsp = scanPos;
    if (scanArrayElement()) scanPos = xsp;
    return false;
  }

  private final boolean scanAbsoluteNamespace() {
    Token xsp = scanPos;
    if (scanToken(115)) scanPos = xsp;
    if (scanToken(116)) return true;
    while (true) {
      xsp = scanPos;
      if (scanRelativePart()) {
        scanPos = xsp;
        break;
      }
    }
    return false;
  }

  private final boolean scanNamespaceQualifier() {
    Token xsp = scanPos;
    if (scanAbsoluteNamespace()) {
      scanPos = xsp;
      if (scanQualifiedParts()) return true;
    }
    return false;
  }

  private final boolean scanFunctionDeclarationStart() {
    Token xsp;
    while (true) {
      xsp = scanPos;
      if (scanFunctionModifier()) {
        scanPos = xsp;
        break;
      }
    }
    if (scanToken(88)) return true;
    return false;
  }

  private final boolean scanOptionalNamespace() {
    if (scanNamespaceQualifier()) return true;
    return false;
  }

  private final boolean scanQualifiedIdentifier() {
    Token xsp = scanPos;
    if (scanOptionalNamespace()) scanPos = xsp;
    if (scanIdentifier()) return true;
    return false;
  }

  private final boolean scanCloseTagStatement() {
    if (scanCloseTag()) return true;
    return false;
  }

  private final boolean scanCloseTag() {
    if (scanToken(108)) return true;
    return false;
  }

  private final boolean scanLiteral() {
    Token xsp = scanPos;
    if (scanToken(13)) {
      scanPos = xsp;
      if (scanToken(17)) {
        scanPos = xsp;
        if (scanStringLiteralValue()) {
          scanPos = xsp;
          if (scanToken(107)) {
            scanPos = xsp;
            if (scanConstantName()) {
              scanPos = xsp;
              if (scanToken(106)) return true;
            }
          }
        }
      }
    }
    return false;
  }

  private final boolean scanMemberAccess() {
    if (scanToken(172)) return true;
    if (scanPostfixExpression()) return true;
    return false;
  }

  private final boolean scanStatementEnd() {
    Token xsp = scanPos;
    if (scanToken(111)) {
      scanPos = xsp;
      if (scanCloseTagStatement()) return true;
    }
    return false;
  }

  private final boolean scanIncludeStatement() {
    if (scanInclude()) return true;
    return false;
  }

  // semantic lookahead failed: stop the scan at the current position
  private final boolean scanArrowOrStop() {
    if (scanToken(172)) return true;
    scanDepth = 0;
    scanPos = scanHead;
    return false;
  }

  private final boolean scanFirstArgument() {
    if (scanExpression()) return true;
    return false;
  }

  private final boolean scanArguments() {
    Token xsp = scanPos;
    if (scanFirstArgument()) scanPos = xsp;
    while (true) {
      xsp = scanPos;
      if (scanArgumentTail()) {
        scanPos = xsp;
        break;
      }
    }
    return false;
  }

  private final boolean scanTry() {
    if (scanToken(112)) return true;
    return false;
  }

  private final boolean scanStringLiteral() {
    if (scanToken(172)) return true;
    return false;
  }

  private final boolean scanIndexExpression() {
    if (scanExpression()) return true;
    return false;
  }

  private final boolean scanThrow() {
    if (scanToken(114)) return true;
    return false;
  }

  private final boolean scanKeyValueTail() {
    if (scanToken(133)) return true;
    if (scanExpression()) return true;
    return false;
  }

  private final boolean scanMemberTarget() {
    if (scanPostfixExpression()) return true;
    return false;
  }

  private final boolean scanFieldAccess() {
    if (scanToken(126)) return true;
    if (scanArguments()) return true;
    if (scanToken(127)) return true;
    return false;
  }

  private final boolean scanBracedExpression() {
    if (scanToken(130)) return true;
    if (scanExpression()) return true;
    if (scanToken(131)) return true;
    return false;
  }

  private final boolean scanIndexAccess() {
    if (scanToken(174)) return true;
    Token xsp = scanPos;
    if (scanIndexExpression()) scanPos = xsp;
    if (scanToken(175)) return true;
    return false;
  }

  private final boolean scanLiteralValue() {
    if (scanLiteral()) return true;
    return false;
  }

  private final boolean scanStaticAccess() {
    if (scanToken(173)) return true;
    if (scanPostfixExpression()) return true;
    return false;
  }

  /**
   * lookingAhead makes isLambdaStart read tokens relative to scanPos. It must be set back to false
   * at once, or later parsing would read from the scan cursor.
   */
  private final boolean scanObjectAccess() {
    Token xsp = scanPos;
    lookingAhead = true;
    lookaheadResult = isLambdaStart();
    lookingAhead = false;
    if (!lookaheadResult || scanArrowOrStop()) {
      scanPos = xsp;
      if (scanMemberAccess()) return true;
    }
    return false;
  }

  private final boolean scanAssignment() {
    if (scanToken(103)) return true;
    return false;
  }

  private final boolean scanVariable() {
    if (scanToken(109)) return true;
    Token xsp;
    while (true) {
      xsp = scanPos;
      if (scanToken(121)) {
        scanPos = xsp;
        break;
      }
    }
    if (scanPropertyName()) return true;
    xsp = scanPos;
    if (scanObjectAccess()) scanPos = xsp;
    return false;
  }

  private final boolean scanArrayEntry() {
    if (scanExpression()) return true;
    Token xsp = scanPos;
    if (scanKeyValueTail()) scanPos = xsp;
    return false;
  }

  private final boolean scanArrowAccess() {
    if (scanToken(172)) return true;
    Token xsp = scanPos;
    if (scanToken(68)) {
      scanPos = xsp;
      if (scanMemberTarget()) return true;
    }
    return false;
  }

  // semantic lookahead failed: stop the scan at the current position
  private final boolean scanArrowInSuffix() {
    if (scanToken(172)) return true;
    scanDepth = 0;
    scanPos = scanHead;
    return false;
  }

  private final boolean scanUse() {
    if (scanToken(117)) return true;
    return false;
  }

  private final boolean scanVariableReference() {
    if (scanVariable()) return true;
    return false;
  }

  private final boolean scanGlobal() {
    if (scanToken(103)) return true;
    return false;
  }

  private final boolean scanClone() {
    if (scanToken(101)) return true;
    if (scanVariable()) return true;
    return false;
  }

  private final boolean scanCallArguments() {
    if (scanToken(126)) return true;
    if (scanArguments()) return true;
    if (scanToken(127)) return true;
    return false;
  }

  private final boolean scanNew() {
    if (scanToken(105)) return true;
    if (scanExpression()) return true;
    Token xsp = scanPos;
    if (scanFieldAccess()) scanPos = xsp;
    return false;
  }

  private final boolean scanNewOrClone() {
    Token xsp = scanPos;
    if (scanNew()) {
      scanPos = xsp;
      if (scanClone()) return true;
    }
    return false;
  }

  private final boolean scanGreater() {
    if (scanToken(62)) return true;
    return false;
  }

  private final boolean scanBracketOpen() {
    Token xsp = scanPos;
    if (scanToken(63)) {
      scanPos = xsp;
      if (scanToken(64)) return true;
    }
    return false;
  }

  private final boolean scanArrayLiteral() {
    if (scanToken(104)) return true;
    if (scanToken(126)) return true;
    Token xsp = scanPos;
    if (scanArrayEntry()) scanPos = xsp;
    while (true) {
      xsp = scanPos;
      if (scanArrayElementTail()) {
        scanPos = xsp;
        break;
      }
    }
    if (scanToken(127)) return true;
    return false;
  }

  private final boolean scanInstanceof() {
    if (scanToken(19)) return true;
    return false;
  }

  private final boolean scanShiftOp() {
    Token xsp = scanPos;
    if (scanToken(170)) {
      scanPos = xsp;
      if (scanToken(171)) return true;
    }
    return false;
  }

  private final boolean scanArrayExpression() {
    if (scanArrayLiteral()) return true;
    return false;
  }

  private final boolean scanDefineExpression() {
    if (scanToken(62)) return true;
    if (scanToken(126)) return true;
    if (scanStringLiteralToken()) return true;
    if (scanToken(110)) return true;
    if (scanExpression()) return true;
    Token xsp = scanPos;
    if (scanDefineFlag()) scanPos = xsp;
    if (scanToken(127)) return true;
    return false;
  }

  private final boolean scanEchoExpression() {
    Token xsp = scanPos;
    if (scanToken(63)) {
      scanPos = xsp;
      if (scanToken(64)) return true;
    }
    if (scanExpression()) return true;
    return false;
  }

  private final boolean scanInstantiation() {
    if (scanNewOrClone()) return true;
    return false;
  }

  private final boolean scanNamespace() {
    if (scanToken(115)) return true;
    return false;
  }

  private final boolean scanParenthesized() {
    if (scanToken(126)) return true;
    if (scanExpression()) return true;
    if (scanToken(127)) return true;
    return false;
  }

  /**
   * The same semantic check as in parseTypeOrPrimary is repeated here, so the scan and the parse
   * agree on which suffix applies.
   */
  private final boolean scanCompoundStmt() {
    Token xsp = scanPos;
    if (scanCallArguments()) {
      scanPos = xsp;
      lookingAhead = true;
      lookaheadResult = isLambdaStart();
      lookingAhead = false;
      if (!lookaheadResult || scanArrowInSuffix()) {
        scanPos = xsp;
        if (scanArrowAccess()) {
          scanPos = xsp;
          if (scanStaticAccess()) {
            scanPos = xsp;
            if (scanIndexAccess()) {
              scanPos = xsp;
              if (scanBracedExpression()) return true;
            }
          }
        }
      }
    }
    return false;
  }

  private final boolean scanTypeOrExpr() {
    Token xsp = scanPos;
    if (scanToken(128)) scanPos = xsp;
    xsp = scanPos;
    if (scanVariableReference()) {
      scanPos = xsp;
      if (scanLiteralValue()) {
        scanPos = xsp;
        if (scanIncludeStatement()) return true;
      }
    }
    return false;
  }

  private final boolean scanStringPrimary() {
    if (scanStringLiteralToken()) return true;
    return false;
  }

  private final boolean scanPrimary() {
    Token xsp = scanPos;
    if (scanStringPrimary()) {
      scanPos = xsp;
      if (scanTypeOrExpr()) {
        scanPos = xsp;
        if (scanParenthesized()) {
          scanPos = xsp;
          if (scanInstantiation()) {
            scanPos = xsp;
            if (scanEchoExpression()) {
              scanPos = xsp;
              if (scanDefineExpression()) {
                scanPos = xsp;
                if (scanArrayExpression()) return true;
              }
            }
          }
        }
      }
    }
    return false;
  }

  private final boolean scanEmptyStatementEnd() {
    if (scanStatementEnd()) return true;
    return false;
  }

  private final boolean scanUseStatement() {
    if (scanUse()) return true;
    return false;
  }

  private final boolean scanIncrementTail() {
    Token xsp = scanPos;
    if (scanToken(170)) {
      scanPos = xsp;
      if (scanToken(171)) return true;
    }
    return false;
  }

  private final boolean scanNamespaceStatement() {
    if (scanNamespace()) return true;
    return false;
  }

  private final boolean scanCharLiteral() {
    if (scanToken(102)) return true;
    if (scanExpression()) return true;
    return false;
  }

  private final boolean scanMemberDeclaration() {
    if (scanMemberStart()) return true;
    return false;
  }

  private final boolean scanStatementExpr() {
    if (scanDefineCall()) return true;
    return false;
  }

  private final boolean scanEmptyStatement() {
    Token xsp = scanPos;
    if (scanToken(63)) {
      scanPos = xsp;
      if (scanToken(64)) return true;
    }
    if (scanExpression()) return true;
    xsp = scanPos;
    if (scanToken(110)) {
      scanPos = xsp;
      if (scanToken(111)) return true;
    }
    return false;
  }

  private final boolean scanSwitchBody() {
    if (scanSilencedInclude()) return true;
    return false;
  }

  private final boolean scanJump() {
    if (scanJumpStatement()) return true;
    return false;
  }

  private final boolean scanLoop() {
    if (scanLoopStatement()) return true;
    return false;
  }

  private final boolean scanConditional() {
    if (scanConditionalStatement()) return true;
    return false;
  }

  private final boolean scanBlock() {
    if (scanOpenBrace()) return true;
    return false;
  }

  private final boolean scanSynchronized() {
    if (scanExpressionStatement()) return true;
    return false;
  }

  private final boolean scanAssertion() {
    if (scanInterfaceHeader()) return true;
    return false;
  }

  private final boolean scanFieldDecl() {
    if (scanClassHeader()) return true;
    return false;
  }

  private final boolean scanBlockStmt() {
    if (scanSwitchCaseLabel()) return true;
    return false;
  }

  private final boolean scanTryStatement() {
    if (scanTry()) return true;
    return false;
  }

  private final boolean scanThrowStatement() {
    if (scanThrow()) return true;
    return false;
  }

  /**
   * Statement forms are tried in this order and the first match wins, so the order here must stay
   * in step with parseMember's.
   */
  private final boolean scanStatement() {
    Token xsp = scanPos;
    if (scanEchoStatement()) {
      scanPos = xsp;
      if (scanThrowStatement()) {
        scanPos = xsp;
        if (scanTryStatement()) {
          scanPos = xsp;
          if (scanBlockStmt()) {
            scanPos = xsp;
            if (scanFieldDecl()) {
              scanPos = xsp;
              if (scanAssertion()) {
                scanPos = xsp;
                if (scanSynchronized()) {
                  scanPos = xsp;
                  if (scanBlock()) {
                    scanPos = xsp;
                    if (scanConditional()) {
                      scanPos = xsp;
                      if (scanLoop()) {
                        scanPos = xsp;
                        if (scanJump()) {
                          scanPos = xsp;
                          if (scanSwitchBody()) {
                            scanPos = xsp;
                            if (scanStatementExpr()) {
                              scanPos = xsp;
                              if (scanMemberDeclaration()) {
                                scanPos = xsp;
                                if (scanNamespaceStatement()) {
                                  scanPos = xsp;
                                  if (scanUseStatement()) {
                                    scanPos = xsp;
                                    if (scanEmptyStatementEnd()) return true;
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    return false;
  }

  private final boolean scanEchoStatement() {
    if (scanEchoKeyword()) return true;
    return false;
  }

  private final boolean scanPostfixExpression() {
    if (scanPrimary()) return true;
    Token xsp;
    while (true) {
      xsp = scanPos;
      if (scanCompoundStmt()) {
        scanPos = xsp;
        break;
      }
    }
    return false;
  }

  private final boolean scanStaticMember() {
    if (scanToken(97)) return true;
    return false;
  }

  private final boolean scanVarVisibility() {
    if (scanVisibility()) return true;
    return false;
  }

  private final boolean scanPropertyVisibility() {
    if (scanVisibility()) return true;
    return false;
  }

  private final boolean scanInstanceofExpression() {
    if (scanPostfixExpression()) return true;
    Token xsp = scanPos;
    if (scanCharLiteral()) scanPos = xsp;
    return false;
  }

  private final boolean scanPropertyModifier() {
    Token xsp = scanPos;
    if (scanToken(91)) {
      scanPos = xsp;
      if (scanVarVisibility()) {
        scanPos = xsp;
        if (scanStaticMember()) return true;
      }
    }
    return false;
  }

  private final boolean scanCaseSwitch() {
    Token xsp = scanPos;
    if (scanToken(162)) {
      scanPos = xsp;
      if (scanToken(163)) {
        scanPos = xsp;
        if (scanToken(164)) return true;
      }
    }
    if (scanAdditive()) return true;
    return false;
  }

  private final boolean scanPostIncrement() {
    if (scanInstanceofExpression()) return true;
    Token xsp;
    while (true) {
      xsp = scanPos;
      if (scanIncrementTail()) {
        scanPos = xsp;
        break;
      }
    }
    return false;
  }

  private final boolean scanVarModifier() {
    Token xsp = scanPos;
    if (scanToken(91)) {
      scanPos = xsp;
      if (scanPropertyVisibility()) {
        scanPos = xsp;
        if (scanToken(97)) return true;
      }
    }
    return false;
  }

  private final boolean scanLabelOrFor() {
    Token xsp;
    while (true) {
      xsp = scanPos;
      if (scanVarModifier()) {
        scanPos = xsp;
        break;
      }
    }
    if (scanToken(109)) return true;
    if (scanToken(118)) return true;
    return false;
  }

  private final boolean scanTypeModifiers() {
    Token xsp = scanPos;
    if (scanToken(165)) {
      scanPos = xsp;
      if (scanToken(166)) {
        scanPos = xsp;
        if (scanToken(167)) return true;
      }
    }
    if (scanMultiplicative()) return true;
    return false;
  }

  private final boolean scanImportOrStatic() {
    if (scanToken(126)) return true;
    Token xsp = scanPos;
    if (scanToken(122)) {
      scanPos = xsp;
      if (scanToken(104)) {
        scanPos = xsp;
        if (scanToken(123)) return true;
      }
    }
    if (scanToken(127)) return true;
    return false;
  }

  private final boolean scanPreIncrementOp() {
    Token xsp = scanPos;
    if (scanToken(170)) {
      scanPos = xsp;
      if (scanToken(171)) return true;
    }
    return false;
  }

  private final boolean scanPreIncrement() {
    Token xsp;
    while (true) {
      xsp = scanPos;
      if (scanPreIncrementOp()) {
        scanPos = xsp;
        break;
      }
    }
    if (scanPostIncrement()) return true;
    return false;
  }

  private final boolean scanOperatorKeyword() {
    Token xsp = scanPos;
    if (scanToken(160)) {
      scanPos = xsp;
      if (scanToken(161)) return true;
    }
    if (scanShift()) return true;
    return false;
  }

  private final boolean scanUnaryOperator() {
    Token xsp = scanPos;
    if (scanToken(132)) {
      scanPos = xsp;
      if (scanToken(162)) {
        scanPos = xsp;
        if (scanToken(163)) {
          scanPos = xsp;
          if (scanToken(168)) {
            scanPos = xsp;
            if (scanToken(169)) return true;
          }
        }
      }
    }
    return false;
  }

  private final boolean scanUnary() {
    Token xsp;
    while (true) {
      xsp = scanPos;
      if (scanUnaryOperator()) {
        scanPos = xsp;
        break;
      }
    }
    if (scanPreIncrement()) return true;
    return false;
  }

  private final boolean scanPropertyStart() {
    Token xsp;
    while (true) {
      xsp = scanPos;
      if (scanPropertyModifier()) {
        scanPos = xsp;
        break;
      }
    }
    if (scanToken(109)) return true;
    return false;
  }

  private final boolean scanCastType() {
    if (scanToken(126)) return true;
    Token xsp = scanPos;
    if (scanToken(122)) {
      scanPos = xsp;
      if (scanToken(104)) {
        scanPos = xsp;
        if (scanToken(123)) return true;
      }
    }
    if (scanToken(127)) return true;
    return false;
  }

  private final boolean scanCastExpression() {
    Token xsp = scanPos;
    if (scanCastType()) scanPos = xsp;
    if (scanUnary()) return true;
    return false;
  }

  private final boolean scanInfixOp() {
    Token xsp = scanPos;
    if (scanToken(151)) {
      scanPos = xsp;
      if (scanToken(152)) {
        scanPos = xsp;
        if (scanToken(153)) {
          scanPos = xsp;
          if (scanToken(154)) {
            scanPos = xsp;
            if (scanToken(155)) return true;
          }
        }
      }
    }
    if (scanEquality()) return true;
    return false;
  }

  private final boolean scanSwitchCase() {
    Token xsp = scanPos;
    if (scanToken(156)) {
      scanPos = xsp;
      if (scanToken(157)) {
        scanPos = xsp;
        if (scanToken(158)) {
          scanPos = xsp;
          if (scanToken(159)) return true;
        }
      }
    }
    if (scanRelational()) return true;
    return false;
  }

  private final boolean scanMultiplicative() {
    if (scanCastExpression()) return true;
    Token xsp = scanPos;
    if (scanTypeModifiers()) scanPos = xsp;
    return false;
  }

  private final boolean scanPrimaryRelational() {
    if (scanToken(132)) return true;
    if (scanBitwiseAnd()) return true;
    return false;
  }

  private final boolean scanAdditive() {
    if (scanMultiplicative()) return true;
    Token xsp = scanPos;
    if (scanCaseSwitch()) scanPos = xsp;
    return false;
  }

  private final boolean scanThisCall() {
    if (scanToken(150)) return true;
    if (scanBitwiseXor()) return true;
    return false;
  }

  private final boolean scanShift() {
    if (scanAdditive()) return true;
    Token xsp = scanPos;
    if (scanOperatorKeyword()) scanPos = xsp;
    return false;
  }

  private final boolean scanSuperCall() {
    if (scanToken(149)) return true;
    if (scanBitwiseOr()) return true;
    return false;
  }

  private final boolean scanRelational() {
    if (scanShift()) return true;
    Token xsp = scanPos;
    if (scanSwitchCase()) scanPos = xsp;
    return false;
  }

  private final boolean scanUnaryBinary() {
    if (scanToken(148)) return true;
    if (scanLogicalAnd()) return true;
    return false;
  }

  private final boolean scanAddOp() {
    if (scanToken(147)) return true;
    if (scanLogicalOr()) return true;
    return false;
  }

  private final boolean scanEquality() {
    if (scanRelational()) return true;
    Token xsp = scanPos;
    if (scanInfixOp()) scanPos = xsp;
    return false;
  }

  private final boolean scanBitwiseAnd() {
    if (scanEquality()) return true;
    Token xsp = scanPos;
    if (scanPrimaryRelational()) scanPos = xsp;
    return false;
  }

  private final boolean scanCastPrefixOp() {
    if (scanToken(146)) return true;
    if (scanExpression()) return true;
    if (scanToken(129)) return true;
    if (scanExpression()) return true;
    return false;
  }

  private final boolean scanBitwiseXor() {
    if (scanBitwiseAnd()) return true;
    Token xsp = scanPos;
    if (scanThisCall()) scanPos = xsp;
    return false;
  }

  private final boolean scanBitwiseOr() {
    if (scanBitwiseXor()) return true;
    Token xsp = scanPos;
    if (scanSuperCall()) scanPos = xsp;
    return false;
  }

  private final boolean scanExpressionTail() {
    if (scanAssignmentOperator()) return true;
    if (scanExpression()) return true;
    return false;
  }

  private final boolean scanLogicalAnd() {
    if (scanBitwiseOr()) return true;
    Token xsp = scanPos;
    if (scanUnaryBinary()) scanPos = xsp;
    return false;
  }

  private final boolean scanBitAnd() {
    if (scanToken(84)) return true;
    if (scanLowAnd()) return true;
    return false;
  }

  private final boolean scanBitXor() {
    if (scanToken(86)) return true;
    if (scanLowXor()) return true;
    return false;
  }

  private final boolean scanConstVisibility() {
    if (scanVisibility()) return true;
    return false;
  }

  private final boolean scanConstModifier() {
    if (scanVisibility()) return true;
    return false;
  }

  private final boolean scanLogicalOr() {
    if (scanLogicalAnd()) return true;
    Token xsp = scanPos;
    if (scanAddOp()) scanPos = xsp;
    return false;
  }

  private final boolean scanAbstractOp() {
    Token xsp = scanPos;
    if (scanConstModifier()) scanPos = xsp;
    if (scanToken(100)) return true;
    return false;
  }

  private final boolean scanExpressionOrType() {
    if (scanToken(85)) return true;
    if (scanLowOr()) return true;
    return false;
  }

  private final boolean scanTernary() {
    if (scanLogicalOr()) return true;
    Token xsp = scanPos;
    if (scanCastPrefixOp()) scanPos = xsp;
    return false;
  }

  private final boolean scanConstDeclaration() {
    Token xsp = scanPos;
    if (scanConstVisibility()) scanPos = xsp;
    if (scanToken(100)) return true;
    return false;
  }

  private final boolean scanAssignmentOperator() {
    Token xsp = scanPos;
    if (scanToken(134)) {
      scanPos = xsp;
      if (scanToken(135)) {
        scanPos = xsp;
        if (scanToken(136)) {
          scanPos = xsp;
          if (scanToken(137)) {
            scanPos = xsp;
            if (scanToken(138)) {
              scanPos = xsp;
              if (scanToken(139)) {
                scanPos = xsp;
                if (scanToken(140)) {
                  scanPos = xsp;
                  if (scanToken(141)) {
                    scanPos = xsp;
                    if (scanToken(142)) {
                      scanPos = xsp;
                      if (scanToken(143)) {
                        scanPos = xsp;
                        if (scanToken(144)) {
                          scanPos = xsp;
                          if (scanToken(145)) return true;
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    return false;
  }

  private final boolean scanAssignmentExpression() {
    if (scanTernary()) return true;
    Token xsp = scanPos;
    if (scanExpressionTail()) scanPos = xsp;
    return false;
  }

  private final boolean scanLowAnd() {
    if (scanAssignmentExpression()) return true;
    Token xsp = scanPos;
    if (scanBitAnd()) scanPos = xsp;
    return false;
  }

  private final boolean scanLowXor() {
    if (scanLowAnd()) return true;
    Token xsp = scanPos;
    if (scanBitXor()) scanPos = xsp;
    return false;
  }

  private final boolean scanStaticFunctionModifier() {
    if (scanToken(97)) return true;
    return false;
  }

  private final boolean scanFunctionVisibility() {
    if (scanVisibility()) return true;
    return false;
  }

  private final boolean scanMethodVisibility() {
    if (scanVisibility()) return true;
    return false;
  }

  private final boolean scanLowOr() {
    if (scanLowXor()) return true;
    Token xsp = scanPos;
    if (scanExpressionOrType()) scanPos = xsp;
    return false;
  }

  private final boolean scanFinalModifier() {
    if (scanToken(96)) return true;
    return false;
  }

  private final boolean scanInterfaceMethodModifier() {
    Token xsp = scanPos;
    if (scanFinalModifier()) {
      scanPos = xsp;
      if (scanMethodVisibility()) {
        scanPos = xsp;
        if (scanStaticFunctionModifier()) return true;
      }
    }
    return false;
  }

  private final boolean scanClassMethodModifier() {
    Token xsp = scanPos;
    if (scanToken(96)) {
      scanPos = xsp;
      if (scanFunctionVisibility()) {
        scanPos = xsp;
        if (scanToken(97)) return true;
      }
    }
    return false;
  }

  private final boolean scanArrayDeclEnd() {
    Token xsp;
    while (true) {
      xsp = scanPos;
      if (scanClassMethodModifier()) {
        scanPos = xsp;
        break;
      }
    }
    if (scanToken(88)) return true;
    return false;
  }

  /**
   * The loosest scan level. Each level below tries the next tighter level and then an optional
   * operator tail, mirroring the parse* chain.
   */
  private final boolean scanExpression() {
    if (scanLowOr()) return true;
    return false;
  }

  private final boolean scanIncludeTarget() {
    if (scanExpression()) return true;
    return false;
  }

  private final boolean scanEchoKeyword() {
    Token xsp = scanPos;
    if (scanToken(63)) {
      scanPos = xsp;
      if (scanToken(64)) return true;
    }
    return false;
  }

  private final boolean scanParenOrLiteral() {
    if (scanToken(126)) return true;
    if (scanExpression()) return true;
    if (scanToken(127)) return true;
    return false;
  }

  private final boolean scanMethodStart() {
    Token xsp;
    while (true) {
      xsp = scanPos;
      if (scanInterfaceMethodModifier()) {
        scanPos = xsp;
        break;
      }
    }
    if (scanToken(88)) return true;
    return false;
  }

  private final boolean scanMemberStart() {
    Token xsp = scanPos;
    if (scanMethodStart()) {
      scanPos = xsp;
      if (scanConstDeclaration()) {
        scanPos = xsp;
        if (scanPropertyStart()) {
          scanPos = xsp;
          if (scanGlobal()) {
            scanPos = xsp;
            if (scanFunctionDeclarationStart()) return true;
          }
        }
      }
    }
    return false;
  }

  private final boolean scanInclude() {
    Token xsp = scanPos;
    if (scanToken(61)) {
      scanPos = xsp;
      if (scanToken(60)) {
        scanPos = xsp;
        if (scanToken(59)) {
          scanPos = xsp;
          if (scanToken(58)) return true;
        }
      }
    }
    xsp = scanPos;
    if (scanParenOrLiteral()) {
      scanPos = xsp;
      if (scanIncludeTarget()) return true;
    }
    return false;
  }

  private final boolean scanSilencedInclude() {
    Token xsp = scanPos;
    if (scanToken(128)) scanPos = xsp;
    if (scanInclude()) return true;
    return false;
  }

  private final boolean scanCompoundOrIdent() {
    if (scanToken(81)) return true;
    if (scanColon()) return true;
    return false;
  }

  /**
   * True only while a scan evaluates isLambdaStart. peekToken switches its base token on this
   * flag.
   */
  public boolean lookingAhead = false;
  private boolean lookaheadResult;
  /**
   * Number of tokens consumed so far. It is the clock for expectedKinds and for the lookahead
   * records.
   */
  private int tokenIndex;
  /**
   * One slot per choice point, indices 0 to 119. Each holds the tokenIndex at which that point
   * last took its default branch, or -1.
   */
  private final int[] expectedKinds = new int[120];
  /**
   * Six parallel bit sets of 32 bits each. For choice point i, bit j of set k marks token kind
   * 32*k + j as one it accepts; for example kind 70 is bit 6 of tokenSetC. Array index i matches
   * expectedKinds index i.
   */
  static private int tokenSetA[];
  static private int tokenSetB[];
  static private int tokenSetC[];
  static private int tokenSetD[];
  static private int tokenSetE[];
  static private int tokenSetF[];

  static {
    // The sets must be filled before any instance reports an error, hence the static initializer.
    initTokenSetsA();
    initTokenSetsB();
    initTokenSetsC();
    initTokenSetsD();
    initTokenSetsE();
    initTokenSetsF();
  }

  static private void initTokenSetsA() {
    tokenSetA = new int[] { 28, 12197888, 3, 28, 0, 0, 0, 0, 0, 0, 0, 24, 24, 7, 0, 0, 0, 12197888, 12197888, 12197888, 0,
        12197888, 12197888, 12197888, 0, 0, 0, 12197888, 0, 8192, 8192, 12197888, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 12197888,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 12197888, 12197888, 0, 0, 0, 12197888, 0, 0, 0, 0, 0, 12197888,
        0, 0, 12197888, 0, 0, 0, 12197888, 0, 12197888, 0, 0, 12058624, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
  }

  static private void initTokenSetsB() {
    tokenSetB = new int[] { 0, -67108864, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -67108864, -67108864, -67108864, 0,
        -67108864, -67108864, -67108864, 0, 0, 0, -67108864, 0, 0, 0, -67108864, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1006632960,
        -67108864, Integer.MIN_VALUE, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -67108864, -67108864, 0, 0, 0,
        1006632960, Integer.MIN_VALUE, 0, 0, 0, 0, -67108864, 0, 0, -67108864, 0, 0, 0, -67108864, 0, 0, 0, 0,
        0, 24, 10240, 10256, 24, 4100, 4124, 0, 0, 0 };
  }

  static private void initTokenSetsC() {
    tokenSetC = new int[] { 0, -83794437, 0, 0, 0, 91618, -117440512, 0, 4096, 0, 0, 0, 0, 0, 0, 0, 24, -83794437, -83794437,
        -83794437, 65538, -83794437, -83794437, 1, 0, 0, 0, -83794437, 9600, 0, 0, 1, 16480, 0, 0, 0, 0,
        Integer.MIN_VALUE, Integer.MIN_VALUE, 67108864, 0, 0, -117440512, 1879048192, 1879048192, 0, 0,
        1879048192, 0, 2013265920, 2013265920, 0, 0, 0, 0, -268435456, -268435456, 0, 0, 0, 67108864,
        -1862270976, 268435456, Integer.MIN_VALUE, 268435456, Integer.MIN_VALUE, 0, 0, 0, 0, -2130706432, 0, 0,
        1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 17, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1879048192, 0, 0 };
  }

  static private void initTokenSetsD() {
    tokenSetD = new int[] { 0, 1279115191, 0, 0, 327680, 0, 2666643, 16384, 0, 131072, 36864, 0, 0, 0, 0, 16384, 0,
        1279115191, 1279115191, 1279115191, 0, 1279115191, 1279115191, 1276653344, 0, 0, 0, 1279115191, 0, 0, 0,
        1276653344, 0, 202899712, 0, 0, 202899712, 1, 1, 0, 16384, 8, 8339, 3, 3, 0, 202907904, 0, 16384, 2, 2,
        0, 16384, 0, 16384, 2, 2, 0, 202907904, 16384, 0, 8210, 0, 2, 0, 2, 0, 202907904, 0, 16384, 8210, 0, 0,
        1276653344, 0, 0, 0, 0, 0, 0, 0, 201326848, 0, 0, 0, 0, 0, 1276653344, 1276653344, 1073741824, 0, 0,
        202910720, 0, 16384, 1073742368, 256, 0, 1276653344, 16384, 0, 1276653344, 544, 33554432, 0, 1276653344,
        16384, 202902528, 524288, 202899456, 0, 0, 0, 0, 0, 0, 0, 0, 201326592, 71303168 };
  }

  static private void initTokenSetsE() {
    tokenSetE = new int[] { 0, 21, 0, 0, 0, 4, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 21, 23, 23, 0, 23, 23, 17, 16, 16, 32, 23, 0,
        0, 0, 17, 0, 0, 16, 64, 0, 0, 0, 0, 0, 0, 0, 0, 0, 16, 16, 0, 0, 0, 0, 64, 0, 64, 0, 0, 0, 16, 16, 0, 0,
        0, 0, 0, 0, 0, 16, 16, 4, 0, 0, 1, 0, 17, 0, 262080, 260046848, -268435456, 0, 0, 0, 0, 16, 16, 0, 0, 0,
        1, 17, 0, 4, 1, 0, 0, 0, 0, 0, 32, 17, 0, 32, 17, 0, 0, 0, 17, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
  }

  static private void initTokenSetsF() {
    tokenSetF = new int[] { 0, 3852, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 3852, 3852, 3852, 0, 3852, 3852, 3852, 0,
        0, 0, 3852, 0, 0, 0, 3852, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 3852, 0, 0, 0, 0, 3, 28, 224, 0, 780, 780, 3072, 3072,
        3072, 0, 3852, 0, 28672, 0, 0, 0, 0, 0, 0, 0, 3852, 0, 0, 3852, 0, 0, 4096, 3852, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0 };
  }

  /**
   * One record chain per lookahead choice, 48 in all, indexed like recordChoice and
   * runChoiceLookahead. Each record holds the start token, the depth limit and the furthest
   * tokenIndex scanned.
   */
  final private JJCalls[] jj2Table = new JJCalls[48];
  /**
   * While true, scanToken logs the token path it walks for the error report.
   */
  private boolean recording = false;
  /**
   * Counts successful consumes. Every 100 it triggers release of stale lookahead records.
   */
  private int jjGcCounter = 0;

  /**
   * Line and column start at 1. The model fields stay unset, so only the token-level parsing is
   * usable from this constructor.
   */
  public SourceParser(InputStream stream) {
    charStream = new CharStream(stream, 1, 1);
    tokenSource = new TokenManager(charStream);
    tokenHead = new Token();
    currentKind = -1;
    tokenIndex = 0;
    // Every choice point starts as "never reached", so none contributes to an error report.
    for (int i = 0; i < 120; i++)
      expectedKinds[i] = -1;
    for (int i = 0; i < jj2Table.length; i++)
      jj2Table[i] = new JJCalls();
  }

  /**
   * Restarts tokenizing and clears choice records. declaredMembers, annotationNames and
   * currentPackage are left as they are.
   */
  public void reset(InputStream stream) {
    charStream.reInit(stream, 1, 1);
    tokenSource.reInit(charStream);
    tokenHead = new Token();
    currentKind = -1;
    tokenIndex = 0;
    for (int i = 0; i < 120; i++)
      expectedKinds[i] = -1;
    for (int i = 0; i < jj2Table.length; i++)
      jj2Table[i] = new JJCalls();
  }

  public SourceParser(Reader reader) {
    charStream = new CharStream(reader, 1, 1);
    tokenSource = new TokenManager(charStream);
    tokenHead = new Token();
    currentKind = -1;
    tokenIndex = 0;
    for (int i = 0; i < 120; i++)
      expectedKinds[i] = -1;
    for (int i = 0; i < jj2Table.length; i++)
      jj2Table[i] = new JJCalls();
  }

  public void reset(Reader reader) {
    charStream.reInit(reader, 1, 1);
    tokenSource.reInit(charStream);
    tokenHead = new Token();
    currentKind = -1;
    tokenIndex = 0;
    for (int i = 0; i < 120; i++)
      expectedKinds[i] = -1;
    for (int i = 0; i < jj2Table.length; i++)
      jj2Table[i] = new JJCalls();
  }

  /**
   * Leaves charStream null. The SourceRoot constructor copies it from the token manager
   * afterwards.
   */
  public SourceParser(TokenManager manager) {
    tokenSource = manager;
    tokenHead = new Token();
    currentKind = -1;
    tokenIndex = 0;
    for (int i = 0; i < 120; i++)
      expectedKinds[i] = -1;
    for (int i = 0; i < jj2Table.length; i++)
      jj2Table[i] = new JJCalls();
  }

  public void reset(TokenManager manager) {
    tokenSource = manager;
    tokenHead = new Token();
    currentKind = -1;
    tokenIndex = 0;
    for (int i = 0; i < 120; i++)
      expectedKinds[i] = -1;
    for (int i = 0; i < jj2Table.length; i++)
      jj2Table[i] = new JJCalls();
  }

  /**
   * Moves to the next token and requires it to have the given kind. On mismatch tokenHead is
   * restored before the exception is built, so the error points at the last good token.
   */
  private final Token consume(int kind) throws ParseException {
    Token oldHead = tokenHead;
    // Reuses a token already fetched by lookahead or peekToken, and reads from the lexer only at
    // the end of the chain.
    if (oldHead.next != null)
      tokenHead = tokenHead.next;
    else
      tokenHead = tokenHead.next = tokenSource.getNextToken();
    // The cached kind was for the token just consumed, so it must be refetched.
    currentKind = -1;
    if (tokenHead.kind == kind) {
      tokenIndex++;
      if (++jjGcCounter > 100) {
        jjGcCounter = 0;
        for (int i = 0; i < jj2Table.length; i++) {
          JJCalls c = jj2Table[i];
          while (c != null) {
            // Records whose furthest scanned token lies behind the current position are never
            // replayed, so dropping their start token lets the old tokens be collected.
            if (c.gen < tokenIndex)
              c.first = null;
            c = c.next;
          }
        }
      }
      return tokenHead;
    } else {
      // The expected kind is stored before building the error so buildParseError can list it.
      tokenHead = oldHead;
      expectedToken = kind;
      throw buildParseError();
    }
  }

  /**
   * A single shared instance. It only signals a depth limit reached during a match and carries no
   * data.
   */
  private final LookaheadException lookaheadError = new LookaheadException();

  /**
   * Returns true on mismatch. Depth is spent only when the scan goes past scanHead, so rewinding
   * and rescanning tokens already seen is free. Example: with depth 2, the scan may reach two new
   * tokens, and a match on the second throws lookaheadError.
   */
  private final boolean scanToken(int kind) {
    if (scanPos == scanHead) {
      scanDepth--;
      if (scanPos.next == null) {
        scanPos = scanPos.next = tokenSource.getNextToken();
        scanHead = scanPos;
      } else {
        scanPos = scanPos.next;
        scanHead = scanPos;
      }
    } else {
      scanPos = scanPos.next;
    }
    // The path index is scanPos's distance from tokenHead: 1 for the next token, 2 for the one
    // after. A scanPos not on that chain records nothing.
    if (recording) {
      int i = 0;
      Token t = tokenHead;
      while (t != null && t != scanPos) {
        i++;
        t = t.next;
      }
      if (t != null)
        recordPath(kind, i);
    }
    if (scanPos.kind != kind)
      return true;
    // A match on the last allowed new token ends the scan as a success by throwing.
    if (scanDepth == 0 && scanPos == scanHead)
      throw lookaheadError;
    return false;
  }

  /**
   * Consumes one token of any kind. It still increments tokenIndex but does not count towards the
   * release of stale lookahead records.
   */
  public final Token advance() {
    if (tokenHead.next != null) {
      tokenHead = tokenHead.next;
    } else {
      tokenHead = tokenHead.next = tokenSource.getNextToken();
    }
    currentKind = -1;
    tokenIndex++;
    return tokenHead;
  }

  /**
   * Returns the token index steps ahead without consuming it. 0 is the last consumed token and 1
   * the next one. Tokens are fetched from the lexer on demand and linked in.
   */
  public final Token peekToken(int index) {
    Token t = lookingAhead ? scanPos : tokenHead;
    for (int i = 0; i < index; i++) {
      if (t.next != null)
        t = t.next;
      else
        t = t.next = tokenSource.getNextToken();
    }
    return t;
  }

  /**
   * Reads the next token's kind without consuming it, fetching from the lexer once if needed, and
   * caches it in currentKind.
   */
  private final int fetchKind() {
    peekedToken = tokenHead.next;
    if (peekedToken == null) {
      return currentKind = (tokenHead.next = tokenSource.getNextToken()).kind;
    } else {
      return currentKind = peekedToken.kind;
    }
  }

  /**
   * Distinct token-kind paths collected for the current error report.
   */
  private Vector seenPaths = new Vector();
  private int[] currentPath;
  private int expectedToken = -1;
  /**
   * Holds the path being built, at most 100 kinds long.
   */
  private int[] pathBuffer = new int[100];
  private int pathLength;

  /**
   * Builds expected-token paths from the (kind, position) pairs logged during replay. A kind at
   * the next position extends the current path. Any other position saves a copy of the current
   * path, if not already saved, and then continues from that position. Example: positions 1, 2, 3
   * build [a, b, c]; a new kind d at position 2 saves [a, b, c] and leaves [a, d].
   */
  private void recordPath(int kind, int index) {
    // Positions beyond the 100-slot buffer are ignored.
    if (index >= 100)
      return;
    if (index == pathLength + 1) {
      pathBuffer[pathLength++] = kind;
    } else if (pathLength == 0) {
      return;
    } else {
      currentPath = new int[pathLength];
      for (int i = 0; i < pathLength; i++)
        currentPath[i] = pathBuffer[i];
      boolean pathExists = false;
      Enumeration paths = seenPaths.elements();
      while (paths.hasMoreElements()) {
        int[] path = (int[]) paths.nextElement();
        if (path.length == currentPath.length) {
          pathExists = true;
          for (int i = 0; i < currentPath.length; i++) {
            if (path[i] != currentPath[i]) {
              pathExists = false;
              break;
            }
          }
          if (pathExists)
            break;
        }
      }
      if (!pathExists)
        seenPaths.addElement(currentPath);
      // Position 0 only flushes the current path without starting a new one; buildParseError uses
      // this at the end.
      if (index != 0) {
        pathBuffer[(pathLength = index) - 1] = kind;
      }
    }
  }

  /**
   * Builds the error for the current token. It lists the kind that consume expected, every kind
   * accepted by a choice point reached at this token, and multi-token paths replayed from
   * lookaheads that reached past it.
   */
  public ParseException buildParseError() {
    seenPaths.removeAllElements();
    // 176 slots cover kinds 0 to 175. A bit above 15 in tokenSetF would index past the end.
    boolean[] expectedTokens = new boolean[176];
    for (int i = 0; i < 176; i++)
      expectedTokens[i] = false;
    if (expectedToken >= 0) {
      expectedTokens[expectedToken] = true;
      expectedToken = -1;
    }
    // Only choice points whose recorded tokenIndex equals the current one took their default at
    // the failing token.
    for (int i = 0; i < 120; i++) {
      if (expectedKinds[i] == tokenIndex) {
        for (int j = 0; j < 32; j++) {
          if ((tokenSetA[i] & (1 << j)) != 0) {
            expectedTokens[j] = true;
          }
          if ((tokenSetB[i] & (1 << j)) != 0) {
            expectedTokens[32 + j] = true;
          }
          if ((tokenSetC[i] & (1 << j)) != 0) {
            expectedTokens[64 + j] = true;
          }
          if ((tokenSetD[i] & (1 << j)) != 0) {
            expectedTokens[96 + j] = true;
          }
          if ((tokenSetE[i] & (1 << j)) != 0) {
            expectedTokens[128 + j] = true;
          }
          if ((tokenSetF[i] & (1 << j)) != 0) {
            expectedTokens[160 + j] = true;
          }
        }
      }
    }
    // Each single expected kind becomes a one-element path.
    for (int i = 0; i < 176; i++) {
      if (expectedTokens[i]) {
        currentPath = new int[1];
        currentPath[0] = i;
        seenPaths.addElement(currentPath);
      }
    }
    pathLength = 0;
    // Replays the lookaheads that reached beyond the current token, recording the kinds they
    // tried.
    runChoiceLookahead();
    recordPath(0, 0);
    int[][] paths = new int[seenPaths.size()][];
    for (int i = 0; i < seenPaths.size(); i++)
      paths[i] = (int[]) seenPaths.elementAt(i);
    return new ParseException(tokenHead, paths, tokenNames);
  }

  public final void beginLookahead() {
  }

  public final void endLookahead() {
  }

  /**
   * Replays each recorded lookahead whose furthest token lies beyond the current position,
   * starting from its saved token and depth, so scanToken can log the kinds it would have
   * accepted.
   */
  private final void runChoiceLookahead() {
    recording = true;
    for (int i = 0; i < 48; i++) {
      JJCalls p = jj2Table[i];
      do {
        // Records at or behind the current position cannot explain the failure and may have had
        // their start token released.
        if (p.gen > tokenIndex) {
          scanDepth = p.arg;
          scanHead = scanPos = p.first;
          switch (i) {
          case 0:
            scanEmptyStatement();
            break;
          case 1:
            scanBlockStmt();
            break;
          case 2:
            scanFieldDecl();
            break;
          case 3:
            scanAssertion();
            break;
          case 4:
            scanSynchronized();
            break;
          case 5:
            scanSwitchBody();
            break;
          case 6:
            scanStatementExpr();
            break;
          case 7:
            scanDotNotation();
            break;
          case 8:
            scanCompoundOrIdent();
            break;
          case 9:
            scanOpenParen();
            break;
          case 10:
            scanLabelStatement();
            break;
          case 11:
            scanModifierSeq2();
            break;
          case 12:
            scanArrayDeclEnd();
            break;
          case 13:
            scanAbstractOp();
            break;
          case 14:
            scanLabelOrFor();
            break;
          case 15:
            scanAssignment();
            break;
          case 16:
            scanParamsTail();
            break;
          case 17:
            scanParenOrLiteral();
            break;
          case 18:
            scanExpressionOrType();
            break;
          case 19:
            scanBitXor();
            break;
          case 20:
            scanBitAnd();
            break;
          case 21:
            scanExpressionTail();
            break;
          case 22:
            scanCastPrefixOp();
            break;
          case 23:
            scanAddOp();
            break;
          case 24:
            scanUnaryBinary();
            break;
          case 25:
            scanSuperCall();
            break;
          case 26:
            scanThisCall();
            break;
          case 27:
            scanPrimaryRelational();
            break;
          case 28:
            scanInfixOp();
            break;
          case 29:
            scanSwitchCase();
            break;
          case 30:
            scanOperatorKeyword();
            break;
          case 31:
            scanCaseSwitch();
            break;
          case 32:
            scanTypeModifiers();
            break;
          case 33:
            scanImportOrStatic();
            break;
          case 34:
            scanShiftOp();
            break;
          case 35:
            scanCharLiteral();
            break;
          case 36:
            scanCompoundStmt();
            break;
          case 37:
            scanInstanceof();
            break;
          case 38:
            scanTypeOrExpr();
            break;
          case 39:
            scanBracketOpen();
            break;
          case 40:
            scanGreater();
            break;
          case 41:
            scanFieldAccess();
            break;
          case 42:
            scanStringLiteral();
            break;
          case 43:
            scanInitialiser();
            break;
          case 44:
            scanForEachLabel();
            break;
          case 45:
            scanSwitchLabel();
            break;
          case 46:
            scanBracketPair();
            break;
          case 47:
            scanPlusMinus();
            break;
          default:
            break;
          }
        }
        p = p.next;
      } while (p != null);
    }
    recording = false;
  }

  /**
   * Stores where this lookahead started and how far it reached. A stale record (gen not beyond
   * tokenIndex) is reused, and a new one is appended only when all are live.
   */
  private final void recordChoice(int index, int gen) {
    JJCalls p = jj2Table[index];
    while (p.gen > tokenIndex) {
      if (p.next == null) {
        p = p.next = new JJCalls();
        break;
      }
      p = p.next;
    }
    // gen is the tokenIndex of the furthest token the scan reached. Example: tokenIndex 10, limit
    // 2, depth left 1 gives 11. With limit Integer.MAX_VALUE the sum first wraps around, and
    // subtracting the remaining depth wraps it back to the same exact count.
    p.gen = tokenIndex + gen - scanDepth;
    p.first = tokenHead;
    p.arg = gen;
  }
}
