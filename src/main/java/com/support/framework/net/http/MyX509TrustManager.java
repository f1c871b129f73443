/*
 * Trusts client and server certificate chains exactly as the platform's default trust manager
 * does, forwarding every check and issuer query to it.
 */
package com.support.framework.net.http;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class MyX509TrustManager implements X509TrustManager {

    /** The platform's own checks: a certificate must chain to a trusted root. */
    private final X509TrustManager systemManager;

    /**
     * Initialising with a null KeyStore loads the system's default trust store. The first manager
     * returned is cast to X509TrustManager, and a GeneralSecurityException from the factory
     * propagates to the caller.
     */
    public MyX509TrustManager() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        systemManager = (X509TrustManager) factory.getTrustManagers()[0];
    }

    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        systemManager.checkClientTrusted(chain, authType);
    }

    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        systemManager.checkServerTrusted(chain, authType);
    }

    public X509Certificate[] getAcceptedIssuers() {
        return systemManager.getAcceptedIssuers();
    }
}
