// Stand-in for BroadcastAPI of the native streaming SDK's broadcast binding (tv.twitch.broadcast), outside
// code this build does not have: written from the app's calls; broadcasting reports failure (README, Stand-ins).
package tv.twitch.broadcast;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import tv.twitch.CoreAPI;
import tv.twitch.CoreErrorCode;
import tv.twitch.ErrorCode;
import tv.twitch.IJniThreadChecker;
import tv.twitch.IModule;
import tv.twitch.ModuleState;
import tv.twitch.ResultContainer;

/*
 * Stand-in for the native streaming SDK's broadcast binding (outside code this build does not
 * have), written from its callers, with only the members they call.
 *
 * The broadcast module. It streams to no service: it initializes and shuts down locally (changes
 * reported on the next update()), keeps the settings it is given, and a broadcast start, an ingest
 * server list fetch or an ingest test completes with TTV_EC_API_REQUEST_FAILED. Once initialized it
 * reports the broadcast states Initialized and ReadyToBroadcast; a start reports StartingBroadcast,
 * fails its callback while still starting, then reports ReadyToBroadcast again.
 */
public class BroadcastAPI implements IModule {
    public interface InitializeCallback {
        void invoke(ErrorCode result);
    }

    public interface ShutdownCallback {
        void invoke(ErrorCode result);
    }

    public interface StartBroadcastCallback {
        void invoke(ErrorCode result);
    }

    public interface StopBroadcastCallback {
        void invoke(String sessionInfo);
    }

    public interface FetchIngestServerListCallback {
        void invoke(ErrorCode result, IngestServer[] servers);
    }

    public interface BandwidthStatListener {
        void invoke(BandwidthStat stat);
    }

    private final IJniThreadChecker jniThreadChecker;
    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    private final List<BandwidthStatListener> bandwidthStatListeners = new ArrayList<>();
    private ModuleState state = ModuleState.Uninitialized;
    private BroadcastState broadcastState;
    private CoreAPI coreApi;
    private IBroadcastAPIListener listener;
    private PassThroughVideoCapture videoCapturer;
    private PassThroughVideoEncoder videoEncoder;
    private PassThroughAudioCapture audioCapturer;
    private PassThroughAudioEncoder audioEncoder;
    private VideoParams videoParams;
    private IngestServer selectedIngestServer;
    private ConnectionType connectionType = ConnectionType.Unknown;
    private String sessionId;
    private String broadcasterSoftware;
    private int activeUserId;
    private boolean forceArchive;
    private boolean forceDontArchive;

    public BroadcastAPI(IJniThreadChecker jniThreadChecker) {
        this.jniThreadChecker = jniThreadChecker;
    }

    public ModuleState getState() {
        return state;
    }

    public ErrorCode setCoreApi(CoreAPI coreApi) {
        this.coreApi = coreApi;
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode setListener(IBroadcastAPIListener listener) {
        this.listener = listener;
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode initialize(InitializeCallback callback) {
        if (state != ModuleState.Uninitialized) {
            return CoreErrorCode.TTV_EC_INVALID_STATE;
        }
        if (coreApi == null) {
            return CoreErrorCode.TTV_EC_NOT_INITIALIZED;
        }
        state = ModuleState.Initializing;
        post(() -> {
            state = ModuleState.Initialized;
            if (listener != null) {
                listener.moduleStateChanged(this, state, CoreErrorCode.TTV_EC_SUCCESS);
            }
            callback.invoke(CoreErrorCode.TTV_EC_SUCCESS);
            setBroadcastState(CoreErrorCode.TTV_EC_SUCCESS, BroadcastState.Initialized);
            setBroadcastState(CoreErrorCode.TTV_EC_SUCCESS, BroadcastState.ReadyToBroadcast);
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

    public ErrorCode setVideoCapturer(PassThroughVideoCapture capturer) {
        videoCapturer = capturer;
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode setVideoEncoder(PassThroughVideoEncoder encoder) {
        videoEncoder = encoder;
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode setAudioLayerEnabled(int layer, boolean enabled) {
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode setAudioCapturer(int layer, PassThroughAudioCapture capturer) {
        audioCapturer = capturer;
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode setAudioEncoder(PassThroughAudioEncoder encoder) {
        audioEncoder = encoder;
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode setActiveUser(int userId) {
        activeUserId = userId;
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode setConnectionType(ConnectionType type) {
        connectionType = type;
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode setBroadcasterSoftware(String software) {
        broadcasterSoftware = software;
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode setForceArchiveBroadcast(boolean force) {
        forceArchive = force;
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode setForceDontArchiveBroadcast(boolean force) {
        forceDontArchive = force;
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode setSelectedIngestServer(IngestServer server) {
        selectedIngestServer = server;
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode setVideoParams(VideoParams params) {
        videoParams = params;
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    /**
     * This stub only stores the listeners and never calls them, because no broadcast ever runs
     * here to measure, whereas the SDK reports the bandwidth measurements of a running broadcast
     * to them.
     */
    public ErrorCode addBandwidthStatListener(BandwidthStatListener statListener) {
        bandwidthStatListeners.add(statListener);
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode fetchIngestServerList(FetchIngestServerListCallback callback) {
        if (state != ModuleState.Initialized) {
            return CoreErrorCode.TTV_EC_NOT_INITIALIZED;
        }
        post(() -> callback.invoke(CoreErrorCode.TTV_EC_API_REQUEST_FAILED, new IngestServer[0]));
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode startBroadcast(StartBroadcastCallback callback) {
        if (state != ModuleState.Initialized) {
            return CoreErrorCode.TTV_EC_NOT_INITIALIZED;
        }
        if (broadcastState != BroadcastState.ReadyToBroadcast) {
            return CoreErrorCode.TTV_EC_INVALID_STATE;
        }
        broadcastState = BroadcastState.StartingBroadcast;
        post(() -> {
            notifyBroadcastState(CoreErrorCode.TTV_EC_SUCCESS);
            callback.invoke(CoreErrorCode.TTV_EC_API_REQUEST_FAILED);
            setBroadcastState(CoreErrorCode.TTV_EC_API_REQUEST_FAILED, BroadcastState.ReadyToBroadcast);
        });
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode stopBroadcast(String reason, StopBroadcastCallback callback) {
        // No broadcast is ever running.
        return CoreErrorCode.TTV_EC_INVALID_STATE;
    }

    public ErrorCode createIngestTester(int userId, IIngestTesterListener testerListener, byte[] sampleData,
                                       ResultContainer<IIngestTester> result) {
        if (sampleData == null || result == null) {
            return CoreErrorCode.TTV_EC_INVALID_ARG;
        }
        result.result = new UnavailableIngestTester(testerListener);
        return CoreErrorCode.TTV_EC_SUCCESS;
    }

    private void setBroadcastState(ErrorCode ec, BroadcastState newState) {
        broadcastState = newState;
        notifyBroadcastState(ec);
    }

    private void notifyBroadcastState(ErrorCode ec) {
        if (listener != null) {
            listener.broadcastStateChanged(ec, broadcastState);
        }
    }

    private void post(Runnable runnable) {
        synchronized (pending) {
            pending.add(runnable);
        }
    }

    /**
     * A tester with no service to test against: once started it fails, telling its listener on the
     * main thread.
     */
    private static final class UnavailableIngestTester implements IIngestTester {
        private final IIngestTesterListener listener;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private IngestTesterState state = IngestTesterState.Stopped;
        private IngestServer server;
        private long durationMilliseconds;

        UnavailableIngestTester(IIngestTesterListener listener) {
            this.listener = listener;
        }

        @Override
        public ErrorCode setTestDurationMilliseconds(long durationMilliseconds) {
            this.durationMilliseconds = durationMilliseconds;
            return CoreErrorCode.TTV_EC_SUCCESS;
        }

        @Override
        public ErrorCode start(IngestServer server) {
            if (state != IngestTesterState.Stopped) {
                return CoreErrorCode.TTV_EC_INVALID_STATE;
            }
            this.server = server;
            state = IngestTesterState.Failed;
            mainHandler.post(() -> listener.stateChanged(this));
            return CoreErrorCode.TTV_EC_SUCCESS;
        }

        @Override
        public ErrorCode cancel() {
            mainHandler.removeCallbacksAndMessages(null);
            return CoreErrorCode.TTV_EC_SUCCESS;
        }

        @Override
        public ErrorCode getTestState(ResultContainer<IngestTesterState> result) {
            result.result = state;
            return CoreErrorCode.TTV_EC_SUCCESS;
        }

        @Override
        public ErrorCode getIngestServer(ResultContainer<IngestServer> result) {
            result.result = server;
            return CoreErrorCode.TTV_EC_SUCCESS;
        }

        @Override
        public ErrorCode getMeasuredKbps(ResultContainer<Integer> result) {
            result.result = 0;
            return CoreErrorCode.TTV_EC_SUCCESS;
        }

        @Override
        public ErrorCode getTestError(ResultContainer<ErrorCode> result) {
            result.result = CoreErrorCode.TTV_EC_API_REQUEST_FAILED;
            return CoreErrorCode.TTV_EC_SUCCESS;
        }
    }
}
