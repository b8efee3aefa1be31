package app.ui;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The client of the team server's topic service at a given address (http://host:port): it loads
 * a diagram's board, posts topics and replies, reads a topic's messages and sets watching, as the
 * given user. Each call is a form post to the service's path; the answer is one record a line,
 * its fields URL-encoded and separated by tabs. A failed call gives null (or false).
 */
public class TopicService {
    private final String address;

    private final String userName;

    public TopicService(String address, String userName) {
        this.address = address;
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * The board of a diagram (made on the first load), or null when the service cannot be reached.
     */
    public TopicBoard loadTopics(String modelId, String diagramId) {
        try {
            // The first record is the board (id, watching, unread count); every further record is
            // one topic.
            List records = call("topics", new String[] {"model", modelId, "diagram", diagramId});
            // An empty answer makes get(0) throw, and that ends in null like a network failure.
            String[] board = (String[]) records.get(0);
            Topic[] topics = new Topic[records.size() - 1];
            for (int i = 0; i < topics.length; i++) {
                topics[i] = topic((String[]) records.get(i + 1));
            }
            return new TopicBoard(Integer.parseInt(board[0]), Boolean.parseBoolean(board[1]), topics,
                    Integer.parseInt(board[2]));
        } catch (IOException | RuntimeException e) {
            Logger.warn(e);
            return null;
        }
    }

    public boolean setWatching(int boardId, boolean watching) {
        try {
            // The answer is not read. Only a non-200 status or a network failure gives false.
            call("watch", new String[] {"board", String.valueOf(boardId), "on", String.valueOf(watching)});
            return true;
        } catch (IOException e) {
            Logger.warn(e);
            return false;
        }
    }

    /**
     * Opens a topic on the diagram about the given shapes, or about the point when there are none.
     */
    public Topic postTopic(String modelId, String diagramId, String subject, String text, String[] elementIds, int x, int y) {
        try {
            // The service answers with the new topic as its single record.
            return topic((String[]) call("post", new String[] {"model", modelId, "diagram", diagramId, "subject", subject,
                "text", text, "elements", String.join(",", elementIds), "x", String.valueOf(x), "y", String.valueOf(y)}).get(0));
        } catch (IOException | RuntimeException e) {
            Logger.warn(e);
            return null;
        }
    }

    /**
     * The messages of a topic, oldest first; the service marks them read for the user.
     */
    public TopicMessage[] loadMessages(int topicId) {
        try {
            List records = call("messages", new String[] {"topic", String.valueOf(topicId)});
            // One message per record; an empty answer gives an empty array, not null.
            TopicMessage[] messages = new TopicMessage[records.size()];
            for (int i = 0; i < messages.length; i++) {
                messages[i] = message((String[]) records.get(i));
            }
            return messages;
        } catch (IOException | RuntimeException e) {
            Logger.warn(e);
            return null;
        }
    }

    /**
     * Replies to a topic, or to one of its messages when messageId is not -1.
     */
    public TopicMessage postReply(int topicId, int messageId, String text) {
        try {
            // A messageId of -1 is sent as the text "-1".
            return message((String[]) call("reply", new String[] {"topic", String.valueOf(topicId), "message",
                String.valueOf(messageId), "text", text}).get(0));
        } catch (IOException | RuntimeException e) {
            Logger.warn(e);
            return null;
        }
    }

    /**
     * Field order: id, subject, author id, author name, message count, unread count, time in
     * milliseconds, comma-separated shape ids, x, y. A missing field or a bad number throws, and
     * the callers turn that into null.
     */
    private static Topic topic(String[] f) {
        return new Topic(Integer.parseInt(f[0]), f[1], f[2], f[3], Integer.parseInt(f[4]), Integer.parseInt(f[5]),
                new Date(Long.parseLong(f[6])), f[7].length() == 0 ? new String[0] : f[7].split(","),
                Integer.parseInt(f[8]), Integer.parseInt(f[9]));
    }

    /**
     * Field order: id, author name, text, time in milliseconds.
     */
    private static TopicMessage message(String[] f) {
        return new TopicMessage(Integer.parseInt(f[0]), f[1], f[2], new Date(Long.parseLong(f[3])));
    }

    private List call(String path, String[] params) throws IOException {
        // The user comes first in every form. Only the values are URL-encoded, not the keys.
        StringBuilder form = new StringBuilder("user=").append(URLEncoder.encode(userName, StandardCharsets.UTF_8));
        // params alternate key and value, so its length must be even; an odd length runs past the
        // end.
        for (int i = 0; i < params.length; i += 2) {
            form.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(address + "/" + path).openConnection();
        // 5 seconds to connect and 10 to read, so an unreachable server fails the call within that
        // time.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        // Sends the form as the body of a POST.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 is a failure; the status goes into the exception message.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException(path + ": " + connection.getResponseCode() + " " + connection.getResponseMessage());
        }
        List records = new ArrayList();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                // A limit of -1 keeps trailing empty fields, so a record that ends in an empty
                // field keeps its field count.
                String[] fields = line.split("\t", -1);
                for (int i = 0; i < fields.length; i++) {
                    // Each field is decoded after the split, so encoded tabs and line breaks
                    // inside a value stay within their field.
                    fields[i] = URLDecoder.decode(fields[i], StandardCharsets.UTF_8);
                }
                records.add(fields);
            }
        }
        return records;
    }
}
