package app.ui;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * HTTP connection to a licence server: each request posts its parameters as a form to a servlet
 * path and reads the plain-text answer ("false" is a refusal). Connections follow the JVM's proxy
 * settings, which ProxySettingsManager sets for the duration of a call.
 */
public class ServerConnection {

    /**
     * Thirty seconds, used by sendForString for connecting and for reading each.
     */
    private static final int DEFAULT_TIMEOUT = 30000;

    private final String host;

    private final int port;

    private final List decorators = new ArrayList();

    public ServerConnection(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public void addDecorator(RequestDecorator decorator) {
        decorators.add(decorator);
    }

    /**
     * Posts the parameters and the extra properties; returns the server's answer, or throws when
     * the server cannot be reached within the timeout (milliseconds).
     */
    public String sendWithTimeout(String path, Hashtable params, int timeout, Properties extra) throws IOException {
        // A copy, so the caller's table is not changed. An extra property replaces a parameter of
        // the same key.
        Hashtable all = new Hashtable(params);
        if (extra != null)
            all.putAll(extra);
        return post(path, all, timeout);
    }

    /**
     * True only when the server answers "true"; a refusal or a failed connection gives false.
     */
    public boolean sendForBoolean(String path, Hashtable params) {
        // Boolean.valueOf gives true only for "true" in any case, and false for null.
        return Boolean.valueOf(sendForString(path, params)).booleanValue();
    }

    /**
     * The server's answer, or null when it cannot be reached.
     */
    public String sendForString(String path, Hashtable params) {
        try {
            return post(path, params, DEFAULT_TIMEOUT);
        }
        catch (IOException e) {
            // Logged and turned into null, so callers must check for null.
            Logger.error(e);
            return null;
        }
    }

    private String post(String path, Hashtable params, int timeout) throws IOException {
        StringBuffer form = new StringBuffer();
        // Hashtable order is not defined, so the form fields may come in any order.
        for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            if (form.length() > 0)
                form.append('&');
            form.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"));
            form.append('=');
            form.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        // Always plain http to the given host and port; the path is used as it is.
        URL url = new URL("http", host, port, path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            // The timeout applies to connecting and to each read separately, so a whole request
            // can take longer.
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // Decorators run after the headers above, so they may replace them, and before the
            // body is sent.
            for (Iterator it = decorators.iterator(); it.hasNext();)
                ((RequestDecorator) it.next()).decorate(conn);
            OutputStream out = conn.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            // Any status other than 200 is an IOException, other 2xx codes included.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
                throw new IOException("Licence server answered " + conn.getResponseCode() + " for " + url);
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) > 0;)
                answer.write(buffer, 0, n);
            in.close();
            // Decoded as UTF-8 and trimmed, so a trailing line break does not stop "true" or
            // "false" from matching.
            return answer.toString("UTF-8").trim();
        }
        finally {
            // The connection is dropped after every request, whether it succeeded or not.
            conn.disconnect();
        }
    }
}
