package com.solsatra.android.ANMP.GloftGTHY;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * Extends the Apache SSLSocketFactory but builds its sockets from its own TLS SSLContext, so the
 * key store given to the private constructor reaches only the superclass and not these sockets.
 */
public final class TrustAllSocketFactory extends SSLSocketFactory {

	SSLContext sslContext;

	private TrustAllSocketFactory(KeyStore keyStore)
			throws KeyManagementException, KeyStoreException,
			UnrecoverableKeyException, NoSuchAlgorithmException {
		super(keyStore);
		this.sslContext = SSLContext.getInstance("TLS");

		// default trust managers, so server certificates are verified
		this.sslContext.init(null, null, null);
	}

	@Override
	public final Socket createSocket() throws IOException {
		return this.sslContext.getSocketFactory().createSocket();
	}

	@Override
	public final Socket createSocket(Socket socket, String host, int port,
			boolean autoClose) throws IOException {
		// Layers TLS over an already connected socket for the given host and port; with autoClose
		// set, closing the TLS socket also closes the underlying one.
		return this.sslContext.getSocketFactory().createSocket(socket, host,
				port, autoClose);
	}
}
