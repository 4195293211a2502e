/*
 * Stand-in for the content server that the app's fixed hosts name (status-media.example,
 * media-host.example, status-videos.example, assets.example): a small static-file HTTP server over
 * one folder. It also answers proxy-style requests ("GET http://host/path"), so the JVM settings
 * http.proxyHost / http.proxyPort point every http:// URL of the app at it while the URLs in the
 * code stay as they are. https:// URLs (the content zips) reach the same folder through a CONNECT
 * tunnel (https.proxyHost / https.proxyPort) to an HTTPS side whose certificate, made with keytool
 * for these hosts, only this JVM trusts. Every host is served from the same folder. See README.md.
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class ContentServer {
    private static final String HOSTS = "dns:assets.example,dns:status-media.example,dns:media-host.example,dns:status-videos.example";
    private static SSLContext tls;
    private static String trustStore;

    private final File root;
    private final HttpServer server;
    private final HttpsServer secure;
    private final ServerSocket tunnel;
    private final Set<Socket> tunnelled = ConcurrentHashMap.newKeySet();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Port 0 takes a free one; getPort() tells which. The CONNECT tunnel takes the next one
     * (getTunnelPort()).
     */
    public ContentServer(File root, int port) throws IOException {
        this.root = root.getCanonicalFile();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(executor);
        secure = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        secure.setHttpsConfigurator(new HttpsConfigurator(tls()));
        secure.createContext("/", this::serve);
        secure.setExecutor(executor);
        tunnel = new ServerSocket(port == 0 ? 0 : port + 1, 50, loopback);
    }

    /**
     * One key and certificate for the hosts per JVM, made by the JDK's keytool; the context both
     * presents it and trusts it.
     */
    private static synchronized SSLContext tls() throws IOException {
        if (tls != null) {
            return tls;
        }
        File store = File.createTempFile("content-server", ".p12");
        store.delete();
        store.deleteOnExit();
        char[] password = UUID.randomUUID().toString().toCharArray();
        try {
            Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                    "-genkeypair", "-alias", "content", "-keyalg", "EC", "-groupname", "secp256r1",
                    "-dname", "CN=assets.example", "-ext", "SAN=" + HOSTS, "-validity", "2",
                    "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", new String(password))
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, password);
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, password);
            TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagers.init(keys);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
            tls = context;
            trustStore = "-Djavax.net.ssl.trustStore=" + store + " -Djavax.net.ssl.trustStoreType=PKCS12"
                    + " -Djavax.net.ssl.trustStorePassword=" + new String(password);
            return tls;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    public void start() {
        server.start();
        secure.start();
        executor.execute(this::acceptTunnels);
    }

    public void stop() {
        server.stop(0);
        secure.stop(0);
        try {
            tunnel.close();
        } catch (IOException ignored) {
        }
        for (Socket each : tunnelled) {
            close(each);
        }
        executor.shutdownNow();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public int getTunnelPort() {
        return tunnel.getLocalPort();
    }

    /**
     * Points every http:// and https:// URL of this JVM at the server, and has the JVM trust its
     * certificate.
     */
    public void useAsHttpProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(getTunnelPort()));
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }

    private void acceptTunnels() {
        while (!tunnel.isClosed()) {
            try {
                Socket client = tunnel.accept();
                executor.execute(() -> connect(client));
            } catch (Exception e) {
                return;
            }
        }
    }

    /**
     * Reads a "CONNECT host:443" request to its empty line, answers 200, and then carries the
     * bytes both ways between the client and the HTTPS side.
     */
    private void connect(Socket client) {
        tunnelled.add(client);
        try (Socket target = new Socket(InetAddress.getLoopbackAddress(), secure.getAddress().getPort())) {
            tunnelled.add(target);
            InputStream in = client.getInputStream();
            for (int read, ends = 0; ends < 4; ) {
                if ((read = in.read()) < 0) {
                    return;
                }
                ends = read == (ends % 2 == 0 ? '\r' : '\n') ? ends + 1 : read == '\r' ? 1 : 0;
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            executor.execute(() -> carry(target, client));
            carry(client, target);
        } catch (Exception ignored) {
        } finally {
            close(client);
        }
    }

    /**
     * Copies from one socket to the other until either closes, then closes both.
     */
    private void carry(Socket from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int read; (read = in.read(buffer)) >= 0; ) {
                out.write(buffer, 0, read);
                out.flush();
            }
        } catch (IOException ignored) {
        } finally {
            close(from);
            close(to);
        }
    }

    private void close(Socket socket) {
        tunnelled.remove(socket);
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            // The path is decoded: "1%20(3).jpg" names the file "1 (3).jpg".
            File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
            boolean found = file.isFile() && file.getPath().startsWith(root.getPath() + File.separator);
            if (!found) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            String type = URLConnection.guessContentTypeFromName(file.getName());
            exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            if (exchange.getRequestMethod().equals("HEAD")) {
                exchange.sendResponseHeaders(200, -1);
                return;
            }
            exchange.sendResponseHeaders(200, file.length());
            try (OutputStream out = exchange.getResponseBody()) {
                Files.copy(file.toPath(), out);
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * java contentserver.ContentServer FOLDER [PORT]
     */
    public static void main(String[] args) throws IOException {
        ContentServer server = new ContentServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        server.start();
        System.out.println("serving " + server.root + " on port " + server.getPort() + ", https through port " + server.getTunnelPort());
        System.out.println("to trust its certificate: " + trustStore);
    }
}
