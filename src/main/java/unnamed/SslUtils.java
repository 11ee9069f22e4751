/*
 * Builds an SSL socket factory together with the X509 trust manager it uses, for HTTPS clients.
 * createSslConfig is the only public entry point and passes no trust manager, client keystore or
 * certificates, so the result has no key managers and uses the platform's default trust manager.
 * In general, buildSslConfig prefers an explicit trust manager, then one built from supplied
 * certificates, then the default, and adds key managers when a client keystore stream and password
 * are both given. Both returned fields come from the same trust manager, so they can be handed
 * together to an HTTP client.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * https证书
 */

public class SslUtils {

    /**
     * Pairs the socket factory with the trust manager it was built from.
     */
    public static class SslConfig {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * Created once when the class loads; a missing algorithm or keystore throws AssertionError, so
     * the class fails to load.
     */
    public static X509TrustManager defaultTrustManager = createDefaultTrustManager();

    public static HostnameVerifier defaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    // 系统默认的证书校验
    private static X509TrustManager createDefaultTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            return findX509TrustManager(trustManagerFactory.getTrustManagers());
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            throw new AssertionError(e);
        }
    }

    private static KeyManager[] createKeyManagers(InputStream clientBks, String clientBksPwd) {
        // Unless both a keystore stream and its password are given, no client certificate is
        // offered.
        if (clientBks == null || clientBksPwd == null) return null;

        try {
            KeyStore clientKeyStore = KeyStore.getInstance("BKS");
            // The same password both opens the BKS keystore and unlocks its keys.
            clientKeyStore.load(clientBks, clientBksPwd.toCharArray());
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(clientKeyStore, clientBksPwd.toCharArray());
            return keyManagerFactory.getKeyManagers();
        } catch (Exception e) {
            // Any loading failure is logged and treated as if no client keystore had been given.
            DebugLog.logException(e);
        }
        return null;
    }

    /**
     * Returns the first X509TrustManager in array order, or null when the array has none.
     */
    private static X509TrustManager findX509TrustManager(TrustManager[] tms) {
        for (TrustManager tm : tms) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        return null;
    }

    public static SslUtils.SslConfig createSslConfig() {
        // With no certificate arguments the varargs array is empty, so createTrustManagers returns
        // null and the default trust manager is used.
        return buildSslConfig(null, null, null);
    }

    private static SslUtils.SslConfig buildSslConfig(X509TrustManager trustManager, InputStream clientBks, String clientBksPwd, InputStream... certificates) {
        SslUtils.SslConfig sslConfig = new SslUtils.SslConfig();

        try {
            KeyManager[] keyManagers = createKeyManagers(clientBks, clientBksPwd);
            TrustManager[] trustManagers = createTrustManagers(certificates);
            // An explicit trust manager wins; if none is given, one built from the certificates is
            // used, and if that fails, the default.
            if (trustManager == null) {
                if (trustManagers != null) {
                    trustManager = findX509TrustManager(trustManagers);
                } else {
                    trustManager = SslUtils.defaultTrustManager;
                }
            }

            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers leave the context without a client certificate, and the null
            // SecureRandom lets the provider choose its own.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            sslConfig.socketFactory = sslContext.getSocketFactory();
            sslConfig.trustManager = trustManager;

            return sslConfig;
        } catch (NoSuchAlgorithmException e) {
            // Algorithm and key-setup errors are wrapped in AssertionError instead of returning a
            // half-built config.
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        }
    }

    private static TrustManager[] createTrustManagers(InputStream... certificates) {
        if (certificates == null || certificates.length <= 0) return null;

        try {
            int index;
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty keystore that will hold only the supplied
            // certificates.
            keyStore.load(null);
            index = 0;

            InputStream certificate;
            for (int count = certificates.length; index < count; ++index) {
                certificate = certificates[index];
                // Each certificate is stored with its index as alias ("0", "1" and so on), so
                // aliases never collide.
                String certificateAlias = Integer.toString(index);
                keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));

                // Each stream is closed right after it is parsed; a failure to close is only
                // logged.
                try {
                    if (certificate != null) {
                        certificate.close();
                    }
                } catch (IOException e) {
                    DebugLog.logException(e);
                }
            }

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            return trustManagerFactory.getTrustManagers();
        } catch (Exception e) {
            // Any parse or keystore failure drops all certificates and returns null, which makes
            // buildSslConfig fall back to the default trust manager.
            DebugLog.logException(e);
        }
        return null;
    }
}
