// Stand-in for Library of the native streaming SDK's Java binding (tv.twitch), outside code this build
// does not have: written from the app's calls; modules start and stop locally (README, Stand-ins).
package tv.twitch;

import android.os.SystemClock;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/*
 * Stand-in for the native streaming SDK's Java binding (outside code this build does not have),
 * written from its callers, with only the members they call.
 *
 * The library-wide settings. There is no native library in this build: initialize only records
 * that the library is ready (loadLibrary is not called), and the settings are kept in memory. The
 * core module makes its requests with the HTTP provider and the web socket factories set here.
 */
public abstract class Library {
    /**
     * The library last initialized: the one whose providers the core module uses.
     */
    private static volatile Library current;

    private final IJniThreadChecker jniThreadChecker;
    private final CopyOnWriteArrayList<ISocketFactory> socketFactories = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<IWebSocketFactory> webSocketFactories = new CopyOnWriteArrayList<>();
    private volatile boolean initialized;
    private volatile String clientId;
    private volatile ITracer tracer;
    private volatile IEventTracker eventTracker;
    private volatile IHttpRequestProvider httpRequestProvider;
    private volatile MessageLevel globalMessageLevel = MessageLevel.TTV_ML_NONE;

    protected Library(IJniThreadChecker jniThreadChecker) {
        this.jniThreadChecker = jniThreadChecker;
    }

    public abstract ErrorCode loadLibrary(String name);

    public synchronized ErrorCode initialize(String libraryName) {
        initialized = true;
        current = this;
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public synchronized ErrorCode shutdown() {
        initialized = false;
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public String errorToString(ErrorCode errorCode) {
        return errorCode == null ? "null" : errorCode.getName();
    }

    public ErrorCode registerSocketFactory(ISocketFactory factory) {
        socketFactories.addIfAbsent(factory);
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode unregisterSocketFactory(ISocketFactory factory) {
        socketFactories.remove(factory);
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode registerWebSocketFactory(IWebSocketFactory factory) {
        webSocketFactories.addIfAbsent(factory);
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode unregisterWebSocketFactory(IWebSocketFactory factory) {
        webSocketFactories.remove(factory);
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode setClientId(String clientId) {
        this.clientId = clientId;
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode setEventTracker(IEventTracker eventTracker) {
        this.eventTracker = eventTracker;
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode setHttpRequestProvider(IHttpRequestProvider provider) {
        this.httpRequestProvider = provider;
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode setTracer(ITracer tracer) {
        this.tracer = tracer;
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode setGlobalMessageLevel(MessageLevel level) {
        globalMessageLevel = level;
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode setComponentMessageLevel(String component, MessageLevel level) {
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    /**
     * The monotonic clock in nanoseconds.
     */
    public long getSystemClockTime() {
        return TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime());
    }

    @SuppressWarnings("MethodName")
    public String GetVersionString() {
        return "0.0.0-unavailable";
    }

    static Library current() {
        return current;
    }

    String clientId() {
        return clientId;
    }

    IHttpRequestProvider httpRequestProvider() {
        return httpRequestProvider;
    }

    /**
     * A web socket for the url from the first registered factory that takes its scheme; null when
     * none does.
     */
    IWebSocket createWebSocket(String url) {
        String scheme = url.substring(0, Math.max(url.indexOf(':'), 0));
        for (IWebSocketFactory factory : webSocketFactories) {
            ResultContainer<IWebSocket> container = new ResultContainer<>();
            if (factory.isProtocolSupported(scheme) && factory.createWebSocket(url, container).succeeded()) {
                return container.result;
            }
        }
        return null;
    }
}
