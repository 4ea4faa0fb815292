/*
 * Stand-in for RalteZo's update host: the HTTPS server that publishes the release manifest read by
 * app.update.UpdateInstaller.checkForUpdate (RalteZoBuildConfig.UPDATE_MANIFEST_URL) and the APK
 * that installUpdate downloads from the manifest's apkUrl.
 *
 *   java stubs/update-server/UpdateServer.java <port> <apk> <versionCode> [versionName] [release note]...
 *
 * Port 0 takes a free port. The server listens on the loopback address only. At start it makes its
 * own self-signed certificate (CN=localhost, SAN localhost and 127.0.0.1) with the JDK's keytool and
 * writes a trust store holding only that certificate, then prints:
 *   trust-store <path>                                (PKCS12, password "changeit")
 *   manifest https://127.0.0.1:<port>/update-manifest.json
 *   ready
 * The manifest announces versionCode, versionName, releasedAt, apkUrl, apkSizeBytes, sha256 and
 * releaseNotes; size and SHA-256 are computed from the APK file at start. The APK itself is read
 * from disk on every download, so a file changed after start no longer matches the manifest.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class UpdateServer {
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static final String MANIFEST_PATH = "/update-manifest.json";

    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.err.println("usage: java UpdateServer.java <port> <apk> <versionCode> [versionName] [release note]...");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        Path apk = Path.of(args[1]).toAbsolutePath();
        long versionCode = Long.parseLong(args[2]);
        String versionName = args.length > 3 ? args[3] : String.valueOf(versionCode);
        List<String> notes = new ArrayList<>();
        for (int i = 4; i < args.length; i++) notes.add(args[i]);

        byte[] bytes = Files.readAllBytes(apk);
        String sha256 = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(bytes));
        long size = bytes.length;
        String apkPath = "/" + apk.getFileName();
        String releasedAt = Instant.now().toString();

        Path dir = Files.createTempDirectory("raltezo-update-server");
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try (var files = Files.list(dir)) {
                files.forEach(file -> file.toFile().delete());
            } catch (IOException ignored) {
            }
            dir.toFile().delete();
        }));
        Path serverStore = dir.resolve("server.p12");
        makeCertificate(serverStore);
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(serverStore)) {
            keys.load(in, PASSWORD);
        }
        Path trustStore = dir.resolve("trust.p12");
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("update-server", keys.getCertificate("update-server"));
        try (OutputStream out = Files.newOutputStream(trustStore)) {
            trust.store(out, PASSWORD);
        }

        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            try {
                String path = exchange.getRequestURI().getPath();
                if (!"GET".equals(exchange.getRequestMethod())) {
                    send(exchange, 405, "text/plain", "method not allowed\n".getBytes(StandardCharsets.UTF_8));
                } else if (MANIFEST_PATH.equals(path)) {
                    String host = exchange.getRequestHeaders().getFirst("Host");
                    if (host == null) host = "127.0.0.1:" + server.getAddress().getPort();
                    String json = "{\n"
                            + "  \"versionCode\": " + versionCode + ",\n"
                            + "  \"versionName\": " + quote(versionName) + ",\n"
                            + "  \"releasedAt\": " + quote(releasedAt) + ",\n"
                            + "  \"apkUrl\": " + quote("https://" + host + apkPath) + ",\n"
                            + "  \"apkSizeBytes\": " + size + ",\n"
                            + "  \"sha256\": " + quote(sha256) + ",\n"
                            + "  \"releaseNotes\": [" + String.join(", ", notes.stream().map(UpdateServer::quote).toList()) + "]\n"
                            + "}\n";
                    send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
                } else if (apkPath.equals(path)) {
                    send(exchange, 200, "application/vnd.android.package-archive", Files.readAllBytes(apk));
                } else {
                    send(exchange, 404, "text/plain", "not found\n".getBytes(StandardCharsets.UTF_8));
                }
            } finally {
                exchange.close();
            }
        });
        server.start();
        int boundPort = server.getAddress().getPort();
        System.out.println("trust-store " + trustStore);
        System.out.println("manifest https://127.0.0.1:" + boundPort + MANIFEST_PATH);
        System.out.println("ready");
        System.out.flush();
    }

    /** A fresh RSA key and self-signed certificate for localhost, made by the JDK's keytool. */
    private static void makeCertificate(Path store) throws IOException, InterruptedException {
        String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "update-server",
                "-keyalg", "RSA", "-keysize", "2048", "-validity", "30", "-dname", "CN=localhost",
                "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", store.toString(), "-storepass", new String(PASSWORD))
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        if (process.waitFor() != 0) throw new IOException("keytool failed to make the server certificate");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String quote(String value) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : value.toCharArray()) {
            switch (c) {
                case '"' -> sb.append("\\\"");
                case '\\' -> sb.append("\\\\");
                case '\n' -> sb.append("\\n");
                case '\r' -> sb.append("\\r");
                case '\t' -> sb.append("\\t");
                default -> {
                    if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
                }
            }
        }
        return sb.append('"').toString();
    }
}
