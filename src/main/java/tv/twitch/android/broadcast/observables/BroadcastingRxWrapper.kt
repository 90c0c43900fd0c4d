/*
 * Turns the broadcast controller's listener callbacks into reactive streams. State changes become
 * BroadcastingState values pushed to a state observer, while bitrate, bandwidth and stream-info
 * callbacks become BroadcastingEvent values pushed to an event dispatcher. Callers drive the
 * broadcast through methods that pass straight to the controller (quality, session, SPS/PPS,
 * start, packet enqueueing, stop) and subscribe through the two observe methods. Construction
 * registers the listener, sets the session id, arranges passthrough encoder setup for once the SDK
 * is logged in, and seeds the state observer with the controller's current state.
 */
package tv.twitch.android.broadcast.observables

import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.CoreErrorCode
import tv.twitch.ErrorCode
import tv.twitch.StreamInfo
import tv.twitch.android.app.broadcast.ingest.IngestServerModel
import tv.twitch.android.app.broadcast.quality.BitrateParams
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.network.NetworkManager
import tv.twitch.android.sdk.SDKServicesController
import tv.twitch.android.sdk.broadcast.BroadcastController
import tv.twitch.android.sdk.broadcast.models.BroadcastErrorResponse
import tv.twitch.android.sdk.broadcast.models.SpsAndPps
import tv.twitch.android.sdk.broadcast.models.asIngestServer
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.util.Size
import tv.twitch.broadcast.BandwidthStat
import tv.twitch.broadcast.BroadcastState
import tv.twitch.broadcast.ConnectionType

@Singleton
class BroadcastingRxWrapper @Inject constructor(
    analyticsTracker: AnalyticsTracker,
    private val sdkServicesController: SDKServicesController,
    private val broadcastController: BroadcastController,
    private val broadcastingStateObserver: StateObserver<BroadcastingState>,
    private val broadcastingEventDispatcher: EventDispatcher<BroadcastingEvent>,
    private val networkManager: NetworkManager
) {

    private val listener = object : BroadcastController.BroadcastControllerListener {
        override fun onStartFailed(ec: BroadcastErrorResponse, isSynchronousFailure: Boolean) {
            // A start failure is surfaced only while the controller still reports
            // StartingBroadcast; a failure reported in any other state is dropped, and no state is
            // pushed for it.
            if (broadcastState == BroadcastState.StartingBroadcast) {
                broadcastingStateObserver.pushState(BroadcastingState.BroadcastStartFailed(ec, isSynchronousFailure))
            }
        }

        // Every state change is pushed, mapped together with its error code, though only
        // StoppingBroadcast keeps that code.
        override fun onBroadcastStateChanged(ec: ErrorCode, state: BroadcastState) {
            broadcastingStateObserver.pushState(getBroadcastingState(state, ec))
        }

        override fun onAdjustTargetBitRate(bitrateKbps: Int) {
            broadcastingEventDispatcher.pushEvent(BroadcastingEvent.TargetBitRateAdjusted(bitrateKbps))
        }

        override fun onBandwidthStat(bandwidthStat: BandwidthStat) {
            broadcastingEventDispatcher.pushEvent(BroadcastingEvent.BandwidthStatsReceived(bandwidthStat))
        }

        override fun onStreamInfoFetched(info: StreamInfo) {
            broadcastingEventDispatcher.pushEvent(BroadcastingEvent.StreamInfoReceived(info))
        }

        override fun onBroadcastBandwidthWarning(ec: ErrorCode) {
            broadcastingEventDispatcher.pushEvent(BroadcastingEvent.BandwidthWarningReceived(ec))
        }

        // This callback is only recorded in analytics; no state or event is pushed for it.
        override fun onBroadcastStartFailureTrackRequested(errorCode: String) {
            analyticsTracker.trackEvent("mobile_broadcast_start_failure",
                hashMapOf(
                    "broadcaster_software" to "twitch_mobile",
                    "error_code" to errorCode
                ))
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block sees
     * listener already built; moving it above listener would register an uninitialized value.
     */
    init {
        broadcastController.setBroadcastStateChangedListener(listener)
        broadcastController.setSessionId(analyticsTracker.appSessionId)
        prepareSdkPassthroughEncoders()
        // Seeds the state stream with the controller's current state; TTV_EC_SUCCESS is passed
        // because no change has happened, and it only shows up if that state is StoppingBroadcast.
        broadcastingStateObserver.pushState(getBroadcastingState(broadcastController.broadcastState, CoreErrorCode.TTV_EC_SUCCESS))
    }

    /**
     * Read live from the controller on every access rather than cached; the start-failure check in
     * the listener depends on it.
     */
    val broadcastState: BroadcastState get() = broadcastController.broadcastState
    fun isBroadcasting() = broadcastController.broadcastState == BroadcastState.Broadcasting

    /**
     * Cellular is checked first, so a device reporting both cellular and wifi is tagged Cellular;
     * if neither is reported, the result is Unknown.
     */
    private val connectionType get() = when{
        networkManager.isConnectedToCellular() -> ConnectionType.Cellular
        networkManager.isConnectedToWifi() -> ConnectionType.Wifi
        else -> ConnectionType.Unknown
    }

    fun setStreamQualityParameters(resolution: Size, fps: Int, bitrateParams: BitrateParams) {
        broadcastController.setScreenQualityParameters(resolution.width, resolution.height, fps, bitrateParams)
    }

    fun setSessionId(sessionId: String) {
        broadcastController.setSessionId(sessionId)
    }
    fun setSpsAndPps(spsAndPps: SpsAndPps) {
        broadcastController.setSpsAndPps(spsAndPps)
    }
    fun setBroadcasterSoftware(broadcasterSoftware: String) {
        broadcastController.setBroadcasterSoftware(broadcasterSoftware)
    }
    fun startBroadcasting(model: IngestServerModel?, isRetry: Boolean?) {
        // The connection type is sampled on each start call before starting, so a retry reflects
        // the current network. A null model passes a null ingest server.
        broadcastController.setNetworkConnection(connectionType)
        broadcastController.startBroadcasting(model?.asIngestServer(), isRetry)
    }
    fun enqueueAudioPacket(packet: ByteArray, timestamp: Long) {
        broadcastController.enqueueAudioPacket(packet, timestamp)
    }
    fun enqueueVideoPacket(packet: ByteArray, timestamp: Long, isKeyFrame: Boolean) {
        broadcastController.enqueueVideoPacket(packet, timestamp, isKeyFrame)
    }
    fun stopBroadcasting() {
        broadcastController.stop()
    }

    fun observeBroadcastingStateChanges(): Flowable<BroadcastingState> {
        return broadcastingStateObserver.stateObserver()
    }
    fun observeBroadcastingEvents(): Flowable<BroadcastingEvent> {
        return broadcastingEventDispatcher.eventObserver()
    }

    /**
     * The when has no else branch, so a state added to BroadcastState must be mapped here before
     * this compiles. For example, (StoppingBroadcast, X) gives StoppingBroadcast(X), while
     * (Broadcasting, X) drops X.
     */
    private fun getBroadcastingState(state: BroadcastState, code: ErrorCode): BroadcastingState = when (state) {
        BroadcastState.Initialized -> BroadcastingState.Initialized
        BroadcastState.ReadyToBroadcast -> BroadcastingState.ReadyToBroadcast
        BroadcastState.StartingBroadcast -> BroadcastingState.StartingBroadcast
        BroadcastState.Broadcasting -> BroadcastingState.Broadcasting
        BroadcastState.StoppingBroadcast -> BroadcastingState.StoppingBroadcast(code)
    }

    /**
     * If the SDK is already logged in, the encoders are set up at once. Otherwise a one-shot
     * listener sets them up on login and then removes itself, so a later login doesn't set them up
     * again.
     */
    private fun prepareSdkPassthroughEncoders() {
        if (sdkServicesController.isSdkLoggedIn()) {
            broadcastController.setupSdkPassthroughEncoders()
        } else {
            sdkServicesController.addInitializationListener(object :
                SDKServicesController.InitializationListener {
                override fun onSdkLoggedIn() {
                    broadcastController.setupSdkPassthroughEncoders()
                    sdkServicesController.removeInitializationListener(this)
                }
            })
        }
    }
}
