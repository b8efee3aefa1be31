// Stand-in for the log decoding service (decoder.example) that the log viewer's Decode button posts
// to. It runs on loopback as an https proxy: the viewer's JVM is pointed at it with
// -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=<port> and trusts its certificate through the trust
// store it writes. It reads the request zip (loginKey, content) and answers with a zip holding the
// content it was sent; it decodes nothing.
//
// Start: java stubs/src/DecodeServiceStub.java [port] [folder]
// (port 8443 and folder stubs/target/decode by default; port 0 picks a free one). The folder gets
// server.p12 (its key, made with the JDK's keytool on first start) and trust.p12 (the trust store
// for the viewer, password "changeit"). It prints one line naming the port once it listens, then
// one line per request served.

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Loopback stand-in of the log decoding service: an https proxy for the one host that echoes the
 * posted log content back in a zip.
 */
public class DecodeServiceStub {

	static final String HOST = "decoder.example";
	static final String PATH = "/logfile/decode";
	static final char[] PASSWORD = "changeit".toCharArray();

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
		File folder = new File(args.length > 1 ? args[1] : "stubs/target/decode");
		SSLContext context = makeContext(folder);
		ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		System.out.println("decode stand-in: https proxy on 127.0.0.1 port " + server.getLocalPort()
				+ ", trust store " + new File(folder, "trust.p12").getPath());
		System.out.flush();
		while (true) {
			Socket socket = server.accept();
			Thread thread = new Thread(() -> serve(context, socket));
			thread.setDaemon(true);
			thread.start();
		}
	}

	/** Loads the key store, making it and the matching trust store with keytool on first start. */
	static SSLContext makeContext(File folder) throws Exception {
		File keys = new File(folder, "server.p12");
		if (!keys.exists()) {
			folder.mkdirs();
			File cert = new File(folder, "server.cer");
			keytool("-genkeypair", "-alias", "decoder", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
					"-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST, "-storetype", "PKCS12",
					"-keystore", keys.getPath(), "-storepass", "changeit");
			keytool("-exportcert", "-alias", "decoder", "-keystore", keys.getPath(), "-storepass", "changeit",
					"-file", cert.getPath());
			new File(folder, "trust.p12").delete();
			keytool("-importcert", "-noprompt", "-alias", "decoder", "-file", cert.getPath(), "-storetype", "PKCS12",
					"-keystore", new File(folder, "trust.p12").getPath(), "-storepass", "changeit");
		}
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keys)) {
			store.load(in, PASSWORD);
		}
		KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		factory.init(store, PASSWORD);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(factory.getKeyManagers(), null, null);
		return context;
	}

	static void keytool(String... args) throws Exception {
		String[] command = new String[args.length + 1];
		command[0] = new File(System.getProperty("java.home"), "bin/keytool").getPath();
		System.arraycopy(args, 0, command, 1, args.length);
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		if (process.waitFor() != 0)
			throw new IOException("keytool failed: " + output);
	}

	/** Answers one CONNECT to the service's host, then one request inside the TLS tunnel. */
	static void serve(SSLContext context, Socket socket) {
		try (Socket plain = socket) {
			InputStream in = plain.getInputStream();
			OutputStream out = plain.getOutputStream();
			String[] request = readHead(in);
			if (request == null)
				return;
			if (!request[0].startsWith("CONNECT " + HOST + ":443 ")) {
				out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
				out.flush();
				return;
			}
			out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
			out.flush();
			try (SSLSocket tls = (SSLSocket) context.getSocketFactory().createSocket(plain, HOST, 443, true)) {
				tls.setUseClientMode(false);
				answer(tls.getInputStream(), tls.getOutputStream());
			}
		} catch (Exception e) {
			System.out.println("decode stand-in: " + e);
		}
	}

	/** Reads a POST of the request zip and writes back a zip holding its content entry. */
	static void answer(InputStream in, OutputStream out) throws IOException {
		String[] head = readHead(in);
		if (head == null)
			return;
		int length = -1;
		for (int i = 1; i < head.length; i++)
			if (head[i].toLowerCase().startsWith("content-length:"))
				length = Integer.parseInt(head[i].substring(15).trim());
		if (!head[0].startsWith("POST " + PATH + " ") || length < 0) {
			reply(out, "400 Bad Request", new byte[0]);
			return;
		}
		byte[] body = in.readNBytes(length);
		String loginKey = null;
		byte[] content = null;
		try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(body))) {
			for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
				if ("loginKey".equals(entry.getName()))
					loginKey = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
				else if ("content".equals(entry.getName()))
					content = zip.readAllBytes();
			}
		}
		if (loginKey == null || content == null) {
			reply(out, "400 Bad Request", new byte[0]);
			return;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			zip.putNextEntry(new ZipEntry("content"));
			zip.write(content);
			zip.closeEntry();
		}
		reply(out, "200 OK", bytes.toByteArray());
		System.out.println("decode stand-in: loginKey " + loginKey + ", content " + content.length + " bytes");
		System.out.flush();
	}

	static void reply(OutputStream out, String status, byte[] body) throws IOException {
		String head = "HTTP/1.1 " + status + "\r\nContent-Type: application/zip\r\nContent-Length: " + body.length
				+ "\r\nConnection: close\r\n\r\n";
		out.write(head.getBytes(StandardCharsets.ISO_8859_1));
		out.write(body);
		out.flush();
	}

	/** Reads a request line and its header lines up to the blank line; null at end of stream. */
	static String[] readHead(InputStream in) throws IOException {
		List<String> lines = new ArrayList<>();
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		for (int b = in.read(); b != -1; b = in.read()) {
			if (b != '\n') {
				if (b != '\r')
					line.write(b);
				continue;
			}
			if (line.size() == 0) {
				if (lines.isEmpty())
					continue;
				return lines.toArray(new String[0]);
			}
			lines.add(line.toString(StandardCharsets.ISO_8859_1));
			line.reset();
		}
		return null;
	}

}
