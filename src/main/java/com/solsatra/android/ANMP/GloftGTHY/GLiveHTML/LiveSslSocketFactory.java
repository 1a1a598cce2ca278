/*
 * Adapts an SSLContext to the Apache HttpClient SSLSocketFactory, so sockets come from that
 * context while host names are still checked by the inherited verifier.
 */
package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

final class LiveSslSocketFactory extends SSLSocketFactory {
 

         /**
          * Created before either constructor body runs. The public constructor replaces it with
          * the caller's context. The private one initialises it with PlatformTrustManager and
          * default key material and randomness.
          */
         SSLContext ctx = SSLContext.getInstance("TLS");

         private LiveSslSocketFactory(KeyStore truststore) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        
    super(truststore);

              X509TrustManager tm = new PlatformTrustManager();
       
 ctx.init(null, new TrustManager[]{tm}, null);
         } 

        public LiveSslSocketFactory(SSLContext context ) throws    KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
 
        super((KeyStore) null);
       ctx = context;
  }

         @Override

         public final Socket createSocket() throws IOException {

                 return ctx.getSocketFactory().createSocket();

         }

 
         @Override
 
         public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
 
Socket sslSocket = ctx.getSocketFactory().createSocket(socket, host, port, autoClose);
                 // verify throws IOException when the host name does not match the certificate, so
                 // no socket is returned in that case.
                 getHostnameVerifier().verify(host, (SSLSocket) sslSocket);
                 return sslSocket;

         }     

}
