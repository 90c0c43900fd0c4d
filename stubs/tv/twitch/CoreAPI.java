// Stand-in for CoreAPI of the native streaming SDK's Java binding (tv.twitch), outside code this build
// does not have: written from the app's calls; log-in and pub-sub reach the servers that settings name
// (README, Stand-ins).
package tv.twitch;

import java.time.Instant;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Stand-in for the native streaming SDK's Java binding (outside code this build does not have),
 * written from its callers, with only the members they call.
 *
 * The core module. It initializes and shuts down locally (state changes are reported to the
 * listener on the next update(), as are log-in results and pub-sub connection states).
 *
 * A log-in asks the users API (system property network.url.api, default the real service) for the
 * token's user with the library's HTTP provider; it succeeds with that user, or fails with
 * TTV_EC_INVALID_LOGIN when the server refuses the token, TTV_EC_API_REQUEST_FAILED on any other
 * answer, or the provider's error. A user fetch completes with TTV_EC_API_REQUEST_FAILED.
 *
 * Pub-sub: each user (0: no user) has one web socket, from the library's web socket factories, to
 * the pub-sub server (system property network.url.pubsub, default the real service), opened by
 * connectPubSub or by the user's first topic subscription. Its states are reported to the listener
 * (CONNECTING, CONNECTED once the socket is open, DISCONNECTED once it closes or fails); a PING
 * keeps it alive every four minutes. Subscribing to a topic sends a LISTEN with the user's token
 * (where the user has logged in; a log-in sends the user's topics' LISTENs again with it) and waits
 * for the server's answer, five seconds at most: its refusal, no answer or a lost socket fails the
 * call. Each MESSAGE for the topic hands its message to the topic's callback on the next update(),
 * as the other callbacks; disposing the subscription sends an UNLISTEN.
 */
public class CoreAPI implements IModule {
    public interface InitializeCallback {
        void invoke(ErrorCode result);
    }

    public interface ShutdownCallback {
        void invoke(ErrorCode result);
    }

    public interface LogInCallback {
        void invoke(ErrorCode result, UserInfo userInfo);
    }

    public interface LogOutCallback {
        void invoke(ErrorCode result);
    }

    public interface FetchUserInfoCallback {
        void invoke(ErrorCode result, UserInfo userInfo);
    }

    public interface GenericSubscriberEventCallback {
        void eventTopicData(String data);
    }

    private static final long PING_INTERVAL_MS = 4 * 60 * 1000;
    private static final long ANSWER_TIMEOUT_MS = 5000;
    private static final long READ_INTERVAL_MS = 20;

    private final IJniThreadChecker jniThreadChecker;
    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    /**
     * The users logged in and their tokens.
     */
    private final Map<Integer, String> tokens = new ConcurrentHashMap<>();
    private final Map<Integer, PubSub> pubSubs = new ConcurrentHashMap<>();
    private ICoreAPIListener listener;
    private ModuleState state = ModuleState.Uninitialized;
    private String localLanguage;

    public CoreAPI(IJniThreadChecker jniThreadChecker) {
        this.jniThreadChecker = jniThreadChecker;
    }

    public void setListener(ICoreAPIListener listener) {
        this.listener = listener;
    }

    public ModuleState getState() {
        return state;
    }

    public ErrorCode initialize(InitializeCallback callback) {
        if (state != ModuleState.Uninitialized) {
            return CoreErrorCode.TTV_EC_INVALID_STATE;
        }
        state = ModuleState.Initializing;
        post(() -> {
            state = ModuleState.Initialized;
            if (listener != null) {
                listener.moduleStateChanged(this, state, CoreErrorCode.TTV_EC_SUCCESS);
            }
            callback.invoke(CoreErrorCode.TTV_EC_SUCCESS);
        });
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode shutdown(ShutdownCallback callback) {
        if (state != ModuleState.Initialized) {
            return CoreErrorCode.TTV_EC_INVALID_STATE;
        }
        state = ModuleState.ShuttingDown;
        for (PubSub pubSub : pubSubs.values()) {
            pubSub.close();
        }
        post(() -> {
            state = ModuleState.Uninitialized;
            if (listener != null) {
                listener.moduleStateChanged(this, state, CoreErrorCode.TTV_EC_SUCCESS);
            }
            callback.invoke(CoreErrorCode.TTV_EC_SUCCESS);
        });
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    /**
     * Runs the work that is due: state changes and callbacks.
     */
    public void update() {
        List<Runnable> due;
        synchronized (pending) {
            due = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable runnable : due) {
            runnable.run();
        }
    }

    public ErrorCode logIn(String authToken, LogInCallback callback) {
        if (state != ModuleState.Initialized) {
            return CoreErrorCode.TTV_EC_NOT_INITIALIZED;
        }
        Library library = Library.current();
        IHttpRequestProvider http = library == null ? null : library.httpRequestProvider();
        if (http == null) {
            return CoreErrorCode.TTV_EC_NOT_INITIALIZED;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + authToken);
        if (library.clientId() != null) {
            headers.put("Client-Id", library.clientId());
        }
        String url = setting("api", "https://api.twitch.tv") + "/helix/users";
        return http.sendHttpRequest("logIn", url, headers, null, "GET", 10, (errorCode, statusCode, responseHeaders, body) -> {
            ErrorCode result = errorCode;
            UserInfo user = null;
            if (errorCode.succeeded()) {
                user = statusCode == 200 ? parseUser(body) : null;
                result = user != null ? CoreErrorCode.TTV_EC_SUCCESS
                    : statusCode == 401 ? CoreErrorCode.TTV_EC_INVALID_LOGIN : CoreErrorCode.TTV_EC_API_REQUEST_FAILED;
            }
            if (user != null) {
                tokens.put(user.userId, authToken);
                // Topics the user listened to before the log-in are listened to again, now with the token.
                PubSub pubSub = pubSubs.get(user.userId);
                if (pubSub != null) {
                    for (String topic : pubSub.topics.keySet()) {
                        pubSub.send("LISTEN", topic, UUID.randomUUID().toString());
                    }
                }
            }
            ErrorCode loginResult = result;
            UserInfo loggedIn = user;
            post(() -> {
                if (listener != null) {
                    listener.coreUserLoginComplete(authToken, loggedIn == null ? 0 : loggedIn.userId, loginResult);
                }
                callback.invoke(loginResult, loggedIn);
            });
        });
    }

    public ErrorCode logOut(int userId, LogOutCallback callback) {
        if (tokens.remove(userId) == null) {
            return CoreErrorCode.TTV_EC_INVALID_STATE;
        }
        PubSub pubSub = pubSubs.get(userId);
        if (pubSub != null) {
            pubSub.close();
        }
        post(() -> {
            if (listener != null) {
                listener.coreUserLogoutComplete(userId, CoreErrorCode.TTV_EC_SUCCESS);
            }
            callback.invoke(CoreErrorCode.TTV_EC_SUCCESS);
        });
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode fetchUserInfo(String loginName, FetchUserInfoCallback callback) {
        if (state != ModuleState.Initialized) {
            return CoreErrorCode.TTV_EC_NOT_INITIALIZED;
        }
        post(() -> callback.invoke(CoreErrorCode.TTV_EC_API_REQUEST_FAILED, null));
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode connectPubSub(int userId) {
        if (state != ModuleState.Initialized) {
            return CoreErrorCode.TTV_EC_NOT_INITIALIZED;
        }
        return pubSub(userId) == null ? CoreErrorCode.TTV_EC_UNIMPLEMENTED : CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode disconnectPubSub(int userId) {
        PubSub pubSub = pubSubs.get(userId);
        if (pubSub != null) {
            pubSub.close();
        }
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode createGenericSubscriberStatus(int userId, String topic, GenericSubscriberEventCallback callback,
                                                   ResultContainer<IGenericSubscriberStatus> result) {
        if (state != ModuleState.Initialized) {
            return CoreErrorCode.TTV_EC_NOT_INITIALIZED;
        }
        PubSub pubSub = pubSub(userId);
        if (pubSub == null) {
            return CoreErrorCode.TTV_EC_UNIMPLEMENTED;
        }
        return pubSub.listen(topic, callback, result);
    }

    public ErrorCode disposeGenericSubscriberStatus(IGenericSubscriberStatus status) {
        if (!(status instanceof Subscription)) {
            return CoreErrorCode.TTV_EC_INVALID_ARG;
        }
        ((Subscription) status).unlisten();
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode setLocalLanguage(String language) {
        localLanguage = language;
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode getRequiredOAuthScopes(ResultContainer<List<String>> scopes, ResultContainer<List<Boolean>> requiredForSignup) {
        scopes.result = new ArrayList<>();
        requiredForSignup.result = new ArrayList<>();
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    /**
     * A debugging aid that ends the process abruptly, as the native call does.
     */
    public void crashAbort() {
        throw new IllegalStateException("SDK crashAbort requested");
    }

    private void post(Runnable runnable) {
        synchronized (pending) {
            pending.add(runnable);
        }
    }

    private static String setting(String name, String defaultUrl) {
        String url = System.getProperty("network.url." + name);
        return url == null || url.trim().isEmpty() ? defaultUrl : url;
    }

    /**
     * The first user of a users API answer; null when it holds none.
     */
    private static UserInfo parseUser(String body) {
        try {
            JSONArray users = new JSONObject(body).getJSONArray("data");
            if (users.length() == 0) {
                return null;
            }
            JSONObject json = users.getJSONObject(0);
            UserInfo user = new UserInfo();
            user.userId = Integer.parseInt(json.getString("id"));
            user.userName = json.optString("login");
            user.displayName = json.optString("display_name");
            user.bio = json.optString("description");
            user.logoImageUrl = json.optString("profile_image_url");
            String created = json.optString("created_at");
            user.createdTimestamp = created.isEmpty() ? 0 : (int) Instant.parse(created).getEpochSecond();
            return user;
        } catch (JSONException | RuntimeException e) {
            return null;
        }
    }

    /**
     * The user's open pub-sub connection, or a new one; null when no web socket factory takes the
     * pub-sub address.
     */
    private PubSub pubSub(int userId) {
        synchronized (pubSubs) {
            PubSub pubSub = pubSubs.get(userId);
            if (pubSub != null && !pubSub.closed) {
                return pubSub;
            }
            Library library = Library.current();
            IWebSocket socket = library == null ? null : library.createWebSocket(setting("pubsub", "wss://pubsub-edge.twitch.tv/v1"));
            if (socket == null) {
                return null;
            }
            pubSub = new PubSub(userId, socket);
            pubSubs.put(userId, pubSub);
            reportPubSubState(userId, CorePubSubState.TTV_CORE_PUBSUB_STATE_CONNECTING, CoreErrorCode.TTV_EC_SUCCESS);
            ErrorCode connected = socket.connect();
            if (connected.failed()) {
                pubSub.close();
                reportPubSubState(userId, CorePubSubState.TTV_CORE_PUBSUB_STATE_DISCONNECTED, connected);
                return null;
            }
            Thread reader = new Thread(pubSub, "pubsub-" + userId);
            reader.setDaemon(true);
            reader.start();
            return pubSub;
        }
    }

    private void reportPubSubState(int userId, CorePubSubState pubSubState, ErrorCode errorCode) {
        post(() -> {
            if (listener != null) {
                listener.corePubSubStateChanged(userId, pubSubState, errorCode);
            }
        });
    }

    /**
     * A topic subscription: the answer to its LISTEN (the server's error, empty on success) once it
     * has come.
     */
    private final class Subscription implements IGenericSubscriberStatus {
        final PubSub pubSub;
        final String topic;
        final GenericSubscriberEventCallback callback;
        volatile String answer;

        Subscription(PubSub pubSub, String topic, GenericSubscriberEventCallback callback) {
            this.pubSub = pubSub;
            this.topic = topic;
            this.callback = callback;
        }

        void unlisten() {
            if (pubSub.topics.remove(topic, this)) {
                pubSub.send("UNLISTEN", topic, UUID.randomUUID().toString());
            }
        }
    }

    /**
     * One user's pub-sub connection. Its reading thread reads the socket's messages, answers the
     * waiting subscriptions, hands topics' messages to their callbacks and sends the PINGs.
     */
    private final class PubSub implements Runnable {
        final int userId;
        final IWebSocket socket;
        final Map<String, Subscription> topics = new ConcurrentHashMap<>();
        final Map<String, Subscription> awaitingAnswer = new ConcurrentHashMap<>();
        volatile boolean closed;

        PubSub(int userId, IWebSocket socket) {
            this.userId = userId;
            this.socket = socket;
        }

        ErrorCode listen(String topic, GenericSubscriberEventCallback callback, ResultContainer<IGenericSubscriberStatus> result) {
            Subscription subscription = new Subscription(this, topic, callback);
            String nonce = UUID.randomUUID().toString();
            topics.put(topic, subscription);
            awaitingAnswer.put(nonce, subscription);
            send("LISTEN", topic, nonce);
            long end = System.currentTimeMillis() + ANSWER_TIMEOUT_MS;
            synchronized (this) {
                while (subscription.answer == null && !closed && System.currentTimeMillis() < end) {
                    try {
                        wait(Math.max(1, end - System.currentTimeMillis()));
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            }
            awaitingAnswer.remove(nonce);
            if (subscription.answer != null && subscription.answer.isEmpty()) {
                result.result = subscription;
                return CoreErrorCode.TTV_EC_SUCCESS;
            }
            topics.remove(topic, subscription);
            if (subscription.answer == null) {
                return closed ? CoreErrorCode.TTV_EC_SOCKET_ECONNABORTED : CoreErrorCode.TTV_EC_REQUEST_TIMEDOUT;
            }
            return "ERR_BADAUTH".equals(subscription.answer) ? CoreErrorCode.TTV_EC_INVALID_LOGIN : CoreErrorCode.TTV_EC_API_REQUEST_FAILED;
        }

        /**
         * Sends a LISTEN or UNLISTEN for the topic with the user's token.
         */
        void send(String type, String topic, String nonce) {
            try {
                JSONObject data = new JSONObject().put("topics", new JSONArray().put(topic));
                String token = tokens.get(userId);
                if (token != null) {
                    data.put("auth_token", token);
                }
                socket.send(new JSONObject().put("type", type).put("nonce", nonce).put("data", data).toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        void close() {
            closed = true;
            socket.disconnect();
            synchronized (this) {
                notifyAll();
            }
        }

        @Override
        public void run() {
            ResultContainer<String> message = new ResultContainer<>();
            boolean open = false;
            long lastPing = System.currentTimeMillis();
            ErrorCode errorCode = CoreErrorCode.TTV_EC_SUCCESS;
            while (!closed) {
                ErrorCode read;
                while ((read = socket.recv(message)).succeeded()) {
                    receive(message.result);
                }
                boolean connected = socket.isConnected();
                if (connected && !open) {
                    open = true;
                    reportPubSubState(userId, CorePubSubState.TTV_CORE_PUBSUB_STATE_CONNECTED, CoreErrorCode.TTV_EC_SUCCESS);
                }
                if (read != CoreErrorCode.TTV_EC_SOCKET_EWOULDBLOCK || (open && !connected)) {
                    errorCode = read == CoreErrorCode.TTV_EC_SOCKET_EWOULDBLOCK ? CoreErrorCode.TTV_EC_SOCKET_ECONNABORTED : read;
                    break;
                }
                if (open && System.currentTimeMillis() - lastPing >= PING_INTERVAL_MS) {
                    socket.send("{\"type\":\"PING\"}");
                    lastPing = System.currentTimeMillis();
                }
                try {
                    Thread.sleep(READ_INTERVAL_MS);
                } catch (InterruptedException e) {
                    break;
                }
            }
            if (!closed) {
                close();
            }
            pubSubs.remove(userId, this);
            reportPubSubState(userId, CorePubSubState.TTV_CORE_PUBSUB_STATE_DISCONNECTED, errorCode);
        }

        private void receive(String text) {
            try {
                JSONObject json = new JSONObject(text);
                String type = json.optString("type");
                if ("RESPONSE".equals(type)) {
                    Subscription subscription = awaitingAnswer.get(json.optString("nonce"));
                    if (subscription != null) {
                        synchronized (this) {
                            subscription.answer = json.optString("error");
                            notifyAll();
                        }
                    }
                } else if ("MESSAGE".equals(type)) {
                    JSONObject data = json.getJSONObject("data");
                    Subscription subscription = topics.get(data.getString("topic"));
                    if (subscription != null) {
                        String message = data.getString("message");
                        post(() -> subscription.callback.eventTopicData(message));
                    }
                }
            } catch (JSONException e) {
                // Not a message of the protocol: it is skipped.
            }
        }
    }
}
