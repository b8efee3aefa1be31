/*
 * Stand-in for the product update server, for tests and tries on loopback. It answers as an HTTP
 * proxy (point http.proxyHost/http.proxyPort at it) and as a server:
 *   any page ending in ".jsp" (the product update pages) -> <storageserver><server address=
 *       "http://127.0.0.1:PORT/"/></storageserver>, naming this stand-in as the storage server;
 *   any other path -> the file at that path under the folder it is given, such as
 *       resources/vpupdateinfo.xml (<productinfo version="..." build="..."/>) and
 *       update/BUILD.zip (the update package).
 * Run: java stubs/src/UpdateServer.java FOLDER [PORT [BYTES_PER_SECOND]]
 * It prints "UpdateServer listening on port N", then one line per request.
 */

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class UpdateServer {

	public static void main(String[] args) throws IOException {
		final File folder = new File(args[0]).getCanonicalFile();
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
		final long rate = args.length > 2 ? Long.parseLong(args[2]) : 0;

		final HttpServer server = HttpServer.create(new InetSocketAddress(
				InetAddress.getLoopbackAddress(), port), 0);
		final int actualPort = server.getAddress().getPort();
		server.createContext("/", exchange -> {
			try {
				serve(exchange, folder, actualPort, rate);
			} catch (IOException e) {
				System.out.println("aborted " + exchange.getRequestURI() + ": " + e);
			} finally {
				exchange.close();
			}
		});
		server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
		server.start();
		System.out.println("UpdateServer listening on port " + actualPort);
		System.out.flush();
	}

	static void serve(HttpExchange exchange, File folder, int port, long rate)
			throws IOException {
		String path = exchange.getRequestURI().getPath();
		System.out.println("request " + exchange.getRequestURI());
		System.out.flush();

		if (path.endsWith(".jsp")) {
			byte[] page = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
					+ "<storageserver><server address=\"http://127.0.0.1:" + port
					+ "/\"/></storageserver>\n").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/xml");
			exchange.sendResponseHeaders(200, page.length);
			exchange.getResponseBody().write(page);
			return;
		}

		File file = new File(folder, path).getCanonicalFile();
		if (!file.toPath().startsWith(folder.toPath()) || !file.isFile()) {
			exchange.sendResponseHeaders(404, -1);
			return;
		}

		exchange.sendResponseHeaders(200, file.length());
		OutputStream out = exchange.getResponseBody();
		InputStream in = Files.newInputStream(file.toPath());
		try {
			byte[] buffer = new byte[rate > 0 ? (int) Math.max(1, Math.min(8192, rate / 10)) : 8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
				if (rate > 0) {
					out.flush();
					try {
						Thread.sleep(n * 1000L / rate);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		} finally {
			in.close();
		}
	}
}
