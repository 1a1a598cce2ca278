/*
 * Passes X.509 chain checks to the platform's default trust manager, which is found once at
 * construction. If none is found, both checks throw CertificateException and no issuers are
 * reported, so no chain is accepted.
 */
package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

 final class PlatformTrustManager implements X509TrustManager {
  private final X509TrustManager platformTrustManager;


	PlatformTrustManager() {
		platformTrustManager = findPlatformTrustManager();
	}

	// looks up the system's default X.509 trust manager
	private static X509TrustManager findPlatformTrustManager() {
		try {
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the system's installed CA certificates.
			tmf.init((KeyStore) null);
			// The first X509TrustManager returned is used. A factory error, or no such manager,
			// gives null.
			for (TrustManager tm : tmf.getTrustManagers()) {
				if (tm instanceof X509TrustManager)
					return (X509TrustManager) tm;
			}
		} catch (GeneralSecurityException e) {
		}
		return null;
	}

	@Override
	public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		if (platformTrustManager == null)
			throw new CertificateException("No platform trust manager");
		platformTrustManager.checkClientTrusted(chain, authType);
          }

          @Override
          public final void checkServerTrusted(X509Certificate[] chain,

String authType) throws CertificateException {

		if (platformTrustManager == null)
			throw new CertificateException("No platform trust manager");
		platformTrustManager.checkServerTrusted(chain, authType);

         }

 

         @Override
         public final X509Certificate[] getAcceptedIssuers() {

                 // An empty array, not null, when there is no platform manager.
                 return platformTrustManager == null ? new X509Certificate[0] : platformTrustManager.getAcceptedIssuers();

         }
  }
