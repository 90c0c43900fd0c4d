/*
 * Tracks whether the signed-in user is live by merging three sources into one status subject:
 * pubsub stream-up and stream-down events for the user's channel, the mobile broadcast flag and
 * stream id pushed in by callers, and stream API lookups. Mobile updates are folded by a scan into
 * a mobile status. While the presenter is active, each mobile status is turned into a live status
 * and published. Readers get that subject with repeats removed. onActive subscribes to pubsub and
 * the login and logout listeners, and onDestroy removes the listeners.
 */
package tv.twitch.android.shared.broadcast

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.app.broadcast.BroadcastProvider
import tv.twitch.android.app.broadcast.LiveStatus
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.streams.StreamType
import tv.twitch.android.sdk.SDKServicesController
import tv.twitch.android.shared.api.pub.IStreamApi
import tv.twitch.android.shared.login.components.pub.ILoginManager
import tv.twitch.android.shared.stream.pubsub.StreamUpdatePubSubClient
import tv.twitch.android.shared.stream.pubsub.model.StreamUpdatePubSubEvent
import tv.twitch.android.util.async
import tv.twitch.android.util.flow
import tv.twitch.android.util.mainThread
import tv.twitch.android.util.safeSubscribe

@Singleton
class CurrentUserLiveStatusProvider @Inject constructor(
    private val twitchAccountManager: TwitchAccountManager,
    private val sdkServicesController: SDKServicesController,
    private val streamApi: IStreamApi,
    private val loginManager: ILoginManager,
    private val streamUpdatePubSubClient: StreamUpdatePubSubClient
) : BasePresenter(), BroadcastProvider {

    private data class MobileLiveStatus(
        val mostRecentMobileStreamId: Long?,
        val isBroadcasting: Boolean
    ) {
        companion object {
            /**
             * The scan's starting value and the login reset value: no stream id and not
             * broadcasting, so updateCurrentLiveStatus falls through to the logged-in check and
             * the API.
             */
            val Unknown = MobileLiveStatus(null, false)
        }
    }

    private sealed class MobileStreamUpdate {
        object MobileStreamStarted : MobileStreamUpdate()
        data class MobileStreamIdReceived(
            val streamId: Long
        ) : MobileStreamUpdate()
        object MobileStreamEnded : MobileStreamUpdate()
    }

    /**
     * Last value given to setIsMobileBroadcasting, kept so that repeated calls with the same flag
     * emit nothing.
     */
    private var isBroadcasting = false

    private val mobileStreamUpdateSubject = PublishSubject.create<MobileStreamUpdate>()
    /**
     * Has no default, but the scan emits its Unknown seed first, so a value arrives once
     * startUpdatingMobileLiveStatus subscribes.
     */
    private val mobileLiveStatusSubject = BehaviorSubject.create<MobileLiveStatus>()
    /**
     * Written by pubsub events, setIsMobileBroadcasting, the login reset and the init pipeline, in
     * whatever order they arrive; the last write wins.
     */
    internal val currentUserLiveStatusSubject = BehaviorSubject.createDefault<LiveStatus>(LiveStatus.Unknown)
    /**
     * Holds the pubsub subscription for the current user id so that logout and login can dispose
     * it.
     */
    private var streamUpdatesDisposable: Disposable? by AutoDisposeProperty(DisposeOn.INACTIVE)
    /**
     * Repeats are dropped, so an Offline from pubsub followed by the same Offline from the API
     * reaches readers once.
     */
    private val currentUserStatusUpdates = currentUserLiveStatusSubject.distinctUntilChanged().flow()

    /**
     * Once the SDK finishes initializing, the pubsub subscription for the current user is made
     * again.
     */
    private val sdkInitializationListener = SDKServicesController.InitializationListener {
        registerChannelListenerForCurrentUser()
    }

    private val logoutListener: ILoginManager.LogoutListener = object : ILoginManager.LogoutListener {
        override fun onAccountLogout() {
            deregisterOldChannelListener()
        }
    }

    private val loginListener: ILoginManager.LoginListener = object : ILoginManager.LoginListener {
        override fun onAccountLogin() {
            // The old account's subscription is disposed first, so events for the previous user id
            // stop before the new id is subscribed.
            deregisterOldChannelListener()
            registerChannelListenerForCurrentUser()

            // We should reset our current live status when the user logs in.
            updateCurrentLiveStatus(MobileLiveStatus.Unknown).directSubscribe {
                // Unknown is not broadcasting, so the new account's status comes from the stream
                // API, or Offline if no one is logged in.
                currentUserLiveStatusSubject.onNext(it)
            }
        }

        override fun onAccountLoginError() {}
    }

    init {
        sdkServicesController.addInitializationListener(sdkInitializationListener)
        startUpdatingMobileLiveStatus()

        // switchMap emits nothing while inactive and drops the inner flow on going inactive; on
        // each activation the BehaviorSubject replays its latest mobile status, so the live status
        // is recomputed.
        onActiveObserver()
            .switchMap {
                if (it) {
                    mobileLiveStatusSubject.flow()
                } else {
                    Flowable.empty<MobileLiveStatus>()
                }
            }
            .flatMapSingle { updateCurrentLiveStatus(it) }
            .directSubscribe {
                currentUserLiveStatusSubject.onNext(it)
            }
    }

    override fun isBroadcasting(): Boolean {
        // Any Online counts, whether it came from pubsub, the mobile flag or the API.
        return currentUserLiveStatusSubject.value is LiveStatus.Online
    }

    override fun isMobileBroadcasting(): Boolean {
        // Null-safe so that it is false before the first mobile status.
        return mobileLiveStatusSubject.value?.isBroadcasting == true
    }

    override fun getCurrentUserStatusUpdates(): Flowable<LiveStatus> {
        return currentUserStatusUpdates
    }

    override fun onDestroy() {
        sdkServicesController.removeInitializationListener(sdkInitializationListener)
        loginManager.deregisterLoginListener(loginListener)
        loginManager.deregisterLogoutListener(logoutListener)
        super.onDestroy()
    }

    override fun onActive() {
        super.onActive()
        registerChannelListenerForCurrentUser()
        loginManager.registerLoginListener(loginListener)
        loginManager.registerLogoutListener(logoutListener)
    }

    /**
     * For the calls true, true, false: the first emits MobileStreamStarted and Online, the second
     * returns early, and the third emits MobileStreamEnded and Offline. While active, the mobile
     * update then also drives a recompute that may replace these values.
     */
    fun setIsMobileBroadcasting(isBroadcasting: Boolean) {
        // This compares against the private field, not the combined live status, so an Online
        // already set by pubsub still emits MobileStreamStarted.
        if (this.isBroadcasting == isBroadcasting) {
            return
        }

        this.isBroadcasting = isBroadcasting
        mobileStreamUpdateSubject.onNext(if (isBroadcasting) MobileStreamUpdate.MobileStreamStarted else MobileStreamUpdate.MobileStreamEnded)

        currentUserLiveStatusSubject.onNext(if (isBroadcasting) {
            LiveStatus.Online(null, StreamType.LIVE_VIDEO)
        } else {
            LiveStatus.Offline
        })
    }

    /**
     * Not deduplicated; each call updates the scan state and, while active, triggers another
     * status computation.
     */
    fun setMobileStreamId(streamId: Long) {
        mobileStreamUpdateSubject.onNext(MobileStreamUpdate.MobileStreamIdReceived(streamId))
    }

    private fun registerChannelListenerForCurrentUser() {
        // Told on the main thread, where the status's readers (the stream headers) render it.
        streamUpdatesDisposable = streamUpdatePubSubClient.streamUpdates(twitchAccountManager.getUserId().toString()).mainThread().safeSubscribe { event: StreamUpdatePubSubEvent ->
            if (event is StreamUpdatePubSubEvent.StreamUpEvent) {
                // Events other than up and down leave the status unchanged.
                currentUserLiveStatusSubject.onNext(LiveStatus.Online(null, getStreamType()))
            } else if (event is StreamUpdatePubSubEvent.StreamDownEvent) {
                currentUserLiveStatusSubject.onNext(LiveStatus.Offline)
            }
        }
    }

    private fun getStreamType(): StreamType {
        // If the status is already Online with some stream type, a stream-up event keeps that
        // type; from Offline or Unknown it becomes LIVE_VIDEO.
        val existingStreamType = currentUserLiveStatusSubject.value as? LiveStatus.Online
        return existingStreamType?.streamType ?: StreamType.LIVE_VIDEO
    }

    private fun startUpdatingMobileLiveStatus() {
        // Example: Started, Id(42), Ended gives (null, true), (42, true), (42, false). The id
        // survives Ended so that the API check can ignore that stream.
        val mobileLiveStatus =
            mobileStreamUpdateSubject
                .scan(MobileLiveStatus.Unknown) { status, update ->
                    when (update) {
                        is MobileStreamUpdate.MobileStreamStarted -> status.copy(isBroadcasting = true)
                        is MobileStreamUpdate.MobileStreamIdReceived -> status.copy(mostRecentMobileStreamId = update.streamId)
                        is MobileStreamUpdate.MobileStreamEnded -> status.copy(isBroadcasting = false)
                    }
                }

        mobileLiveStatus.directSubscribe {
            mobileLiveStatusSubject.onNext(it)
        }
    }

    /**
     * An ongoing mobile broadcast counts as online; otherwise the stream API decides,
     * ignoring the most recent mobile stream.
     */
    private fun updateCurrentLiveStatus(status: MobileLiveStatus): Single<LiveStatus> {
        return when {
            status.isBroadcasting -> Single.just<LiveStatus>(LiveStatus.Online(status.mostRecentMobileStreamId?.toString(), StreamType.LIVE_VIDEO))
            // No API call without a logged-in user.
            !twitchAccountManager.isLoggedIn() -> Single.just<LiveStatus>(LiveStatus.Offline)
            else -> streamApi.getStream(twitchAccountManager.getUserId())
                .map { streamModel ->
                    if (streamModel.id != 0L && (status.mostRecentMobileStreamId == null || streamModel.id != status.mostRecentMobileStreamId)) { // means they're currently broadcasting
                        LiveStatus.Online(streamModel.id.toString(), streamModel.streamType)
                    } else {
                        LiveStatus.Offline
                    }
                }
                .onErrorReturn { LiveStatus.Offline }
                .async()
        }
    }

    private fun deregisterOldChannelListener() {
        streamUpdatesDisposable?.dispose()
    }
}
