/*
 * Estimates server time by anchoring one server reading to the device uptime counter and adding
 * the uptime elapsed since then. fetchServerTime asks a time endpoint over HTTP and returns a
 * value corrected by half the round trip, but it does not store that value. A caller passes it to
 * saveSyncPoint, which writes it to SettingsStore together with the current uptime and wall-clock
 * readings. readSyncPoint and estimateServerTime read that stored pair back on every call, so
 * estimates exist only after a save. currentServerTime uses the wall clock whenever no estimate is
 * available.
 */
package unnamed;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;

/**
 * Оценка серверного времени по сохранённой точке синхронизации и часам uptime устройства.
 * Если точки синхронизации нет, используются системные часы.
 */
public final class ServerClock {

    public static final ServerClockCompanion Companion = new ServerClockCompanion();

    public final SettingsStore settings;
    public final HttpClient clientConfig;
    /**
     * Its create() result is read as a Number and used as the uptime reading; estimates work only
     * while this value does not drop below the reading saved at sync time.
     */
    public final ServiceFactory uptimeClock;
    /**
     * Read only when a sync point is saved and as the fallback in currentServerTime.
     */
    public final ServiceFactory wallClock;
    public final CoroutineScope scope;
    public final Object lock = new Object();

    public boolean synced = false;

    public ServerClock(HttpClient clientConfig, SettingsStore settings) {
        ServiceFactory uptime = new ServiceFactory((byte) 3);
        ServiceFactory wall = new ServiceFactory((byte) 4);
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The scope combines a supervisor job with the IO dispatcher, so a failing child coroutine
        // does not cancel its siblings.
        CoroutineScope scopeStore = Scopes.newScope(ContextSupport.plus(job, Dispatchers.getIO()));
        this.settings = settings;
        this.clientConfig = clientConfig;
        uptimeClock = uptime;
        wallClock = wall;
        scope = scopeStore;
    }

    public final SyncPoint readSyncPoint() {
        double serverTime = SettingsStore.getDouble(settings, "server_clock.server_time");
        // A stored server time of zero or less counts as no sync point, which makes
        // estimateServerTime return null and currentServerTime use the wall clock.
        if (serverTime <= 0) return null;
        double uptimeAtSync = SettingsStore.getDouble(settings, "server_clock.uptime_at_sync");
        return new SyncPoint(serverTime, uptimeAtSync);
    }

    /** Сохраняет точку синхронизации вместе с текущими показаниями обоих часов. */
    public final void saveSyncPoint(double serverTimeEpoch) {
        settings.putDouble("server_clock.server_time", serverTimeEpoch);
        // The clock readings are taken right after the server value is stored, and the uptime
        // reading becomes the base that estimateServerTime subtracts.
        settings.putDouble("server_clock.uptime_at_sync", ((Number) uptimeClock.create()).doubleValue());
        settings.putDouble("server_clock.wall_clock_at_sync", ((Number) wallClock.create()).doubleValue());
    }

    /**
     * Запрашивает время у сервера: берёт поле {@code now} из JSON-ответа, а если его нет —
     * заголовок {@code Date}. К результату прибавляется половина времени запроса.
     *
     * @return серверное время или null при ошибке.
     */
    public final Double fetchServerTime() {
        RequestBuilder requestBuilder = new RequestBuilder((byte) 7);
        // A system property can replace the base address, and the function path is appended in
        // either case.
        requestBuilder.url(System.getProperty("nixo.time_server", "https://time.example") + "/.netlify/functions/server-time");
        requestBuilder.header("Accept", "application/json");
        requestBuilder.header("Cache-Control", "no-cache");
        HttpRequest request = new HttpRequest(requestBuilder);

        HttpClient sharedConfig = clientConfig;
        // A fresh builder gets each setting of the shared client, so this request reuses its pool,
        // dispatcher and interceptors, while the timeout change below applies only to the copy.
        HttpClientBuilder sharing = new HttpClientBuilder();
        sharing.dispatcher = sharedConfig.dispatcher;
        sharing.connectionPool = sharedConfig.connectionPool;
        CollectionsKt.addAll(sharing.interceptors, sharedConfig.interceptors);
        CollectionsKt.addAll(sharing.networkInterceptors, sharedConfig.networkInterceptors);
        sharing.eventListenerFactory = sharedConfig.eventListenerFactory;
        sharing.retryOnConnectionFailure = sharedConfig.retryOnConnectionFailure;
        sharing.authenticator = sharedConfig.authenticator;
        sharing.followRedirects = sharedConfig.followRedirects;
        sharing.followSslRedirects = sharedConfig.followSslRedirects;
        sharing.cookieJar = sharedConfig.cookieJar;
        sharing.cache = sharedConfig.cache;
        sharing.dns = sharedConfig.dns;
        sharing.proxy = sharedConfig.proxy;
        sharing.proxySelector = sharedConfig.proxySelector;
        sharing.proxyAuthenticator = sharedConfig.proxyAuthenticator;
        sharing.socketFactory = sharedConfig.socketFactory;
        sharing.sslSocketFactory = sharedConfig.sslSocketFactory;
        sharing.trustManager = sharedConfig.trustManager;
        sharing.connectionSpecs = sharedConfig.connectionSpecs;
        sharing.protocols = sharedConfig.protocols;
        sharing.hostnameVerifier = sharedConfig.hostnameVerifier;
        sharing.certificatePinner = sharedConfig.certificatePinner;
        sharing.callTimeoutMillis = sharedConfig.callTimeoutMillis;
        sharing.connectTimeoutMillis = sharedConfig.connectTimeoutMillis;
        sharing.readTimeoutMillis = sharedConfig.readTimeoutMillis;
        sharing.writeTimeoutMillis = sharedConfig.writeTimeoutMillis;
        sharing.pingIntervalMillis = sharedConfig.pingIntervalMillis;
        sharing.minWebSocketMessageToCompress = (short) (int) (long) sharedConfig.minWebSocketMessageToCompress;
        sharing.webSocketCloseTimeout = sharedConfig.webSocketCloseTimeout;
        sharing.routeDatabase = sharedConfig.routeDatabase;
        // Replaces the copied call timeout with Timeouts.fromSeconds(15L) for this request only.
        sharing.callTimeoutMillis = Timeouts.fromSeconds(15L);
        HttpClient sharedClient = new HttpClient(sharing);

        // Uptime is read before the call starts so that the later difference covers the whole
        // round trip.
        double uptime1 = ((Number) uptimeClock.create()).doubleValue();

        Object Obj;
        try {
            // Any exception from the call, network failures included, makes the method return null
            // without reading a body.
            Obj = new HttpCall(sharedClient, request).execute();
        } catch (Throwable catchTr) {
            Obj = new Failure(catchTr);
        }
        HttpResponse result = (HttpResponse) (Obj instanceof Failure ? null : Obj);
        if (result == null) {
            return null;
        }

        Double serverTime = null;
        try {
            // половина времени запроса — поправка на задержку сети
            double m = (((Number) uptimeClock.create()).doubleValue() - uptime1) / 2.0;
            // Only a 200 response is parsed as JSON; any other status goes straight to the Date
            // header.
            if (result.code == 200) {
                String asString = result.body.string();
                Object parsedNow;
                try {
                    Json jsonFormat = Json.Default;
                    // A body that is not valid JSON, or is not a JSON object, throws here or just
                    // below; the outer catch turns that into a failure, which then counts as zero.
                    JsonElement parseToJsonElement = (JsonElement) jsonFormat.decodeFromString(JsonElementSerializer.INSTANCE, asString);
                    JsonObject jsonObject = null;
                    if (parseToJsonElement instanceof JsonObject) {
                        jsonObject = (JsonObject) parseToJsonElement;
                    }
                    if (jsonObject == null) {
                        JsonElements.failCast(parseToJsonElement, "JsonObject");
                        throw null;
                    }
                    JsonElement nowElement = jsonObject.get("now");
                    double serverNowFromServer = 0.0;
                    if (nowElement != null) {
                        // A missing now field, or text that is not numeric, leaves the value at
                        // zero.
                        String nowText = JsonElements.primitive(nowElement).content();
                        Double dv;
                        try {
                            if (NumberStrings.looksLikeDouble(nowText)) {
                                dv = Double.parseDouble(nowText);
                            } else {
                                dv = null;
                            }
                        } catch (NumberFormatException e) {
                            dv = null;
                        }
                        if (dv != null) {
                            serverNowFromServer = dv;
                        }
                    }
                    parsedNow = serverNowFromServer;
                } catch (Throwable th) {
                    parsedNow = new Failure(th);
                }
                Double zero = 0.0;
                double serverNowFromServer = ((Number) (parsedNow instanceof Failure ? zero : parsedNow)).doubleValue();
                // Only a positive now value is accepted, so a zero from any failure above sends
                // control to the header fallback.
                if (serverNowFromServer > 0.0) {
                    // Example: uptime 1000.0 before the call and 1000.4 after gives a correction
                    // of 0.2, so a now value of 5000.0 yields 5000.2.
                    serverTime = serverNowFromServer + m;
                }
            }

            // Also reached after a 200 response whose body gave no usable now value.
            if (serverTime == null) {
                String dateHeader = result.headers.get("Date");
                if (dateHeader == null) {
                    dateHeader = null;
                }
                if (dateHeader != null) {
                    Object parsed;
                    try {
                        // The header must be in RFC 1123 form; if parsing fails, serverTime stays
                        // null.
                        parsed = ZonedDateTime.parse(dateHeader, DateTimeFormatter.RFC_1123_DATE_TIME);
                    } catch (Throwable e) {
                        parsed = new Failure(e);
                    }
                    ZonedDateTime rfc = (ZonedDateTime) (!(parsed instanceof Failure) ? parsed : null);
                    if (rfc != null) {
                        long epochSecond = rfc.toEpochSecond();
                        // The header has only whole-second precision, and the same half-round-trip
                        // correction is added to it.
                        serverTime = epochSecond + m;
                    }
                }
            }
        } catch (Throwable e) {
            // The response is closed before the exception is rethrown, so a failure while reading
            // the body still releases it.
            CloseableKt.closeFinally(result, e);
            throw e;
        }
        // On the normal path the response is closed once both the body and the headers have been
        // read.
        result.close();
        return serverTime;
    }

    /** Текущее серверное время или системные часы как fallback. */
    public final double currentServerTime() {
        Double estimated = estimateServerTime();
        if (estimated != null) return estimated;
        // Reached when no sync point is stored or when uptime is now below the stored base.
        return ((Number) wallClock.create()).doubleValue();
    }


    /**
     * Adds the uptime elapsed since the sync point to the stored server time. Example: a stored
     * server time of 5000.0 taken at uptime 200.0, with current uptime 260.0, gives 5060.0.
     */
    public final Double estimateServerTime() {
        SyncPoint sync = readSyncPoint();
        if (sync == null) return null;

        double uptimeNow = ((Number) uptimeClock.create()).doubleValue();
        double localDiff = uptimeNow - sync.uptimeAtSync;
        if (localDiff < 0) {
            return null; // uptime went backwards, the stored sync point no longer applies
        }
        return sync.serverTime + localDiff;
    }
}
