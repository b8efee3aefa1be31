// Stand-in for the floating-licence server (and for an HTTP proxy in front of it): listens on
// loopback and answers every request with "false", the refusal the licence client reads.
// Start: java stubs/src/LicenceServerStandIn.java [port]   (default port 8470)

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.ArrayList;
import java.util.List;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Licence server stand-in: refuses every request. The action code of each request it received
 * ("9" activate, "10" renew, "11" release, "17" status, "24" deactivate) is kept in
 * {@link #actions}.
 */
public class LicenceServerStandIn {

    public static final List<String> actions = Collections.synchronizedList(new ArrayList<String>());

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", LicenceServerStandIn::refuse);
        server.start();
        return server;
    }

    static void refuse(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        String form = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        String action = "";
        for (String pair : form.split("&")) {
            if (pair.startsWith("actionType="))
                action = URLDecoder.decode(pair.substring(11), StandardCharsets.UTF_8);
        }
        actions.add(action);
        System.out.println("refused " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " actionType=" + action);
        byte[] answer = "false".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(200, answer.length);
        OutputStream out = exchange.getResponseBody();
        out.write(answer);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8470;
        HttpServer server = start(port);
        System.out.println("Licence server stand-in refusing every request on 127.0.0.1:" + server.getAddress().getPort());
    }
}
