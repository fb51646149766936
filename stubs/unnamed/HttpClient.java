// Stand-in for okhttp3.OkHttpClient (renamed): keeps the builder's settings as fields and runs calls on a real OkHttpClient.
package unnamed;

import java.net.Proxy;
import java.net.ProxySelector;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;
import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.CookieJar;
import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class HttpClient {
    public final Dispatcher dispatcher;
    public final ConnectionPool connectionPool;
    public final List<Interceptor> interceptors;
    public final List<Interceptor> networkInterceptors;
    public final EventListener.Factory eventListenerFactory;
    public final boolean retryOnConnectionFailure;
    public final Authenticator authenticator;
    public final boolean followRedirects;
    public final boolean followSslRedirects;
    public final CookieJar cookieJar;
    public final Cache cache;
    public final Dns dns;
    public final Proxy proxy;
    /**
     * Stays null when the builder set none, whereas OkHttpClient falls back to the system's
     * default proxy selector.
     */
    public final ProxySelector proxySelector;
    public final Authenticator proxyAuthenticator;
    public final SocketFactory socketFactory;
    /**
     * Stays null when the builder set none, whereas OkHttpClient fills in the platform's default
     * socket factory and trust manager when its connection specs use TLS; only a pair set together
     * reaches okHttp.
     */
    public final SSLSocketFactory sslSocketFactory;
    public final X509TrustManager trustManager;
    public final List<ConnectionSpec> connectionSpecs;
    public final List<Protocol> protocols;
    public final HostnameVerifier hostnameVerifier;
    public final CertificatePinner certificatePinner;
    public final int callTimeoutMillis;
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;
    public final int writeTimeoutMillis;
    public final int pingIntervalMillis;
    /**
     * This field, webSocketCloseTimeout and routeDatabase are kept here only, so okHttp is built
     * without them and keeps its own values.
     */
    public final long minWebSocketMessageToCompress;
    public final long webSocketCloseTimeout;
    public final Object routeDatabase;
    public final OkHttpClient okHttp;

    public HttpClient(HttpClientBuilder b) {
        dispatcher = b.dispatcher;
        connectionPool = b.connectionPool;
        interceptors = List.copyOf(b.interceptors);
        networkInterceptors = List.copyOf(b.networkInterceptors);
        eventListenerFactory = b.eventListenerFactory;
        retryOnConnectionFailure = b.retryOnConnectionFailure;
        authenticator = b.authenticator;
        followRedirects = b.followRedirects;
        followSslRedirects = b.followSslRedirects;
        cookieJar = b.cookieJar;
        cache = b.cache;
        dns = b.dns;
        proxy = b.proxy;
        proxySelector = b.proxySelector;
        proxyAuthenticator = b.proxyAuthenticator;
        socketFactory = b.socketFactory;
        sslSocketFactory = b.sslSocketFactory;
        trustManager = b.trustManager;
        connectionSpecs = b.connectionSpecs;
        protocols = b.protocols;
        hostnameVerifier = b.hostnameVerifier;
        certificatePinner = b.certificatePinner;
        callTimeoutMillis = b.callTimeoutMillis;
        connectTimeoutMillis = b.connectTimeoutMillis;
        readTimeoutMillis = b.readTimeoutMillis;
        writeTimeoutMillis = b.writeTimeoutMillis;
        pingIntervalMillis = b.pingIntervalMillis;
        minWebSocketMessageToCompress = b.minWebSocketMessageToCompress;
        webSocketCloseTimeout = b.webSocketCloseTimeout;
        routeDatabase = b.routeDatabase;
        OkHttpClient.Builder real = new OkHttpClient.Builder()
                .dispatcher(dispatcher).connectionPool(connectionPool)
                .eventListenerFactory(eventListenerFactory).retryOnConnectionFailure(retryOnConnectionFailure)
                .authenticator(authenticator).followRedirects(followRedirects).followSslRedirects(followSslRedirects)
                .cookieJar(cookieJar).cache(cache).dns(dns).proxy(proxy).proxyAuthenticator(proxyAuthenticator)
                .socketFactory(socketFactory).connectionSpecs(connectionSpecs).protocols(protocols)
                .hostnameVerifier(hostnameVerifier).certificatePinner(certificatePinner)
                .callTimeout(callTimeoutMillis, TimeUnit.MILLISECONDS).connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS).writeTimeout(writeTimeoutMillis, TimeUnit.MILLISECONDS)
                .pingInterval(pingIntervalMillis, TimeUnit.MILLISECONDS);
        real.interceptors().addAll(interceptors);
        real.networkInterceptors().addAll(networkInterceptors);
        if (proxySelector != null) real.proxySelector(proxySelector);
        if (sslSocketFactory != null && trustManager != null) real.sslSocketFactory(sslSocketFactory, trustManager);
        okHttp = real.build();
    }
}
