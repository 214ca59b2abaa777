/* Stands in for Qiniu's storage service: the zone query at https://uc.qbox.me/v2/query and the form upload
   ("POST /" on the up host that answer names) that com.qiniu.android.storage.UploadManager uses. */
package qiniustub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchProviderException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * The SDK reaches uc.qbox.me through the JVM's https.proxyHost/https.proxyPort: this proxy listens on
 * 127.0.0.1:https.proxyPort, accepts CONNECT uc.qbox.me:443 only and serves TLS with the keystore named by
 * qiniustub.keystore (else target/qiniustub/uc.p12); the client must trust it (javax.net.ssl.trustStore).
 * The zone answer names one upload port for the whole JVM, as the SDK caches it per JVM.
 */
public class QiniuServer {
    /** Folder of the stored files; set once per JVM, so every class loader (Robolectric sandbox) shares it. */
    private static final String DIR = "qiniustub.dir";
    private static final char[] PASS = "qiniustub".toCharArray();
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static int reqid;

    /** Starts the proxy and the upload server once per JVM; later calls do nothing. */
    public static synchronized void start() {
        if (System.getProperty(DIR) != null) return;
        try {
            HttpServer up = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            up.createContext("/", QiniuServer::upload);
            String host = "\"127.0.0.1:" + up.getAddress().getPort() + "\"";
            // Qiniu's zone query names its own upload domains; here every host list holds the one
            // local upload server, so all SDK uploads in this JVM land in this process.
            byte[] zone = ("{\"ttl\":86400,\"up\":{\"acc\":{\"main\":[" + host + "]},\"src\":{\"main\":[" + host
                    + "]},\"old_acc\":{\"main\":[" + host + "]},\"old_src\":{\"main\":[" + host + "]}}}")
                    .getBytes(StandardCharsets.UTF_8);
            SSLSocketFactory tls = tls();
            ServerSocket proxy = new ServerSocket(Integer.parseInt(System.getProperty("https.proxyPort")), 50,
                    InetAddress.getByName("127.0.0.1"));
            // Unlike a real bucket, the stored files sit in a temporary folder that is deleted
            // when the JVM exits.
            Path dir = Files.createTempDirectory("qiniustub");
            dir.toFile().deleteOnExit();
            System.setProperty(DIR, dir.toString());
            up.start();
            Thread t = new Thread(() -> {
                while (true) {
                    try {
                        Socket s = proxy.accept();
                        new Thread(() -> connect(s, tls, zone)).start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "qiniustub-proxy");
            t.setDaemon(true);
            t.start();
        } catch (Exception e) {
            throw new IllegalStateException("qiniustub: cannot start (https.proxyPort set? keystore made?)", e);
        }
    }

    /** The bytes stored under key, or null. */
    public static byte[] file(String key) throws IOException {
        Path p = path(key);
        return p != null && Files.exists(p) ? Files.readAllBytes(p) : null;
    }

    private static Path path(String key) {
        String dir = System.getProperty(DIR);
        return dir == null ? null : Paths.get(dir, Base64.getUrlEncoder().encodeToString(key.getBytes(StandardCharsets.UTF_8)));
    }

    private static SSLSocketFactory tls() throws Exception {
        String file = System.getProperty("qiniustub.keystore", "target/qiniustub/uc.p12");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            ks.load(in, PASS);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS);
        SSLContext c;
        try {
            c = SSLContext.getInstance("TLS", "Conscrypt"); // under Robolectric the JDK's own provider fails
        } catch (NoSuchProviderException e) {
            c = SSLContext.getInstance("TLS");
        }
        c.init(kmf.getKeyManagers(), null, null);
        return c.getSocketFactory();
    }

    private static void connect(Socket s, SSLSocketFactory tls, byte[] zone) {
        try (Socket c = s) {
            OutputStream out = c.getOutputStream();
            if (!head(c.getInputStream()).startsWith("CONNECT uc.qbox.me:443 ")) {
                out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            try (SSLSocket t = (SSLSocket) tls.createSocket(c, "uc.qbox.me", 443, true)) {
                t.setUseClientMode(false);
                // The real uc.qbox.me serves more than the zone query; here every other path gets
                // 404.
                boolean query = head(t.getInputStream()).startsWith("GET /v2/query?");
                byte[] body = query ? zone : "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
                OutputStream o = t.getOutputStream();
                o.write(((query ? "HTTP/1.1 200 OK" : "HTTP/1.1 404 Not Found") + "\r\nContent-Type: application/json\r\nContent-Length: "
                        + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                o.write(body);
                o.flush();
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    /** Reads a request head byte by byte (nothing past it) and returns its first line. */
    private static String head(InputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int ch; !b.toString().endsWith("\r\n\r\n") && (ch = in.read()) >= 0; ) b.append((char) ch);
        return b.toString();
    }

    private static void upload(HttpExchange x) throws IOException {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = x.getRequestBody().read(buf)) > 0; ) all.write(buf, 0, n);
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        Map<String, byte[]> f = new HashMap<>();
        if (x.getRequestMethod().equals("POST") && type.contains("boundary=")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : new String(all.toByteArray(), StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher m = NAME.matcher(part);
                if (h > 0 && m.find() && m.start() < h && part.endsWith("\r\n"))
                    f.put(m.group(1), part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        int code = 200;
        String answer;
        byte[] data = f.get("file");
        CRC32 crc = new CRC32();
        if (data != null) crc.update(data);
        if (data == null || !f.containsKey("token")) {
            code = 400;
            answer = "{\"error\":\"no file or token\"}";
        } else if (new String(f.get("token"), StandardCharsets.UTF_8).split(":").length != 3) {
            code = 401;
            answer = "{\"error\":\"bad token\"}";
        } else if (f.containsKey("crc32") && !new String(f.get("crc32"), StandardCharsets.UTF_8).equals(String.valueOf(crc.getValue()))) {
            code = 406;
            answer = "{\"error\":\"crc32 not match\"}";
        } else {
            String hash = etag(data);
            String key = f.containsKey("key") ? new String(f.get("key"), StandardCharsets.UTF_8) : hash;
            // Qiniu refuses a key that already exists unless the policy allows overwriting; here
            // the file is simply replaced.
            Files.write(path(key), data);
            path(key).toFile().deleteOnExit();
            // A returnBody or callback in the token's put policy is ignored; the answer always
            // holds just the key and the hash.
            answer = "{\"key\":\"" + key.replace("\\", "\\\\").replace("\"", "\\\"") + "\",\"hash\":\"" + hash + "\"}";
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json");
        x.getResponseHeaders().set("X-Reqid", "qiniustub-" + (++reqid));
        x.sendResponseHeaders(code, out.length);
        x.getResponseBody().write(out);
        x.close();
    }

    /** Qiniu's file hash: SHA-1 of the data (0x16), or of its 4 MB blocks' SHA-1s (0x96), URL-safe Base64. */
    private static String etag(byte[] data) {
        try {
            int block = 4 << 20;
            ByteArrayOutputStream sums = new ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += block)
                sums.write(sha1(data, i, Math.min(block, data.length - i)));
            byte[] sum = data.length <= block ? sha1(data, 0, data.length) : sha1(sums.toByteArray(), 0, sums.size());
            byte[] tag = new byte[21];
            tag[0] = (byte) (data.length <= block ? 0x16 : 0x96);
            System.arraycopy(sum, 0, tag, 1, 20);
            return Base64.getUrlEncoder().encodeToString(tag);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] sha1(byte[] b, int off, int len) throws Exception {
        MessageDigest d = MessageDigest.getInstance("SHA-1");
        d.update(b, off, len);
        return d.digest();
    }
}
