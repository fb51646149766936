// Stand-in for okhttp3.OkHttpClient.Builder (renamed): its settings as fields, starting from OkHttp's defaults.
package unnamed;

import java.net.Proxy;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;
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

public final class HttpClientBuilder {
    private static final OkHttpClient DEFAULTS = new OkHttpClient();

    public Dispatcher dispatcher = new Dispatcher();
    public ConnectionPool connectionPool = new ConnectionPool();
    public final List<Interceptor> interceptors = new ArrayList<>();
    public final List<Interceptor> networkInterceptors = new ArrayList<>();
    public EventListener.Factory eventListenerFactory = DEFAULTS.eventListenerFactory();
    public boolean retryOnConnectionFailure = true;
    public Authenticator authenticator = Authenticator.NONE;
    public boolean followRedirects = true;
    public boolean followSslRedirects = true;
    public CookieJar cookieJar = CookieJar.NO_COOKIES;
    public Cache cache;
    public Dns dns = Dns.SYSTEM;
    public Proxy proxy;
    public ProxySelector proxySelector;
    public Authenticator proxyAuthenticator = Authenticator.NONE;
    public SocketFactory socketFactory = SocketFactory.getDefault();
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager trustManager;
    public List<ConnectionSpec> connectionSpecs = DEFAULTS.connectionSpecs();
    public List<Protocol> protocols = DEFAULTS.protocols();
    public HostnameVerifier hostnameVerifier = DEFAULTS.hostnameVerifier();
    public CertificatePinner certificatePinner = CertificatePinner.DEFAULT;
    /**
     * These timeouts, like protocols above, take any value unchecked, whereas OkHttp's builder
     * setters reject a negative timeout and a protocol list with HTTP/1.0.
     */
    public int callTimeoutMillis;
    public int connectTimeoutMillis = 10_000;
    public int readTimeoutMillis = 10_000;
    public int writeTimeoutMillis = 10_000;
    public int pingIntervalMillis;
    public long minWebSocketMessageToCompress = 1024;
    public long webSocketCloseTimeout = 60_000;
    public Object routeDatabase;
}
