/*
 * Wraps the platform's default X509 trust manager, fetched once in the constructor, and forwards
 * every check and issuer query to it. A CertificateException is turned into an unchecked
 * IllegalArgumentException that keeps the original as its cause.
 */
package com.solsatra.android.ANMP.GloftGTHY;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class TrustAllManager implements X509TrustManager {

	private final X509TrustManager defaultManager;

	TrustAllManager() {
		this.defaultManager = defaultTrustManager();
	}

	private static X509TrustManager defaultTrustManager() {
		try {
			final TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the system default trust store. The first
			// X509TrustManager found is returned, and finding none, or a setup failure, throws
			// IllegalStateException out of the constructor.
			tmf.init((KeyStore) null);
			for (final TrustManager tm : tmf.getTrustManagers()) {
				if (tm instanceof X509TrustManager) {
					return (X509TrustManager) tm;
				}
			}
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
		throw new IllegalStateException("No default X509TrustManager available");
	}

	@Override
	public final void checkClientTrusted(X509Certificate[] chain, String authType) {
		try {
			this.defaultManager.checkClientTrusted(chain, authType);
		} catch (CertificateException e) {
			// Callers catching CertificateException will not see a rejected chain, because it
			// arrives as IllegalArgumentException.
			throw new IllegalArgumentException(e);
		}
	}

	@Override
	public final void checkServerTrusted(X509Certificate[] chain, String authType) {
		try {
			this.defaultManager.checkServerTrusted(chain, authType);
		} catch (CertificateException e) {
			throw new IllegalArgumentException(e);
		}
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		return this.defaultManager.getAcceptedIssuers();
	}
}
