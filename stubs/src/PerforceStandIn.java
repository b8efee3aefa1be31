// Stand-in for a Perforce server: listens on loopback and keeps a depot folder. Each depot path is
// a folder holding the project's files by revision (<revision>.vpp, <revision>.dif, <revision>.mmh)
// and, while someone holds its lock, a file "lock" naming the workspace. It answers PerforceService's
// requests (one line of tab-separated fields a connection): trylock, lock, querylock, latest, export.
// Start: java stubs/src/PerforceStandIn.java DEPOT_FOLDER [port]   (default port 1666; 0 a free one)

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Perforce server stand-in: project files by revision, lock holders, and export of a revision.
 */
public class PerforceStandIn implements Runnable {

    private final File depot;

    private final ServerSocket server;

    public PerforceStandIn(File depot, int port) throws IOException {
        this.depot = depot;
        this.server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    public static PerforceStandIn start(File depot, int port) throws IOException {
        PerforceStandIn standIn = new PerforceStandIn(depot, port);
        Thread thread = new Thread(standIn, "PerforceStandIn");
        thread.setDaemon(true);
        thread.start();
        return standIn;
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
    }

    public static void main(String[] args) throws IOException {
        PerforceStandIn standIn = new PerforceStandIn(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 1666);
        System.out.println("PerforceStandIn listening on port " + standIn.getPort());
        standIn.run();
    }

    public void run() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                answer(socket);
            } catch (IOException e) {
                if (!server.isClosed()) {
                    System.err.println("PerforceStandIn: " + e);
                }
            }
        }
    }

    private void answer(Socket socket) throws IOException {
        String[] f = readLine(socket.getInputStream()).split("\t", -1);
        System.out.println("PerforceStandIn: " + String.join(" ", f));
        OutputStream out = socket.getOutputStream();
        File folder = new File(depot, f[1]);
        File lock = new File(folder, "lock");
        String holder = lock.exists() ? Files.readString(lock.toPath()).trim() : "";
        String holderWorkspace = holder.split(" ")[0];
        synchronized (this) {
            switch (f[0]) {
            case "trylock":
                reply(out, "ok", String.valueOf(holder.isEmpty() || holderWorkspace.equals(f[2])));
                break;
            case "lock":
                if (!holder.isEmpty() && !holderWorkspace.equals(f[2])) {
                    reply(out, "error", "Locked by " + holder);
                } else {
                    folder.mkdirs();
                    Files.writeString(lock.toPath(), f[2] + ("true".equals(f[3]) ? " (opened for edit)" : ""));
                    reply(out, "ok", "");
                }
                break;
            case "querylock":
                reply(out, "ok", holder.isEmpty() ? "" : "Locked by " + holder);
                break;
            case "latest":
                reply(out, "ok", String.valueOf(latest(folder)));
                break;
            case "export":
                int revision = Integer.parseInt(f[3]);
                File file = new File(folder, (revision == 0 ? latest(folder) : revision) + "." + f[2]);
                if (!file.isFile()) {
                    reply(out, "error", f[1] + "#" + revision + " (" + f[2] + ") - no such file");
                } else {
                    byte[] data = Files.readAllBytes(file.toPath());
                    reply(out, "ok", String.valueOf(data.length));
                    out.write(data);
                }
                break;
            default:
                reply(out, "error", "Unknown request " + f[0]);
            }
        }
        out.flush();
    }

    private static int latest(File folder) {
        int latest = 0;
        String[] names = folder.list();
        for (int i = 0; names != null && i < names.length; i++) {
            String number = names[i].replaceFirst("\\..*$", "");
            if (number.matches("[0-9]+")) {
                latest = Math.max(latest, Integer.parseInt(number));
            }
        }
        return latest;
    }

    private static void reply(OutputStream out, String status, String text) throws IOException {
        out.write((status + "\t" + text + "\n").getBytes(StandardCharsets.UTF_8));
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b >= 0 && b != '\n'; b = in.read()) {
            line.write(b);
        }
        return new String(line.toByteArray(), StandardCharsets.UTF_8);
    }
}
