// Stand-in for the app's backend, which can't be had: the TLS side of it. A key made once by the JDK's
// keytool (PKCS12, SAN = the *.example names the app calls) finishes the CONNECT tunnels, and trust()
// makes this JVM's HttpsURLConnection accept it.
package stubserver;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public final class Tls {
    /** Every host the app names (grep -rhoE '[a-z.]+\.example' src/main), and wildcards for the rest. */
    static final String[] HOSTS = {
        "api.example", "api.sales.example", "api.salesapp.example", "app.example", "app.sales.example",
        "backend.example", "download.example", "files.example", "m.example", "m.housing.example",
        "m.sales.example", "m.salesapp.example", "sales.example", "server.example", "share.housing.example",
        "*.example", "*.sales.example", "*.salesapp.example", "*.housing.example"};
    static final String PASSWORD = "stubserver";
    private static final String ALIAS = "stub";

    private static KeyStore keyStore;
    private static SSLContext serverContext;
    private static SSLSocketFactory savedFactory;

    private Tls() { }

    /** The key pair, made by keytool once and kept in the temp directory (file name follows the host list). */
    static synchronized KeyStore keyStore() throws Exception {
        if (keyStore != null) return keyStore;
        Path file = Path.of(System.getProperty("java.io.tmpdir"), "yunxiao-stub-server-" + Integer.toHexString(String.join(",", HOSTS).hashCode()) + ".p12");
        if (!Files.exists(file)) {
            Path tmp = Files.createTempFile("stub-key", ".p12");
            Files.delete(tmp); // keytool wants to create it
            List<String> san = new ArrayList<>();
            for (String h : HOSTS) san.add("dns:" + h);
            Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", ALIAS, "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=api.example", "-ext", "SAN=" + String.join(",", san), "-storetype", "PKCS12",
                    "-keystore", tmp.toString(), "-storepass", PASSWORD, "-keypass", PASSWORD, "-noprompt")
                    .redirectErrorStream(true).start();
            String output = new String(p.getInputStream().readAllBytes());
            if (p.waitFor() != 0) throw new IOException("keytool failed: " + output);
            Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING);
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) { ks.load(in, PASSWORD.toCharArray()); }
        return keyStore = ks;
    }

    /** Server side of a CONNECT tunnel: TLS finished on the accepted socket. */
    static Socket wrap(Socket plain, String host, int port) throws Exception {
        SSLContext ctx;
        synchronized (Tls.class) {
            if (serverContext == null) {
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(keyStore(), PASSWORD.toCharArray());
                SSLContext c = SSLContext.getInstance("TLS");
                c.init(kmf.getKeyManagers(), null, null);
                serverContext = c;
            }
            ctx = serverContext;
        }
        SSLSocket s = (SSLSocket) ctx.getSocketFactory().createSocket(plain, host, port, true);
        s.setUseClientMode(false);
        return s;
    }

    /** A key store holding only the server's certificate, as a trusted entry. */
    static KeyStore trustStore() throws Exception {
        KeyStore ts = KeyStore.getInstance("PKCS12");
        ts.load(null, null);
        ts.setCertificateEntry(ALIAS, keyStore().getCertificate(ALIAS));
        return ts;
    }

    /** An SSL context that trusts the server's key (and nothing else). */
    public static SSLContext clientContext() throws Exception {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trustStore());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(null, tmf.getTrustManagers(), null);
        return ctx;
    }

    /** Makes HttpsURLConnection (JVM-wide default socket factory) trust the server; restoreTrust() undoes it. */
    public static synchronized void trust() {
        try {
            if (savedFactory == null) savedFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
            HttpsURLConnection.setDefaultSSLSocketFactory(clientContext().getSocketFactory());
        } catch (Exception e) {
            throw new IllegalStateException("cannot trust the stub server's key", e);
        }
    }

    public static synchronized void restoreTrust() {
        if (savedFactory != null) HttpsURLConnection.setDefaultSSLSocketFactory(savedFactory);
        savedFactory = null;
    }

    /** The certificate as a PKCS12 trust store file, for a client in another JVM (-Djavax.net.ssl.trustStore). */
    public static Path trustStoreFile() throws Exception {
        Path file = Path.of(System.getProperty("java.io.tmpdir"), "yunxiao-stub-server-trust.p12");
        try (OutputStream out = new FileOutputStream(file.toFile())) { trustStore().store(out, PASSWORD.toCharArray()); }
        return file;
    }
}
