// Stand-in for CoreAPI of the native streaming SDK's Java binding (tv.twitch), outside code this build
// does not have: written from the app's calls; modules start and stop locally (README, Stand-ins).
package tv.twitch;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the native streaming SDK's Java binding (outside code this build does not have),
 * written from its callers, with only the members they call.
 *
 * The core module. It connects to no service: it initializes and shuts down locally (state
 * changes are reported to the listener on the next update()), a log-in or user fetch completes
 * with TTV_EC_API_REQUEST_FAILED, a pub-sub connection goes CONNECTING then DISCONNECTED, and a
 * topic subscription is refused with TTV_EC_API_REQUEST_FAILED.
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

    private final IJniThreadChecker jniThreadChecker;
    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();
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
        post(() -> callback.invoke(CoreErrorCode.TTV_EC_API_REQUEST_FAILED, null));
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode logOut(int userId, LogOutCallback callback) {
        // No user is ever logged in here.
        return CoreErrorCode.TTV_EC_INVALID_STATE;
    }

    public ErrorCode fetchUserInfo(String loginName, FetchUserInfoCallback callback) {
        if (state != ModuleState.Initialized) {
            return CoreErrorCode.TTV_EC_NOT_INITIALIZED;
        }
        post(() -> callback.invoke(CoreErrorCode.TTV_EC_API_REQUEST_FAILED, null));
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode connectPubSub(int userId) {
        post(() -> {
            if (listener != null) {
                listener.corePubSubStateChanged(userId, CorePubSubState.TTV_CORE_PUBSUB_STATE_CONNECTING, CoreErrorCode.TTV_EC_SUCCESS);
                listener.corePubSubStateChanged(userId, CorePubSubState.TTV_CORE_PUBSUB_STATE_DISCONNECTED, CoreErrorCode.TTV_EC_API_REQUEST_FAILED);
            }
        });
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode disconnectPubSub(int userId) {
        post(() -> {
            if (listener != null) {
                listener.corePubSubStateChanged(userId, CorePubSubState.TTV_CORE_PUBSUB_STATE_DISCONNECTED, CoreErrorCode.TTV_EC_SUCCESS);
            }
        });
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode createGenericSubscriberStatus(int userId, String topic, GenericSubscriberEventCallback callback,
                                                   ResultContainer<IGenericSubscriberStatus> result) {
        return CoreErrorCode.TTV_EC_API_REQUEST_FAILED;
    }

    public ErrorCode disposeGenericSubscriberStatus(IGenericSubscriberStatus status) {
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
}
