/*
 * Drives a live broadcast through a BroadcastAPI that uses pass-through capture and encoder
 * objects. Callers hand in SPS and PPS data and already-encoded video and audio packets, and the
 * controller rebases their timestamps before passing them to the capturers. The expected order is
 * reset, setBroadcastStateChangedListener, initialize, setupSdkPassthroughEncoders, setSpsAndPps,
 * then startBroadcasting; stop and forceSyncShutdown end it. A one-shot latch shared between
 * setSpsAndPps, startBroadcasting and stop holds back the start until parameter sets have arrived.
 * SDK callbacks land in mBroadcastListener, which records the state and start clocks and forwards
 * events to the BroadcastControllerListener.
 */
package tv.twitch.android.sdk.broadcast;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import tv.twitch.CanTheyError;
import tv.twitch.CoreAPI;
import tv.twitch.CoreErrorCode;
import tv.twitch.ErrorCode;
import tv.twitch.IModule;
import tv.twitch.ModuleState;
import tv.twitch.ResultContainer;
import tv.twitch.StreamInfo;
import tv.twitch.android.app.broadcast.quality.BitrateParams;
import tv.twitch.android.core.buildconfig.BuildConfigUtil;
import tv.twitch.android.sdk.SDKJniThreadChecker;
import tv.twitch.android.sdk.SDKLibrary;
import tv.twitch.android.sdk.broadcast.models.BroadcastErrorResponse;
import tv.twitch.android.sdk.broadcast.models.SpsAndPps;
import tv.twitch.android.util.LogTag;
import tv.twitch.android.util.Logger;
import tv.twitch.broadcast.AudioFormat;
import tv.twitch.broadcast.BandwidthStat;
import tv.twitch.broadcast.BroadcastAPI;
import tv.twitch.broadcast.BroadcastState;
import tv.twitch.broadcast.ConnectionType;
import tv.twitch.broadcast.EncodingCpuUsage;
import tv.twitch.broadcast.IBroadcastAPIListener;
import tv.twitch.broadcast.IngestServer;
import tv.twitch.broadcast.PassThroughAudioCapture;
import tv.twitch.broadcast.PassThroughAudioEncoder;
import tv.twitch.broadcast.PassThroughVideoCapture;
import tv.twitch.broadcast.PassThroughVideoEncoder;
import tv.twitch.broadcast.VideoParams;

public class BroadcastController {

    /**
     * Created only by reset(), so reset() must run before startBroadcasting uses it.
     */
    private BroadcastControllerHelper mBroadcastControllerHelper;
    private BroadcastAPI mBroadcast = new BroadcastAPI(SDKJniThreadChecker.getSdkJniThreadChecker());
    private PassThroughVideoEncoder mVideoEncoder;
    private PassThroughVideoCapture mVideoCapture;
    private PassThroughAudioEncoder mAudioEncoder;
    private PassThroughAudioCapture mAudioCapture;
    private BroadcastState mBroadcastState;
    /**
     * Milliseconds of System.nanoTime taken when the state becomes Broadcasting; subtracted from
     * every audio timestamp, and 0 before that.
     */
    private long mAudioStartPtsMs;
    /**
     * First video pts of the current broadcast in nanoseconds; 0 means the next video packet sets
     * it.
     */
    private long mVideoStartPtsNs;
    private boolean mEnableAudio = true;
    private boolean mDebugBandwidthStats = BuildConfigUtil.INSTANCE.isDebugConfigEnabled();
    /**
     * SDK clock time taken on entering Broadcasting; every video timestamp is this plus the
     * packet's offset from mVideoStartPtsNs.
     */
    private long mVideoStartEpochNs = 0;
    private CompletableObserver mObserverFromListener;
    /**
     * Null until reset() runs. Volatile so that a thread blocked in startBroadcasting sees the
     * replacement latch that stop() installs.
     */
    private volatile CountDownLatch mReceivedSpsPpsLatch;
    /**
     * Tracks whether the current mBroadcast already has a stat listener; reset() clears it because
     * it builds a new API instance.
     */
    private boolean mBandwidthStatListenerAdded;
    private BroadcastControllerListener mBroadcastControllerListener;

    /**
     * Rebuilds the API and its helper and arms a fresh latch, so setSpsAndPps must be called again
     * before a later start. The observer and the timestamp bases are left as they are.
     */
    public void reset() {
        mBroadcast = new BroadcastAPI(SDKJniThreadChecker.getSdkJniThreadChecker());
        mBroadcastControllerHelper = new BroadcastControllerHelper(mBroadcast);
        mBandwidthStatListenerAdded = false;
        mVideoEncoder = null;
        mVideoCapture = null;
        mAudioEncoder = null;
        mAudioCapture = null;
        mBroadcastState = null;
        mBroadcastControllerListener = null;
        mEnableAudio = true;
        mReceivedSpsPpsLatch = new CountDownLatch(1);
    }

    public void setBroadcastStateChangedListener(BroadcastControllerListener listener) {
        mBroadcastControllerListener = listener;
        // The observer captures this listener. Until this method runs, startBroadcasting returns
        // at once.
        mObserverFromListener = observerFromListener(mBroadcastControllerListener);
    }

    public interface BroadcastControllerListener {
        void onBroadcastStateChanged(ErrorCode ec, BroadcastState state);

        void onBroadcastBandwidthWarning(ErrorCode ec);

        void onStreamInfoFetched(StreamInfo info);

        void onAdjustTargetBitRate(int bitRate);

        void onBandwidthStat(BandwidthStat stats);

        /**
         * Reports the reason a broadcast could not be started so it can be tracked.
         */
        void onBroadcastStartFailureTrackRequested(String reason);

        /**
         * Called when broadcast failed to start.
         */
        void onStartFailed(BroadcastErrorResponse errorResponse, boolean synchronously);
    }


    /**
     * Initializes the broadcast API. The SDK library must already be initialized.
     *
     * @return success or failure
     */
    public boolean initialize(CoreAPI coreAPI) {
        // Runs once per API instance; a second call returns false and changes nothing.
        if (mBroadcast.getState() != ModuleState.Uninitialized) {
            return false;
        }
        if (!SDKLibrary.getInstance().isInitialized()) {
            ErrorCode ec = CoreErrorCode.TTV_EC_NOT_INITIALIZED;
            Logger.e(LogTag.BROADCAST_CONTROLLER,
                String.format(
                    "Error initializing Twitch sdk: %s",
                    SDKLibrary.getInstance().errorToString(ec))
            );
            return false;
        }

        mBroadcast.setCoreApi(coreAPI);
        mBroadcast.setListener(mBroadcastListener);

        // The completion callback is empty, so success is judged only by the returned code.
        ErrorCode ec = mBroadcast.initialize(result -> {});
        if (ec.failed()) {
            Logger.e(
                LogTag.BROADCAST_CONTROLLER,
                String.format(
                    "Error initializing Twitch BroadcastApi: %s",
                    SDKLibrary.getInstance().errorToString(ec))
            );
            return false;
        }

        return true;
    }

    /**
     * Each initialize or set call's ErrorCode is only logged, so a failed step does not stop the
     * later ones. Audio objects are created only while mEnableAudio is true, which reset() sets.
     */
    public void setupSdkPassthroughEncoders() {
        // video capturer setup
        mVideoCapture = new PassThroughVideoCapture();
        ErrorCode ec = mVideoCapture.initialize();
        Logger.d(LogTag.BROADCAST_CONTROLLER, "setup video capture " + ec.getName());
        ec = mBroadcast.setVideoCapturer(mVideoCapture);
        Logger.d(LogTag.BROADCAST_CONTROLLER, "set video capture " + ec.getName());

        // video encoder setup
        mVideoEncoder = new PassThroughVideoEncoder();
        ec = mVideoEncoder.initialize();
        Logger.d(LogTag.BROADCAST_CONTROLLER, "setup video encoder " + ec.getName());
        ec = mBroadcast.setVideoEncoder(mVideoEncoder);
        Logger.d(LogTag.BROADCAST_CONTROLLER, "set video encoder " + ec.getName());

        // Reads the listener field at call time and reports success even when no listener is set.
        mVideoEncoder.setAdjustTargetBitRateFunc(bitRate -> {
            if (mBroadcastControllerListener != null) {
                mBroadcastControllerListener.onAdjustTargetBitRate(bitRate);
            }
            return CoreErrorCode.TTV_EC_SUCCESS;
        });

        if (mEnableAudio) {
            // audio setup
            mBroadcast.setAudioLayerEnabled(1, true);

            // audio capturer
            mAudioCapture = new PassThroughAudioCapture();
            ec = mAudioCapture.initialize();
            Logger.d(LogTag.BROADCAST_CONTROLLER, "setup audio capture " + ec.getName());

            mAudioCapture.setAudioFormat(AudioFormat.AAC);
            ec = mBroadcast.setAudioCapturer(1, mAudioCapture);
            Logger.d(LogTag.BROADCAST_CONTROLLER, "set audio capture " + ec.getName());

            // The capturer is set to a single channel.
            mAudioCapture.setNumChannels(1);

            // audio encoder
            mAudioEncoder = new PassThroughAudioEncoder();
            ec = mAudioEncoder.initialize();
            Logger.d(LogTag.BROADCAST_CONTROLLER, "setup audio encoder " + ec.getName());

            mAudioEncoder.setAudioFormat(AudioFormat.AAC);
            ec = mBroadcast.setAudioEncoder(mAudioEncoder);
            Logger.d(LogTag.BROADCAST_CONTROLLER, "set audio encoder " + ec.getName());
        }
    }

    public void update() {
        // Does nothing until initialize has succeeded.
        if (mBroadcast.getState() == ModuleState.Uninitialized) {
            return;
        }

        mBroadcast.update();
    }

    /**
     * Shuts down the broadcast API and blocks until it reports the uninitialized state.
     *
     * @param coreAPI core API that is updated while waiting for the shutdown to finish
     */
    public void forceSyncShutdown(CoreAPI coreAPI) {
        if (getState() == ModuleState.Uninitialized) {
            return;
        }

        boolean success = true;
        // If shutdown returns a failure, the wait below is skipped and the listener and
        // pass-through objects are left in place.
        ErrorCode ec = mBroadcast.shutdown(result -> {});
        if (ec.failed()) {
            success = false;
            String errorString = SDKLibrary.getInstance().errorToString(ec);
            Logger.e(
                LogTag.BROADCAST_CONTROLLER,
                String.format("Error shutting down broadcast: %s", errorString)
            );
        }

        // if any of the shutdown calls failed, then don't worry about trying to wait for them
        // to complete.
        if (success) {
            // The listener is cleared before the wait, so state changes reported during teardown
            // are not forwarded.
            mBroadcastControllerListener = null;
            cleanupPassthroughEncoders();

            // Synchronously wait until all the underlying modules are done shutting down
            while (getState() != ModuleState.Uninitialized) {
                try {
                    Thread.sleep(50);
                    coreAPI.update();
                    update();
                } catch (InterruptedException e) {
                    // ignore exception
                }
            }
        }
    }

    /**
     * Shuts down whichever pass-through objects exist and logs each code; the references stay set
     * until reset() clears them.
     */
    private void cleanupPassthroughEncoders() {
        ErrorCode ec;
        // video
        if (mVideoEncoder != null) {
            ec = mVideoEncoder.shutdown();
            Logger.d(LogTag.BROADCAST_CONTROLLER, "video encoder shutdown ec: " + ec.getName());
        }
        if (mVideoCapture != null) {
            ec = mVideoCapture.shutdown();
            Logger.d(LogTag.BROADCAST_CONTROLLER, "video capture shutdown ec: " + ec.getName());
        }

        // audio
        if (mEnableAudio) {
            if (mAudioEncoder != null) {
                ec = mAudioEncoder.shutdown();
                Logger.d(LogTag.BROADCAST_CONTROLLER, "audio encoder shutdown ec: " + ec.getName());
            }
            if (mAudioCapture != null) {
                ec = mAudioCapture.shutdown();
                Logger.d(LogTag.BROADCAST_CONTROLLER, "audio capture shutdown ec: " + ec.getName());
            }
        }
    }

    public ModuleState getState() {
        return mBroadcast.getState();
    }

    public void setUserId(int userId) {
        mBroadcast.setActiveUser(userId);
    }

    public void setNetworkConnection(ConnectionType networkTypeValue) {
        mBroadcast.setConnectionType(networkTypeValue);
    }

    public void setSessionId(String sessionId) {
        mBroadcast.setSessionId(sessionId);
    }

    public void setBroadcasterSoftware(String broadcastSoftware) {
        mBroadcast.setBroadcasterSoftware(broadcastSoftware);
    }

    /**
     * Blocks the calling thread for up to one second waiting for setSpsAndPps. A timeout or
     * interrupt reports a tracking reason and returns without starting. Later start failures reach
     * the listener through mObserverFromListener.
     */
    public void startBroadcasting(IngestServer ingestServer, Boolean broadcastArchiving) {
        if (mObserverFromListener == null) {
            return;
        }

        setupBandwidthLogger();
        // Kept in a local so the check below can tell whether stop() swapped the field during the
        // wait.
        CountDownLatch latch = mReceivedSpsPpsLatch;
        try {
            // if sps and pps have not been dispatched from the encoder, then this method will
            // return false and we want to end the call to start broadcasting.
            if (!latch.await(1000L, TimeUnit.MILLISECONDS)) {
                if (mBroadcastControllerListener != null) {
                    mBroadcastControllerListener.onBroadcastStartFailureTrackRequested("TTV_EC_BROADCAST_RECEIVE_SPS_PSP_TIMEOUT");
                }
                return;
            }
        } catch (InterruptedException e) {
            if (mBroadcastControllerListener != null) {
                mBroadcastControllerListener.onBroadcastStartFailureTrackRequested("TTV_EC_BROADCAST_RECEIVE_SPS_PSP_INTERRUPTED");
            }
            return;
        }
        // stop() replaced the latch while waiting, so the start is abandoned.
        if (latch != mReceivedSpsPpsLatch) {
            return;
        }

        // Null leaves archiving to the SDK; true forces archiving, and false forces no archive.
        if (broadcastArchiving != null) {
            if (broadcastArchiving) {
                mBroadcast.setForceArchiveBroadcast(true);
            } else {
                mBroadcast.setForceDontArchiveBroadcast(true);
            }
        }

        // With no server given, the helper chain sets an ingest server before starting. Otherwise
        // the given server is converted with toRtmps and the start runs directly.
        if (ingestServer == null) {
            mBroadcastControllerHelper.setIngestServer()
                .andThen(mBroadcastControllerHelper.startBroadcast())
                .subscribe(mObserverFromListener);
        } else {
            mBroadcast.setSelectedIngestServer(IngestServerHelperKt.toRtmps(ingestServer));
            mBroadcastControllerHelper.startBroadcast()
                .subscribe(mObserverFromListener);
        }
    }

    public void stop() {
        ResultContainer result = new ResultContainer<>();
        // The broadcast is stopped with the reason "user_ended".
        ErrorCode ec = mBroadcast.stopBroadcast("user_ended", sessionInfo -> {
            result.result = sessionInfo;
        });
        Logger.d(LogTag.BROADCAST_CONTROLLER, "stopBroadcast ec: " + ec.getName());

        // release any pending wait for sps/pps and reset the latch
        CountDownLatch pendingLatch = mReceivedSpsPpsLatch;
        mReceivedSpsPpsLatch = new CountDownLatch(1);
        pendingLatch.countDown();
    }


    /**
     * Builds video parameters with automatic bit-rate adjustment and low encoding CPU usage. The
     * starting bitrate and its bounds come from BitrateParams.
     */
    public void setScreenQualityParameters(int outputWidth,
                                           int outputHeight,
                                           int targetFramesPerSecond,
                                           BitrateParams initialBitrateParams) {
        VideoParams videoParams = new VideoParams();
        videoParams.automaticBitRateAdjustmentEnabled = true;
        videoParams.encodingCpuUsage = EncodingCpuUsage.Low;

        videoParams.initialKbps = initialBitrateParams.getInitialKbps();
        videoParams.minimumKbps = initialBitrateParams.getMinKbps();
        videoParams.maximumKbps = initialBitrateParams.getMaxKbps();

        videoParams.outputWidth = outputWidth;
        videoParams.outputHeight = outputHeight;
        videoParams.targetFramesPerSecond = targetFramesPerSecond;

        mBroadcast.setVideoParams(videoParams);
    }

    public void setSpsAndPps(SpsAndPps spsAndPps) {
        // Ignored before setupSdkPassthroughEncoders; the latch is then not released either.
        if (mVideoEncoder == null) {
            return;
        }
        mVideoEncoder.setSps(spsAndPps.sps);
        mVideoEncoder.setPps(spsAndPps.pps);
        // The latch count is 1, so only the first call after reset() or stop() unblocks
        // startBroadcasting; later calls just update the encoder.
        mReceivedSpsPpsLatch.countDown();
    }

    /**
     * pts is in microseconds. The first packet after entering Broadcasting becomes the zero point.
     * Example: first pts 2,000,000 gives base 2,000,000,000 ns; pts 2,033,333 then yields epoch +
     * 33,333,000 ns. A first pts of 0 leaves the base unset, so the next packet sets it.
     */
    public void enqueueVideoPacket(byte[] packet, long pts, boolean isKeyFrame) {
        if (mVideoCapture == null) {
            return;
        }

        if (mVideoStartPtsNs == 0) {
            mVideoStartPtsNs = TimeUnit.MICROSECONDS.toNanos(pts);
        }

        long deltaPtsNs = TimeUnit.MICROSECONDS.toNanos(pts) - mVideoStartPtsNs;
        mVideoCapture.enqueueVideoPacket(
            packet, isKeyFrame, mVideoStartEpochNs + deltaPtsNs);
    }

    /**
     * pts in microseconds is converted to milliseconds and has mAudioStartPtsMs subtracted, with
     * no first-packet rebasing. Example: pts 5,000,000 gives 5000 ms minus that base.
     */
    public void enqueueAudioPacket(byte[] packet, long pts) {
        if (mAudioCapture == null) {
            return;
        }

        mAudioCapture.enqueueAudioPacket(packet,
            TimeUnit.MICROSECONDS.toMillis(pts) - mAudioStartPtsMs);

    }

    public BroadcastAPI getBroadcastApi() {
        return mBroadcast;
    }

    public BroadcastState getBroadcastState() {
        return mBroadcastState;
    }

    private void setupBandwidthLogger() {
        // Only in debug builds. One stat listener is added per API instance, and none are removed
        // here.
        if (!mDebugBandwidthStats || mBandwidthStatListenerAdded) {
            return;
        }

        // The listener field is read on each stat, so it follows later changes, and null stats are
        // dropped.
        ErrorCode ec = mBroadcast.addBandwidthStatListener(stat -> {
            if (mBroadcastControllerListener != null && stat != null) {
                mBroadcastControllerListener.onBandwidthStat(stat);
            }
        });

        if (ec.failed()) {
            Logger.e(
                LogTag.BROADCAST_CONTROLLER,
                String.format(
                    "Error setting bandwidth stat listener: %s",
                    SDKLibrary.getInstance().errorToString(ec))
            );
        } else {
            // The flag is set only on success, so a failed registration is retried on the next
            // startBroadcasting.
            mBandwidthStatListenerAdded = true;
        }
    }

    /**
     * Registered with the API in initialize(); each callback forwards to whatever listener is set
     * at that moment.
     */
    private IBroadcastAPIListener mBroadcastListener = new IBroadcastAPIListener() {
        @Override
        public void broadcastStateChanged(ErrorCode ec, BroadcastState state) {
            Logger.d(LogTag.BROADCAST_CONTROLLER, "state changed to " + state + " with ec " + ec.getName());
            mBroadcastState = state;
            // On entering Broadcasting, both start clocks are recorded and the video base is
            // cleared, so the next video packet anchors timestamps to the new broadcast.
            if (mBroadcastState == BroadcastState.Broadcasting) {
                mAudioStartPtsMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
                mVideoStartEpochNs = SDKLibrary.getInstance().getSystemClockTime();
                mVideoStartPtsNs = 0;
            }

            if (mBroadcastControllerListener != null) {
                mBroadcastControllerListener.onBroadcastStateChanged(ec, state);
            }
        }

        @Override
        public void broadcastBandwidthWarning(ErrorCode ec, int packetsLost) {
            // The packetsLost count is only logged indirectly through ec and is not forwarded.
            if (mBroadcastControllerListener != null) {
                mBroadcastControllerListener.onBroadcastBandwidthWarning(ec);
            }
            Logger.d(LogTag.BROADCAST_CONTROLLER, "broadcastBandwidthWarning " + ec);
        }

        @Override
        public void broadcastFrameSubmissionIssue(ErrorCode ec) {
            Logger.d(LogTag.BROADCAST_CONTROLLER, "frame submission issue " + ec);
        }

        @Override
        public void streamInfoFetched(ErrorCode ec, StreamInfo streamInfo) {
            if (mBroadcastControllerListener != null) {
                mBroadcastControllerListener.onStreamInfoFetched(streamInfo);
            }
        }

        @Override
        public void moduleStateChanged(IModule module, ModuleState state, ErrorCode ec) {
            // Only failures are logged; module state changes are not forwarded to the listener.
            if (ec.failed()) {
                Logger.e(
                    LogTag.BROADCAST_CONTROLLER,
                    String.format(
                        "Error in module state changed chat sdk: %s",
                        SDKLibrary.getInstance().errorToString(ec))
                );
            }
        }

        @Override
        public void streamKeyError(CanTheyError canTheyError) {
            if (mBroadcastControllerListener == null) {
                return;
            }
            // Reported as a StreamKeyError with synchronously set to false.
            mBroadcastControllerListener.onStartFailed(
                new BroadcastErrorResponse.StreamKeyError(
                    canTheyError.code,
                    canTheyError.message,
                    canTheyError.links),
                false);
        }
    };

    /**
     * Subscribes to the start chains built in startBroadcasting. Subscription and completion are
     * ignored. Only a BroadcastErrorThrowable becomes onStartFailed with a GenericError, and any
     * other error is dropped. The listener is fixed at creation, so clearing
     * mBroadcastControllerListener does not affect it.
     */
    private CompletableObserver observerFromListener(
        BroadcastControllerListener listener) {
        return new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // ignore
            }

            @Override
            public void onComplete() {
                // ignore
            }

            @Override
            public void onError(Throwable throwable) {
                if (throwable instanceof BroadcastControllerHelper.BroadcastErrorThrowable) {
                    BroadcastControllerHelper.BroadcastErrorThrowable castedError =
                        (BroadcastControllerHelper.BroadcastErrorThrowable) throwable;

                    if (listener != null) {
                        listener.onStartFailed(
                            new BroadcastErrorResponse.GenericError(castedError.getEc()),
                            castedError.isSynchronous());
                    }
                }
            }
        };
    }
}
