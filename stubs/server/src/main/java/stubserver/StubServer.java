package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Local replacement for the servers the app calls at fixed hosts (config.example, cdn.example, ipinfo.io,
 * api.infoip.io, the S3 config hosts, time.google.com). Not part of the app: the JVM reaches it through
 * -Djdk.net.hosts.file (stubs/server/data/hosts) and trusts its certificate through -Djavax.net.ssl.trustStore.
 * It serves the files under stubs/server/data (see stubs/server/README.md) over HTTPS on 127.0.0.1:443
 * and answers SNTP on 127.0.0.1:123.
 *
 * System properties: stub.server.data (data folder, default stubs/server/data), stub.server.port (443),
 * stub.server.keystore (PKCS12 with the key; default the trust store file), stub.server.password (changeit).
 */
public final class StubServer {
    private static HttpsServer https;
    private static DatagramSocket ntp;
    /** Path prefix -> status code answered instead of the file (lets a test make one source fail). */
    private static final Map<String, Integer> failures = new ConcurrentHashMap<>();

    private StubServer() {
    }

    public static synchronized void start() throws Exception {
        if (https != null) return;
        Path data = Paths.get(System.getProperty("stub.server.data", "stubs/server/data")).toAbsolutePath();
        String keystore = System.getProperty("stub.server.keystore",
                System.getProperty("javax.net.ssl.trustStore", "target/stub-server/stub-server.p12"));
        char[] password = System.getProperty("stub.server.password", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(keystore))) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);

        InetAddress loopback = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
        HttpsServer server = HttpsServer.create(new InetSocketAddress(loopback, Integer.getInteger("stub.server.port", 443)), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            try (exchange) {
                serve(exchange, data);
            }
        });
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        https = server;
        startNtp(loopback);
    }

    public static synchronized void stop() {
        if (https != null) https.stop(0);
        if (ntp != null) ntp.close();
        https = null;
        ntp = null;
        failures.clear();
    }

    /** From now on, requests whose path starts with pathPrefix get the given status and an empty body. */
    public static void fail(String pathPrefix, int status) {
        failures.put(pathPrefix, status);
    }

    public static void reset() {
        failures.clear();
    }

    private static void serve(HttpExchange exchange, Path data) throws IOException {
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        for (Map.Entry<String, Integer> failure : failures.entrySet()) {
            if (path.startsWith(failure.getKey())) {
                exchange.sendResponseHeaders(failure.getValue(), -1);
                return;
            }
        }
        Path file = route(data, host, path);
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        byte[] body = Files.readAllBytes(file);
        String name = file.getFileName().toString();
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json"
                : name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : "image/jpeg");
        // A fixed length (never 0: that would mean chunked) makes the server send Content-Length.
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
    }

    /** The data file answering host + path, or null. */
    static Path route(Path data, String host, String path) {
        if (host.equals("ipinfo.io")) return data.resolve("ipinfo.json");
        if (host.equals("api.infoip.io")) return data.resolve("infoip.json");
        // hosting /configs-sdk28/<appId>gz_data.json and S3 /configstorage{,eu,asia}/<appId>gz_data.json
        if (path.endsWith("gz_data.json")) return data.resolve("config.json");
        String[] segments = path.split("/");
        if (Arrays.asList(segments).contains("default-home")) return data.resolve("home.json");
        // media under www/: the path itself, else its tail (the app's URL builders may insert leading segments)
        Path www = data.resolve("www");
        for (int i = 1; i < segments.length; i++) {
            Path file = www.resolve(String.join("/", Arrays.copyOfRange(segments, i, segments.length))).normalize();
            if (file.startsWith(www) && Files.isRegularFile(file)) return file;
        }
        return null;
    }

    /** SNTP server mode reply on UDP 127.0.0.1:123 (time.google.com), if that port can be bound. */
    private static void startNtp(InetAddress loopback) {
        try {
            ntp = new DatagramSocket(new InetSocketAddress(loopback, 123));
        } catch (IOException e) {
            return;
        }
        DatagramSocket socket = ntp;
        Thread thread = new Thread(() -> {
            byte[] buf = new byte[48];
            while (!socket.isClosed()) {
                try {
                    DatagramPacket request = new DatagramPacket(buf, buf.length);
                    socket.receive(request);
                    ByteBuffer reply = ByteBuffer.allocate(48);
                    long now = System.currentTimeMillis();
                    long seconds = now / 1000 + 2208988800L;
                    long timestamp = (seconds << 32) | ((now % 1000) * 0x100000000L / 1000);
                    reply.put((byte) 0x24).put((byte) 1).put((byte) 0).put((byte) -20); // LI 0, v4, server; stratum 1
                    reply.putInt(0).putInt(0).put("LOCL".getBytes());                      // root delay, dispersion, ref id
                    reply.putLong(timestamp).put(buf, 40, 8).putLong(timestamp).putLong(timestamp); // ref, originate, receive, transmit
                    socket.send(new DatagramPacket(reply.array(), 48, request.getSocketAddress()));
                } catch (IOException e) {
                    // closed by stop(), or a bad packet
                }
            }
        }, "stub-ntp");
        thread.setDaemon(true);
        thread.start();
    }

    /** Standalone: runs until killed. */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stub server on https://127.0.0.1:" + Integer.getInteger("stub.server.port", 443) + "/");
    }
}
