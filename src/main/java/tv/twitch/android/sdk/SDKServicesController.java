/*
 * Runs the native Twitch SDK core for the app and drives its lifecycle. The constructor loads the
 * library, registers socket, websocket and HTTP providers, and starts the core. A main-looper
 * handler then calls update every 250 ms. Each update moves ServicesState forward, with help from
 * the core listener, and pumps the core, chat and broadcast controllers. Login and logout go
 * through asynchronous core callbacks, which share the user id and token with both controllers and
 * publish changes on Rx subjects. Generic pubsub topic subscriptions are moved onto the main
 * thread and kept by topic URI. Shutdown is synchronous: it stops the handler, then pumps update
 * itself until the core reports Uninitialized.
 */
package tv.twitch.android.sdk;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import tv.twitch.CoreAPI;
import tv.twitch.CoreErrorCode;
import tv.twitch.CorePubSubState;
import tv.twitch.ErrorCode;
import tv.twitch.ICoreAPIListener;
import tv.twitch.IGenericSubscriberStatus;
import tv.twitch.IModule;
import tv.twitch.ISocket;
import tv.twitch.ISocketFactory;
import tv.twitch.IWebSocket;
import tv.twitch.IWebSocketFactory;
import tv.twitch.Library;
import tv.twitch.MessageLevel;
import tv.twitch.ModuleState;
import tv.twitch.ResultContainer;
import tv.twitch.android.core.buildconfig.BuildConfigUtil;
import tv.twitch.android.core.crashreporter.CrashReporter;
import tv.twitch.android.sdk.broadcast.BroadcastController;
import tv.twitch.android.shared.analytics.NetworkRequestTrackingInterceptorImpl;
import tv.twitch.android.util.LogTag;
import tv.twitch.android.util.Logger;

/**
 * One injected instance owns the CoreAPI. It serves as the network-activity source for
 * SDKHttpRequestProvider and as the pubsub controller for generic topic subscriptions.
 */
@Singleton
public class SDKServicesController implements SDKHttpRequestProvider.NetworkIsActiveProvider, IPubsubController {

    /**
     * Marker value emitted once the core accepts initialize. The BehaviorSubject replays it to
     * subscribers that arrive later.
     */
    public static class SdkInitialized {
    }

    /**
     * Called on every successful login callback, after the new user id has been pushed to the chat
     * and broadcast controllers.
     */
    public interface InitializationListener {
        void onSdkLoggedIn();
    }

    /**
     * Normal order is Uninitialized, Initializing, InitializedCore (set by the core listener),
     * InitializingModules, then Initialized. ShuttingDown returns to Uninitialized once the core
     * listener reports that state. A failed initialize goes straight back to Uninitialized.
     */
    public enum ServicesState {
        Uninitialized,
        Initializing,
        InitializedCore,
        InitializingModules,
        Initialized,
        ShuttingDown;
    }

    // All log components we always want on in release
    private static final String[] PROD_LOGGING_COMPONENTS = {
        "jni",
        "bindings",
        "PubSubClient",
        "PubSubClientConnection",
        "regex",
        "Socket",
        "User"
    };

    // Components whose emitted messages are handed to the tracer as non-fatal
    private static final String[] NON_FATAL_LOGGING_COMPONENTS = {
            "regex"
    };

    // Runs the core update loop every 250 ms on the main looper
    private static final class UpdateHandler extends Handler{
        /**
         * Held weakly so the self-rescheduling loop does not keep the controller alive. Once the
         * controller is collected, doUpdate stops posting.
         */
        private final WeakReference<SDKServicesController> mController;
        /**
         * The same runnable is reused for every reschedule.
         */
        private final Runnable mRunnable = this::doUpdate;

        UpdateHandler(SDKServicesController controller) {
            // Bound to the main looper, so ticks and posted topic requests run on the main thread.
            super(Looper.getMainLooper());
            mController = new WeakReference<>(controller);
        }

        void start() {
            // The first tick runs synchronously on the caller's thread; later ticks are posted.
            doUpdate();
        }

        /**
         * Each tick runs update and then schedules the next one 250 ms later. The loop ends only
         * when the controller is gone or the handler's callbacks are removed.
         */
        void doUpdate() {
            SDKServicesController controller = mController.get();
            if (controller != null) {
                controller.update();
                postDelayed(mRunnable, 250);
            }
        }
    }

    /**
     * Used only as a marker exception passed to the crash reporter for authentication issues.
     */
    private class CoreAuthenticationException extends Exception {};

    private final SDKTracer mSDKTracer;

    private final CoreAPI mCore;

    // Keeps track of connected generic topic subscriber listeners
    private final ConcurrentHashMap<String, IGenericSubscriberStatus> mGenericTopicStatusMap = new ConcurrentHashMap<>();

    private UpdateHandler mUpdateHandler;

    private final ChatController mChatController;

    private final BroadcastController mBroadcastController;
    private final NetworkRequestTrackingInterceptorImpl.Factory mNetworkRequestTrackingInterceptorImplFactory;

    private final Set<InitializationListener> mInitializationListeners
            = Collections.newSetFromMap(new ConcurrentHashMap<>());

    /**
     * Blocks overlapping logIn calls. It is set before the core call and cleared either in the
     * login callback or on synchronous failure.
     */
    private final AtomicBoolean mLoginCommandIsPending = new AtomicBoolean(false);

    private String mAuthToken;

    /**
     * Zero means no user. It is set only by a successful login callback and reset to zero by the
     * logout callback.
     */
    private int mUserId = 0;

    /**
     * Updated only by the core listener for the current user; setPubSubConnected uses it to decide
     * whether to connect or disconnect.
     */
    private CorePubSubState mPubSubState = CorePubSubState.TTV_CORE_PUBSUB_STATE_DISCONNECTED;

    private ServicesState mServicesState = ServicesState.Uninitialized;

    // Whether or not the native core library code should report that the network is active or not
    private final AtomicBoolean mNetworkIsActive = new AtomicBoolean(true);
    // Whether or not the HTTP requests that the sdk makes should be tracked
    private final AtomicBoolean mShouldTrackHTTPRequests = new AtomicBoolean(false);
    private final BehaviorSubject<SdkInitialized> mSdkInitializedSubject = BehaviorSubject.create();
    /**
     * Emits true on successful login and false on logout; unlike the initialization subject, it
     * does not replay.
     */
    private final PublishSubject<Boolean> mSdkLoggedInStateChangeSubject = PublishSubject.create();

    private final SdkEventTracker mEventTracker;

    /**
     * Only ws and wss are reported as supported. createWebSocket does not look at the URL; it
     * rejects only a null container.
     */
    private final IWebSocketFactory mWebSocketFactory = new IWebSocketFactory() {
        @Override
        public boolean isProtocolSupported(String protocol) {
            return "ws".equals(protocol) || "wss".equals(protocol);
        }

        @Override
        public ErrorCode createWebSocket(String url, ResultContainer<IWebSocket> webSocketContainer) {
            if (webSocketContainer != null) {
                webSocketContainer.result = new SDKWebSocketHandler(url);
                return CoreErrorCode.TTV_EC_SUCCESS;
            }

            return CoreErrorCode.TTV_EC_INVALID_INSTANCE;
        }
    };

    private final ISocketFactory mSocketFactory = new ISocketFactory() {

        @Override
        public boolean isProtocolSupported(String scheme) {
            return "rtmp".equals(scheme) || "rtmps".equals(scheme) || "ssl".equals(scheme) || "tls".equals(scheme);
        }

        @Override
        public ErrorCode createSocket(String uri, ResultContainer<ISocket> socketContainer) {
            if (socketContainer == null || uri == null) {
                return CoreErrorCode.TTV_EC_INVALID_INSTANCE;
            }

            if (isProtocolSupported(Uri.parse(uri).getScheme())) {
                socketContainer.result = new SDKSocketHandler(uri);
                return CoreErrorCode.TTV_EC_SUCCESS;
            }

            return CoreErrorCode.TTV_EC_UNIMPLEMENTED;
        }
    };

    @Inject
    public SDKServicesController(SdkEventTracker eventTracker, NetworkRequestTrackingInterceptorImpl.Factory networkRequestTrackingInterceptorImplFactory) {
        mNetworkRequestTrackingInterceptorImplFactory = networkRequestTrackingInterceptorImplFactory;
        SDKLibrary.getInstance().initialize("twitchsdk");
        mCore = new CoreAPI(SDKJniThreadChecker.getSdkJniThreadChecker());
        mChatController = new ChatController();
        mBroadcastController = new BroadcastController();
        mEventTracker = eventTracker;
        // The tracer receives the component names whose messages it handles as non-fatal.
        Set<String> nonFatalComponentSet = new HashSet<>(Arrays.asList(NON_FATAL_LOGGING_COMPONENTS));
        mSDKTracer = new SDKTracer(nonFatalComponentSet);
        startSDKIfNecessary();
    }

    /**
     * Starts the SDK if it is not already started
     */
    public void startSDKIfNecessary() {
        // A non-null handler acts as the started flag. forceSyncShutdown clears it, which makes a
        // restart possible.
        if(mUpdateHandler != null) {
            return;
        }

        mUpdateHandler = new UpdateHandler(this);
        SDKLibrary.getInstance().initialize("twitchsdk");
        // Factories, event tracker and HTTP provider are registered before initialize() runs, so
        // they are in place when the core starts.
        SDKLibrary.getInstance().registerSocketFactory(mSocketFactory);
        SDKLibrary.getInstance().registerWebSocketFactory(mWebSocketFactory);
        SDKLibrary.getInstance().setClientId("YOUR_CLIENT_ID");
        SDKLibrary.getInstance().setEventTracker(mEventTracker);
        // The provider receives this controller and the shared AtomicBoolean, so later calls to
        // setNetworkIsActive or setShouldTrackHTTPRequests take effect without registering again.
        SDKLibrary.getInstance().setHttpRequestProvider(new SDKHttpRequestProvider(this, mShouldTrackHTTPRequests, mNetworkRequestTrackingInterceptorImplFactory));
        // Both controllers are reset before a new initialization cycle, such as a restart after
        // forceSyncShutdown.
        mChatController.reset();
        mBroadcastController.reset();
        // initialize runs first, then one synchronous update; start then runs another update
        // immediately and begins the 250 ms loop.
        initialize();
        update();
        mUpdateHandler.start();
    }

    private void reportError(String errorMessage) {
        Logger.e(LogTag.SDK_SERVICES, errorMessage);
    }

    public ChatController getChat() {
        return mChatController;
    }

    public BroadcastController getBroadcast() {
        return mBroadcastController;
    }

    public CorePubSubState getPubSubState() {
        return mPubSubState;
    }

    public void addInitializationListener(InitializationListener listener) {
        mInitializationListeners.add(listener);
    }

    public void removeInitializationListener(InitializationListener listener) {
        mInitializationListeners.remove(listener);
    }

    public Observable<SdkInitialized> sdkInitializationObserver() {
        return mSdkInitializedSubject;
    }

    public Observable<Boolean> sdkLoggedInStateChangeObserver() {
        return mSdkLoggedInStateChangeSubject;
    }

    /**
     * Being logged in requires both a non-zero user id and a token.
     */
    public boolean isSdkLoggedIn() {
        return mUserId != 0 && mAuthToken != null;
    }

    /**
     * Returns true only when the core accepts the request; the outcome arrives later in the
     * callback. A null or empty token, a pending login, or a synchronous core failure returns
     * false.
     */
    public boolean logIn(String authToken, CoreAPI.LogInCallback callback) {
        if (authToken == null || authToken.equals("")) {
            return false;
        }

        Logger.d(LogTag.SDK_SERVICES, "Logging in");

        if (mLoginCommandIsPending.get()) {
            Logger.d(LogTag.SDK_SERVICES, "Attempting to login to SDK with outstanding login");
            return false;
        }

        // When a different token arrives while a user is logged in, the previous user is logged
        // out first. Its result is ignored and a failure is only reported; the login continues
        // either way.
        if (mUserId > 0 && mAuthToken != null && !mAuthToken.equals(authToken)) {
            ErrorCode errorCode = mCore.logOut(mUserId, (result) -> {});
            if (errorCode.failed()) {
                reportError(String.format("logout failed after login: %s", SDKLibrary.getInstance().errorToString(errorCode)));
            }
        }

        mLoginCommandIsPending.set(true);
        // On success the callback stores the token and id, pushes the id to both controllers,
        // emits true and notifies listeners. The pending flag is cleared in every case before the
        // caller's callback runs, so that callback may start another login.
        ErrorCode errorCode = mCore.logIn(authToken, (result, userInfo) -> {
            if (result.succeeded() && userInfo != null) {
                mAuthToken = authToken;
                mUserId = userInfo.userId;
                mChatController.setUserId(mUserId);
                mBroadcastController.setUserId(mUserId);
                mSdkLoggedInStateChangeSubject.onNext(true);
                for (InitializationListener listener : mInitializationListeners) {
                    listener.onSdkLoggedIn();
                }
            }
            mLoginCommandIsPending.set(false);
            if (callback != null) {
                callback.invoke(result, userInfo);
            }
        });

        // The pending flag is cleared so a rejected request does not block future logins.
        if (errorCode.failed()) {
            mLoginCommandIsPending.set(false);
            return false;
        }

        return true;
    }

    /**
     * State is cleared only inside the core's logout callback, whatever result it receives.
     * Returns false when nobody is logged in or the core rejects the call.
     */
    public boolean logOut() {
        if (mUserId <= 0 || mAuthToken == null) {
            return false;
        }

        ErrorCode errorCode = mCore.logOut(mUserId, (success) -> {
            mUserId = 0;
            mAuthToken = null;
            mChatController.setUserId(0);
            mBroadcastController.setUserId(0);
            mSdkLoggedInStateChangeSubject.onNext(false);
        });

        if (errorCode.failed()) {
            reportError(String.format("logout failed: %s", SDKLibrary.getInstance().errorToString(errorCode)));
            return false;
        }

        return true;
    }

    public void crashAbort() {
        mCore.crashAbort();
    }

    public ErrorCode fetchUserInfo(String loginName, CoreAPI.FetchUserInfoCallback callback) {
        return mCore.fetchUserInfo(loginName, callback);
    }


    /**
     * This is meant to provide a synchronous method to shutdown the sdk
     */
    public void forceSyncShutdown() {
        // Handler callbacks are removed before the internal shutdown, so only the explicit update
        // calls below drive the core. Factories and the library are released afterwards. Nulling
        // the handler lets startSDKIfNecessary start everything again.
        if (mServicesState == ServicesState.Uninitialized) {
            return;
        }

        if (mUpdateHandler != null) {
            mUpdateHandler.removeCallbacksAndMessages(null);
        }

        forceSyncShutdownInternal();

        SDKLibrary.getInstance().unregisterWebSocketFactory(mWebSocketFactory);
        SDKLibrary.getInstance().unregisterSocketFactory(mSocketFactory);
        SDKLibrary.getInstance().shutdown();

        mUpdateHandler = null;
    }

    public void setPubSubConnected(boolean connected) {
        // A logged-in user is required. Connect is issued only from disconnected or disconnecting,
        // and disconnect only from connected or connecting, so repeated calls do nothing.
        // errorCode stays null when no transition is needed.
        if (mUserId <= 0) {
            return;
        }

        ErrorCode errorCode = null;
        CorePubSubState pubsubState = getPubSubState();
        if (connected) {
            if (pubsubState == CorePubSubState.TTV_CORE_PUBSUB_STATE_DISCONNECTED
                    || pubsubState == CorePubSubState.TTV_CORE_PUBSUB_STATE_DISCONNECTING) {
                errorCode = mCore.connectPubSub(mUserId);
            }
        } else {
            if (pubsubState == CorePubSubState.TTV_CORE_PUBSUB_STATE_CONNECTED
                    || pubsubState == CorePubSubState.TTV_CORE_PUBSUB_STATE_CONNECTING) {
                errorCode = mCore.disconnectPubSub(mUserId);
            }
        }

        if (errorCode != null && errorCode.failed()) {
            reportError("Error updating pub sub connected state to " + connected + ": " + errorCode);
        }
    }

    public void setLocalLanguage(String localLanguage) {
        // Allowed only once both modules have finished initializing.
        if (mServicesState != ServicesState.Initialized) {
            reportError("Setting local language with services not initialized");
            return;
        }

        mCore.setLocalLanguage(localLanguage);
    }

    private void update() {

        // The state advances at most one step per tick before the core and controllers are pumped.
        if (mServicesState == ServicesState.Uninitialized) {
            return;
        }

        // Handles special initialization conditions where we need to continue to update but initialize different
        // items
        if (mServicesState == ServicesState.InitializedCore) {
            // Module initialization is started even if one controller fails; the failure is only
            // reported, and the state still moves to InitializingModules.
            if (!mChatController.initialize(mCore)) {
                reportError("Initializing sdk chat controller failed");
            }

            if (!mBroadcastController.initialize(mCore)) {
                reportError("Initializing sdk broadcast controller failed");
            }

            mServicesState = ServicesState.InitializingModules;
        } else if (mServicesState == ServicesState.InitializingModules) {
            // Waits across ticks until chat and broadcast both report Initialized before marking
            // the services Initialized.
            if (mChatController.getControllerState() == ChatController.ChatState.Initialized && mBroadcastController.getState() == ModuleState.Initialized) {
                mServicesState = ServicesState.Initialized;
                ResultContainer<List<String>> scopeList = new ResultContainer<>();
                ResultContainer<List<Boolean>> signupList = new ResultContainer<>();
                mCore.getRequiredOAuthScopes(scopeList, signupList);
            }
        }

        // The core and both controllers are pumped on every tick whenever the state is not
        // Uninitialized.
        mCore.update();
        mChatController.update();
        mBroadcastController.update();
    }

    private boolean initialize() {
        // Runs only from Uninitialized. A true result means the core accepted initialization;
        // InitializedCore is set later by the listener.
        if (mServicesState != ServicesState.Uninitialized) {
            return false;
        }

        mServicesState = ServicesState.Initializing;

        Library library = SDKLibrary.getInstance();
        if (!library.isInitialized()) {
            ErrorCode errorCode = CoreErrorCode.TTV_EC_NOT_INITIALIZED;
            mServicesState = ServicesState.Uninitialized;
            reportError(String.format("Error initializing Twitch sdk: %s", library.errorToString(errorCode)));
            return false;
        }

        library.setTracer(mSDKTracer);

        // Debug builds take levels from SDKLoggingConfig, skipping entries whose component key is
        // null.
        if (BuildConfigUtil.INSTANCE.isDebugConfigEnabled()) {
            SDKLoggingConfig sdkLoggingConfig = new SDKLoggingConfig();

            library.setGlobalMessageLevel(sdkLoggingConfig.getGlobalMessageLevel());

            Map<String, MessageLevel> messageLevelMap = sdkLoggingConfig.getMessageLevelsByComponent();
            for (Map.Entry<String, MessageLevel> entry : messageLevelMap.entrySet()) {

                String component = entry.getKey();
                if (component == null) {
                    continue;
                }

                MessageLevel level = entry.getValue();

                library.setComponentMessageLevel(component, level);
            }
        } else {
            // Release builds turn global logging off and log errors only for each component in
            // PROD_LOGGING_COMPONENTS.
            library.setGlobalMessageLevel(MessageLevel.TTV_ML_NONE);
            for (String component : PROD_LOGGING_COMPONENTS) {
                library.setComponentMessageLevel(component, MessageLevel.TTV_ML_ERROR);
            }
        }
        Logger.d(LogTag.SDK_SERVICES, "Initializing SDK");
        // The initialize callback is empty; progress is seen through moduleStateChanged on the
        // listener installed below.
        ErrorCode errorCode = mCore.initialize((result) -> {});

        if (errorCode.failed()) {
            mServicesState = ServicesState.Uninitialized;
            reportError(String.format("Error initializing core sdk: %s", library.errorToString(errorCode)));
            return false;
        }

        Logger.d(LogTag.SDK_SERVICES, "SDK Initialized successfully");
        // Emitted as soon as the core accepts initialize, before the modules finish initializing.
        mSdkInitializedSubject.onNext(new SdkInitialized());
        mCore.setListener(mCoreListener);
        return true;
    }

    private void forceSyncShutdownInternal() {
        if (mServicesState == ServicesState.Uninitialized) {
            return;
        }

        // the update handler should no longer be calling update, so call update ourselves here
        while (true) {
            // The loop pumps every 50 ms until neither controller is still Initializing, so they
            // are never shut down mid-initialization. Interrupts are swallowed.
            if (mChatController.getControllerState() != ChatController.ChatState.Initializing
                    && mBroadcastController.getState() != ModuleState.Initializing) {
                break;
            }
            mCore.update();
            if (mChatController.getControllerState() == ChatController.ChatState.Initializing) {
                mChatController.update();
            }
            if (mBroadcastController.getState() == ModuleState.Initializing) {
                mBroadcastController.update();
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException ie) {
            }
        }

        // Both controllers shut down before the core does.
        mChatController.forceSyncShutdown(mCore);
        mBroadcastController.forceSyncShutdown(mCore);
        if (mServicesState != ServicesState.Uninitialized) {
            ErrorCode errorCode = mCore.shutdown((result) -> {
            });
            if (errorCode.failed()) {
                reportError(String.format("Error shutting down core: %s", SDKLibrary.getInstance().errorToString(errorCode)));
            } else {
                // ShuttingDown is entered only if the core accepts the shutdown; otherwise the
                // method returns without waiting.
                mServicesState = ServicesState.ShuttingDown;
            }
            // the update handler should no longer be calling update, need to explicitly call update here
            if (mServicesState == ServicesState.ShuttingDown) {
                // Blocks the calling thread, calling update every 50 ms. The loop exits only after
                // moduleStateChanged sets Uninitialized during one of those updates.
                while (mServicesState != ServicesState.Uninitialized) {
                    try {
                        Thread.sleep(50);
                        update();
                    } catch (InterruptedException ignored) {

                    }
                }
            }
        }
    }

    /**
     * The login and logout completion hooks are empty because those results are handled by the
     * callbacks passed to logIn and logOut.
     */
    private ICoreAPIListener mCoreListener = new ICoreAPIListener() {

        @Override
        public void coreUserLoginComplete(String oauthToken, int userId, ErrorCode errorCode) {

        }

        @Override
        public void coreUserLogoutComplete(int userId, ErrorCode errorCode) {

        }

        @Override
        public void coreUserAuthenticationIssue(int userId, String error, ErrorCode errorCode) {
            // Events for any user other than the current one are ignored.
            if (mUserId != userId) {
                return;
            }

            Logger.d(LogTag.SDK_SERVICES, "CORE AUTHENTICATION ISSUE: " + userId + ": " + error + ": " + errorCode);

            CrashReporter reporter = CrashReporter.INSTANCE;
            // The error code is attached as a key before the marker exception is logged.
            reporter.setString("error_code", errorCode.toString());
            reporter.logException(new CoreAuthenticationException());
        }

        @Override
        public void corePubSubStateChanged(int userId, CorePubSubState pubSubState, ErrorCode errorCode) {
            if (mUserId != userId) {
                return;
            }
            mPubSubState = pubSubState;
        }

        @Override
        public void moduleStateChanged(IModule module, ModuleState moduleState, ErrorCode errorCode) {
            // A failure is reported but does not stop the transition. Any module reporting
            // Initialized or Uninitialized moves mServicesState; other states leave it unchanged.
            if (errorCode.failed()) {
                reportError(String.format("Error in module state changed core sdk: %s", SDKLibrary.getInstance().errorToString(errorCode)));
            }

            if (moduleState == ModuleState.Initialized) {
                mServicesState = ServicesState.InitializedCore;
            } else if (moduleState == ModuleState.Uninitialized) {
                mServicesState = ServicesState.Uninitialized;
            }
        }
    };

    @Override
    public void connectGenericTopicListener(String topicURI, int userID, GenericSubscriberListener genericSubscriberListener) {
        // Calls on the main thread run directly; others are posted to the handler. If the handler
        // is null, because the SDK is not started or has been shut down, the request is dropped.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            connectGenericTopicListenerInternal(topicURI, userID, genericSubscriberListener);
        } else {
            if (mUpdateHandler != null) {
                mUpdateHandler.post(() -> connectGenericTopicListenerInternal(topicURI, userID, genericSubscriberListener));
            }
        }
    }

    private void connectGenericTopicListenerInternal(String topicURI, int userID, GenericSubscriberListener genericSubscriberListener) {


        // Only one subscription is allowed per topic URI. A second request is only reported, and
        // its listener gets no callback.
        if (mGenericTopicStatusMap.containsKey(topicURI)) {
            reportError("already registered the provided listener. Not adding.");
            return;
        }

        // Bind generic topic subscriber
        ResultContainer<IGenericSubscriberStatus> container = new ResultContainer<>();
        // The core delivers topic events to the listener's eventTopicData. A null error code is
        // treated as success, and the returned status handle is stored under the URI.
        ErrorCode errorCode = mCore.createGenericSubscriberStatus(userID, topicURI, genericSubscriberListener::eventTopicData, container);

        if (errorCode != null && errorCode.failed()) {
            genericSubscriberListener.onPubsubConnectionFailed();
            reportError("Error adding generic listener for topic " + topicURI + " with error: " + errorCode.toString());
            return;
        }

        genericSubscriberListener.onPubsubConnectionSucceeded();
        mGenericTopicStatusMap.put(topicURI, container.result);
    }

    @Override
    public void disconnectGenericTopicListener(String topicURI) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            disconnectGenericTopicListenerInternal(topicURI);
        } else {
            if (mUpdateHandler != null) {
                mUpdateHandler.post(() -> disconnectGenericTopicListenerInternal(topicURI));
            }
        }
    }

    private void disconnectGenericTopicListenerInternal(String topicURI) {
        IGenericSubscriberStatus container = mGenericTopicStatusMap.get(topicURI);

        // An unknown topic does nothing.
        if (container == null) {
            return;
        }

        ErrorCode errorCode = mCore.disposeGenericSubscriberStatus(container);

        // If disposal fails, the entry is kept, so a later disconnect can try again.
        if (errorCode != null && errorCode.failed()) {
            reportError("Error disposing generic topic status: " + errorCode.toString());
            return;
        }

        mGenericTopicStatusMap.remove(topicURI);
    }

    @Override
    public boolean isNetworkActive() {
        return mNetworkIsActive.get();
    }

    public void setNetworkIsActive(boolean isActive) {
        mNetworkIsActive.set(isActive);
    }

    public void setShouldTrackHTTPRequests(boolean shouldTrackHTTPRequests) {
        mShouldTrackHTTPRequests.set(shouldTrackHTTPRequests);
    }
}
