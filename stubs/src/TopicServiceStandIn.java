// Stand-in for the team server's topic service: listens on loopback and keeps, in memory, a board
// per model and diagram id with its topics and their messages, what each user has read, and who
// watches each board; it answers the client's form posts (/topics, /post, /messages, /reply,
// /watch) with one record a line, fields URL-encoded and separated by tabs.
// Start: java stubs/src/TopicServiceStandIn.java [port]   (default port 8480; 0 picks a free one)

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Topic service stand-in: boards, topics, messages, unread counts and watching, per user.
 */
public class TopicServiceStandIn {

    static class Board {
        int id;
        final List<Topic> topics = new ArrayList<>();
        final Set<String> watchers = new HashSet<>();
    }

    static class Topic {
        int id;
        String subject, elements;
        int x, y;
        final List<String[]> messages = new ArrayList<>();
        final Map<String, Integer> read = new HashMap<>();
        long date;
    }

    private final Map<String, Board> boards = new HashMap<>();
    private final Map<Integer, Board> boardsById = new HashMap<>();
    private final Map<Integer, Topic> topics = new HashMap<>();
    private int nextId = 1;

    public static HttpServer start(int port) throws IOException {
        TopicServiceStandIn service = new TopicServiceStandIn();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", service::answer);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8480);
        System.out.println("TopicServiceStandIn listening on port " + server.getAddress().getPort());
    }

    private synchronized void answer(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String user = p.get("user");
        StringBuilder out = new StringBuilder();
        int status = 200;
        switch (exchange.getRequestURI().getPath()) {
        case "/topics": {
            Board board = board(p.get("model"), p.get("diagram"));
            int unread = 0;
            for (Topic t : board.topics) {
                unread += unread(t, user);
            }
            line(out, board.id, board.watchers.contains(user), unread);
            for (int i = board.topics.size() - 1; i >= 0; i--) {
                topicLine(out, board.topics.get(i), user);
            }
            break;
        }
        case "/post": {
            Board board = board(p.get("model"), p.get("diagram"));
            Topic t = new Topic();
            t.id = nextId++;
            t.subject = p.get("subject");
            t.elements = p.get("elements");
            t.x = Integer.parseInt(p.get("x"));
            t.y = Integer.parseInt(p.get("y"));
            topics.put(t.id, t);
            board.topics.add(t);
            add(t, user, p.get("text"));
            topicLine(out, t, user);
            break;
        }
        case "/messages": {
            Topic t = topics.get(Integer.valueOf(p.get("topic")));
            if (t == null) {
                status = 404;
                break;
            }
            for (String[] m : t.messages) {
                line(out, (Object[]) m);
            }
            t.read.put(user, t.messages.size());
            break;
        }
        case "/reply": {
            Topic t = topics.get(Integer.valueOf(p.get("topic")));
            if (t == null) {
                status = 404;
                break;
            }
            line(out, (Object[]) add(t, user, p.get("text")));
            break;
        }
        case "/watch": {
            Board board = boardsById.get(Integer.valueOf(p.get("board")));
            if (board == null) {
                status = 404;
                break;
            }
            if (Boolean.parseBoolean(p.get("on"))) {
                board.watchers.add(user);
            } else {
                board.watchers.remove(user);
            }
            line(out, "ok");
            break;
        }
        default:
            status = 404;
        }
        byte[] body = out.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    private Board board(String model, String diagram) {
        Board board = boards.get(model + "/" + diagram);
        if (board == null) {
            board = new Board();
            board.id = nextId++;
            boards.put(model + "/" + diagram, board);
            boardsById.put(board.id, board);
        }
        return board;
    }

    /** Adds a message by the user, who has then read the whole topic. */
    private String[] add(Topic t, String user, String text) {
        t.date = System.currentTimeMillis();
        String[] m = {String.valueOf(nextId++), user, text, String.valueOf(t.date)};
        t.messages.add(m);
        t.read.put(user, t.messages.size());
        return m;
    }

    private static int unread(Topic t, String user) {
        return t.messages.size() - t.read.getOrDefault(user, 0);
    }

    /** A topic as listed: its author is who wrote its last message. */
    private static void topicLine(StringBuilder out, Topic t, String user) {
        String last = t.messages.get(t.messages.size() - 1)[1];
        line(out, t.id, t.subject, last, last, t.messages.size(), unread(t, user), t.date, t.elements, t.x, t.y);
    }

    private static void line(StringBuilder out, Object... fields) {
        for (int i = 0; i < fields.length; i++) {
            out.append(i == 0 ? "" : "\t").append(URLEncoder.encode(String.valueOf(fields[i]), StandardCharsets.UTF_8));
        }
        out.append('\n');
    }
}
