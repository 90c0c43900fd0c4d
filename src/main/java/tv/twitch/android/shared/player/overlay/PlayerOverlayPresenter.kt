/*
 * Drives the player's overlay controls for a stream and turns the view's button presses into
 * tracking calls and a shared event stream. A view delegate is attached once through
 * attachViewDelegate. Before that, every view call goes through a nullable reference and does
 * nothing. The latest channel and stream models are kept so that layoutForOverlayConfiguration can
 * rebuild the button set for the single-stream, primary or secondary multistream case whenever the
 * configuration, the stream or the title changes. Show, hide and timer requests are passed on to
 * OverlayLayoutController. A cast-state listener is registered and removed as the presenter
 * becomes active or inactive.
 */
package tv.twitch.android.shared.player.overlay

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.cast.framework.CastStateListener
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames
import kotlin.properties.Delegates
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.channel.internationalDisplayName
import tv.twitch.android.models.multistream.MultiStreamTitle
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.streams.StreamType
import tv.twitch.android.shared.analytics.theatre.PlayerOverlayTracker
import tv.twitch.android.shared.chromecast.IChromecastHelper
import tv.twitch.android.shared.player.LandscapeChatHelper
import tv.twitch.android.shared.player.overlay.stream.StreamOverlayConfiguration
import tv.twitch.android.shared.preferences.VideoDebugConfig
import tv.twitch.android.shared.subscriptions.button.SubscribeButtonPresenter
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.Optional
import tv.twitch.android.util.safeSubscribe

class PlayerOverlayPresenter @Inject constructor(
    val fragmentActivity: FragmentActivity,
    val twitchAccountManager: TwitchAccountManager,
    private val chromecastHelper: IChromecastHelper,
    @param:Named(ModelDependencyNames.ScreenName) private val screenName: String,
    private val experience: Experience,
    val overlayLayoutController: OverlayLayoutController,
    private val playerOverlayTracker: PlayerOverlayTracker,
    private val subscribeButtonPresenter: Optional<SubscribeButtonPresenter>,
    private val videoDebugConfig: VideoDebugConfig,
    private val coreDateUtil: CoreDateUtil
) : BasePresenter() {

    /**
     * Null until attachViewDelegate runs, so every bind or layout call made earlier changes only
     * the stored models and not the screen.
     */
    private var viewDelegate: PlayerOverlayViewDelegate? = null

    /**
     * Kept so that attachViewDelegate and later re-layouts can re-apply the channel without it
     * being passed in again.
     */
    private var channelModel: ChannelModel? = null

    private var streamModel: StreamModel? = null

    /**
     * Read only when the view delegate is attached and handed to the subscribe button presenter,
     * so it has to be set before attachViewDelegate to take effect.
     */
    var multiStreamId: String? = null

    /**
     * Carries both the view's events, re-emitted after local handling, and subscribe clicks
     * forwarded from the subscribe button presenter.
     */
    private val playerOverlayEventsSubject = PublishSubject.create<PlayerOverlayEvents>()

    /**
     * Delegates.observable runs its callback after every assignment, even one that sets the same
     * value, so each write rebuilds the layout.
     */
    var streamOverlayConfiguration: StreamOverlayConfiguration by Delegates.observable(StreamOverlayConfiguration.SingleStream) { _, _, _ ->
        layoutForOverlayConfiguration()
    }

    init {
        // When present, the subscribe button presenter is tied to this presenter's lifecycle.
        subscribeButtonPresenter.ifPresent { registerSubPresenterForLifecycleEvents(it) }
    }

    private val castStateListener = CastStateListener {
        // Re-runs the Chromecast setup on the view each time the cast state changes.
        viewDelegate?.setupChromecast()
    }

    /**
     * Wires a newly created view: it attaches the subscribe button, re-applies the stored channel,
     * routes click events, then sets up Chromecast and the debug button.
     */
    fun attachViewDelegate(overlayViewDelegate: PlayerOverlayViewDelegate) {
        viewDelegate = overlayViewDelegate
        attachSubscribeButtonViewDelegateContainer(overlayViewDelegate.subscribeButtonViewDelegateContainer)
        bindChannelModel(channelModel)
        // Each event is first handled here, either by tracking, back navigation or rotation, and
        // then re-emitted to outside subscribers. Events with empty branches are only passed
        // through.
        overlayViewDelegate.playerOverlayEventsSubject.safeSubscribe { event ->
            when (event) {
                is PlayerOverlayEvents.Back -> fragmentActivity.onBackPressed()
                is PlayerOverlayEvents.Share -> playerOverlayTracker.trackPlayerButtonClicked("share_button")
                is PlayerOverlayEvents.Settings -> playerOverlayTracker.trackPlayerButtonClicked("player_settings_button")
                is PlayerOverlayEvents.CreateClip -> playerOverlayTracker.trackPlayerButtonClicked("clip_button")
                is PlayerOverlayEvents.ShowChat -> { }
                is PlayerOverlayEvents.ChatVisibilityUpdated -> { }
                is PlayerOverlayEvents.ExpandVideo -> { }
                is PlayerOverlayEvents.VideoExpandedUpdated -> { }
                is PlayerOverlayEvents.ChangeOrientation -> {
                    rotateAndLock()
                    // The label comes from event.isLandscape on the event. For example, true is
                    // tracked as "expand_full_screen", and false as "shrink_from_full_screen".
                    playerOverlayTracker.trackPlayerButtonClicked(if (event.isLandscape) "expand_full_screen" else "shrink_from_full_screen")
                }
                is PlayerOverlayEvents.Chromecast -> playerOverlayTracker.trackChromecastButtonClicked(event.isConnected)
                is PlayerOverlayEvents.ViewCount -> { }
                is PlayerOverlayEvents.PlayerModeToggle -> { }
                is PlayerOverlayEvents.StreamSelector -> { }
                is PlayerOverlayEvents.Refresh -> { }
                is PlayerOverlayEvents.VideoDebugInfo -> { }
                is PlayerOverlayEvents.TwitchRadioButton -> { }
                is PlayerOverlayEvents.Subscribe -> { }
            }
            playerOverlayEventsSubject.onNext(event)
        }.autoDispose()
        overlayViewDelegate.setupChromecast()
        chromecastHelper.addCastStateListener(castStateListener)
        // The debug info button shows only when the video debug config allows the panel.
        overlayViewDelegate.setVideoDebugInfoButtonVisible(videoDebugConfig.shouldShowVideoDebugPanel())
    }

    private fun rotateAndLock() {
        experience.toggleOrientation(fragmentActivity)
    }

    /**
     * The subject is a PublishSubject, so subscribers get only the events emitted after they
     * subscribe. BUFFER keeps every event for slow consumers instead of dropping any.
     */
    fun getPlayerOverlayEventsSubject(): Flowable<PlayerOverlayEvents> {
        return playerOverlayEventsSubject.toFlowable(BackpressureStrategy.BUFFER)
    }

    /**
     * The stream model defaults to null, so a caller that passes only a channel also clears any
     * stream kept earlier.
     */
    private fun setChannelModel(channelModel: ChannelModel?, streamModel: StreamModel? = null) {
        this.channelModel = channelModel
        this.streamModel = streamModel
        bindChannelModel(channelModel)
    }

    /**
     * Subscribe clicks become PlayerOverlayEvents.Subscribe on the shared subject. They skip the
     * tracking switch in attachViewDelegate. The whole block does nothing when no subscribe button
     * presenter was supplied.
     */
    private fun attachSubscribeButtonViewDelegateContainer(container: ViewDelegateContainer) {
        subscribeButtonPresenter.ifPresent {
            it.setMultiStreamId(multiStreamId)
            it.setViewDelegateContainer(container)
            it.inflateForSquadsOverlay()
            with(it) {
                subscriptionButtonClickEventObserver().directSubscribe { clickEvent ->
                    this@PlayerOverlayPresenter.playerOverlayEventsSubject.onNext(
                        PlayerOverlayEvents.Subscribe(
                            clickEvent.pageType,
                            clickEvent.subscribeButtonTrackingMetadata
                        )
                    )
                }
            }
        }
    }

    fun bindChannelModel(model: ChannelModel?) {
        subscribeButtonPresenter.ifPresent {
            // The button is hidden when there is no channel or when the logged-in user is viewing
            // their own channel, matched by username against the channel name.
            if (model == null || twitchAccountManager.username == model.name) {
                it.hide()
            } else {
                it.bind(model.id)
            }
        }
    }

    override fun onActive() {
        super.onActive()
        chromecastHelper.addCastStateListener(castStateListener)
    }

    override fun onInactive() {
        super.onInactive()
        // Stops the pending hide timer so it cannot act on the overlay while the presenter is
        // inactive.
        overlayLayoutController.stopHideTimer()
        chromecastHelper.removeCastStateListener(castStateListener)
    }

    /**
     * The timer is stopped after showing, so the overlay stays up until something hides it.
     */
    fun showOverlayWithoutHideTimer() {
        overlayLayoutController.showOverlay(false)
        overlayLayoutController.stopHideTimer()
    }

    fun showOverlayAndStartHideTimer() {
        overlayLayoutController.showOverlay()
        overlayLayoutController.startHideTimer()
    }

    fun hideOverlayAndStopHideTimer() {
        overlayLayoutController.hideOverlay()
        overlayLayoutController.stopHideTimer()
    }

    fun playerControlsVisible(): Boolean {
        // Returns false when no view delegate is attached.
        return viewDelegate?.visibility == View.VISIBLE
    }

    /**
     * Re-applies the button set for the current configuration. Any other configuration value
     * leaves the view as it is.
     */
    fun layoutForOverlayConfiguration() {
        if (streamOverlayConfiguration == StreamOverlayConfiguration.SingleStream) {
            viewDelegate?.apply {
                // Rotation is offered everywhere except on Chromebook.
                setShouldShowRotateButton(experience.getCurrentExperience() != Experience.SupportedExperiences.Chromebook)
                setViewerCountEnabled(true)
                // Only disables the clip button for logged-out users. It never re-enables it, so
                // otherwise the state set by the bind methods stays.
                if (!twitchAccountManager.isLoggedIn) {
                    setClipButtonState(false)
                }
            }
        } else if (streamOverlayConfiguration == StreamOverlayConfiguration.MultiStreamPrimary) {
            viewDelegate?.apply {
                setViewerCountEnabled(false)
                setShowViewCount(true)
                setShouldShowRotateButton(false)
                setShouldShowChromecast(false)
                shareButton.visibility = View.GONE
                setChatButtonVisible(false)
                setClipButtonState(false)
                settingsButton.visibility = View.VISIBLE
                backButton.visibility = View.GONE
                setStreamTypeEnabled(true)
                // The stream title is shown only when screenName is exactly "squad_mode" and a
                // stream model is kept. Otherwise null is passed.
                channelModel?.let { channelModel ->
                    showProfileInfo(channelModel.logo, getMultiStreamName(channelModel),
                            if (screenName == "squad_mode") streamModel?.title else null)
                }
                subscribeButtonPresenter.ifPresent { it.show() }
            }
        } else if (streamOverlayConfiguration == StreamOverlayConfiguration.MultiStreamSecondary) {
            viewDelegate?.apply {
                setViewerCountEnabled(false)
                setShowViewCount(false)
                setShouldShowRotateButton(false)
                setShouldShowChromecast(false)
                shareButton.visibility = View.GONE
                setChatButtonVisible(false)
                setClipButtonState(false)
                settingsButton.visibility = View.GONE
                backButton.visibility = View.GONE
                setStreamTypeEnabled(false)
                channelModel?.let { channelModel ->
                    showProfileInfo(channelModel.logo, getMultiStreamName(channelModel), null)
                }
                // Unlike the primary view, the secondary view hides settings, the view count, the
                // stream type and the subscribe button.
                subscribeButtonPresenter.ifPresent { it.hide() }
            }
        }
    }

    /**
     * Layout runs last so that configuration rules win over the encryption-based clip state. For
     * example, an unencrypted stream first enables the clip button, and MultiStreamPrimary then
     * disables it again.
     */
    fun bindStream(stream: StreamModel) {
        setChannelModel(stream.channel, stream)
        viewDelegate?.setClipButtonState(!stream.isEncrypted)
        bindStreamTypeOrUptime(stream)
        viewDelegate?.updateViewerCount(stream.viewerCount)
        layoutForOverlayConfiguration()
    }

    private fun bindStreamTypeOrUptime(model: StreamModel) {
        // This is null when createdAt is absent or when the date utility returns no millis for it.
        // In that case the stream type is shown instead of the uptime.
        val streamStartedMillis = model.createdAt?.let { coreDateUtil.getDateInMillis(it) }

        // If a stream start date is given, show the duration of the stream
        // Otherwise, show the stream type
        if (streamStartedMillis != null) {
            viewDelegate?.setStartTime(streamStartedMillis)
        } else {
            viewDelegate?.updateStreamType(model.streamType)
        }
    }

    /**
     * The stream model is not kept here, so the squad-mode title in the primary layout is not
     * shown. The type is always HOSTED and no uptime is shown.
     */
    fun bindHostedStream(channel: ChannelModel, hostedStreamModel: StreamModel) {
        setChannelModel(channel)
        viewDelegate?.setClipButtonState(!hostedStreamModel.isEncrypted)
        viewDelegate?.updateStreamType(StreamType.HOSTED)
        viewDelegate?.updateViewerCount(hostedStreamModel.viewerCount)
        layoutForOverlayConfiguration()
    }

    /**
     * Hides most controls and shows a live stream type. It does not touch
     * streamOverlayConfiguration, so a later bind or configuration write re-applies
     * layoutForOverlayConfiguration, which turns some of them back on.
     */
    fun bindPreviewTheatreOverlay() {
        viewDelegate?.apply {
            setShouldShowChromecast(false)
            setChatButtonVisible(false)
            setRotateButtonVisible(false)
            setFullscreenButtonVisible(false)
            createClipButton.visibilityForBoolean(false)
            shareButton.visibilityForBoolean(false)
            backButton.visibilityForBoolean(false)
            settingsButton.visibilityForBoolean(false)
            setViewerCountEnabled(false)
            updateStreamType(StreamType.LIVE_VIDEO)
        }
    }

    fun updateViewerCount(viewerCount: Int) {
        viewDelegate?.apply {
            updateViewerCount(viewerCount)
        }
    }

    fun setClipEnabled(isEnabled: Boolean) {
        viewDelegate?.setClipButtonState(isEnabled)
    }

    fun setTwitchRadioEnabled(isEnabled: Boolean) {
        viewDelegate?.setTwitchRadioButtonEnabled(isEnabled)
    }

    /**
     * Hides the top button bar and the rotate button. A later layoutForOverlayConfiguration run
     * can re-enable rotation in the single-stream case.
     */
    fun setupForReviewBroadcast() {
        viewDelegate?.apply {
            hideTopButtonBar()
            setRotateButtonVisible(false)
        }
    }

    fun toggleOverlay() {
        overlayLayoutController.toggleOverlay()
    }

    /**
     * Hides Chromecast, clip, back, settings, share and rotate for the clip editing screen.
     */
    fun bindEditClip() {
        viewDelegate?.apply {
            setShouldShowChromecast(false)
            createClipButton.visibilityForBoolean(false)
            backButton.visibilityForBoolean(false)
            settingsButton.visibilityForBoolean(false)
            shareButton.visibilityForBoolean(false)
            setRotateButtonVisible(false)
        }
    }

    private fun getMultiStreamName(model: ChannelModel): String {
        // A multistream title in the device's locale is used when one is set. Otherwise the
        // channel's international display name is used.
        return model.multiStreamTitle?.localizedText(fragmentActivity) ?: model.internationalDisplayName(fragmentActivity)
    }

    /**
     * Changes the kept channel model in place, and does nothing on it when no channel is bound.
     * The layout is then rebuilt so the profile info shows the new title and logo.
     */
    fun updateStreamTitleAndLogo(title: MultiStreamTitle?, logo: String?) {
        channelModel?.multiStreamTitle = title
        channelModel?.logo = logo
        layoutForOverlayConfiguration()
    }

    interface PlayerModeToggleListener {
        fun onPlayerModeToggleChanged()
    }

    companion object {
        fun create(
            fragmentActivity: FragmentActivity,
            screenName: String,
            chromecastHelper: IChromecastHelper,
            playerOverlayTracker: PlayerOverlayTracker,
            landscapeChatHelper: LandscapeChatHelper,
            coreDateUtil: CoreDateUtil
        ): PlayerOverlayPresenter {
            // Built without a subscribe button presenter, so every subscribe-button step in this
            // class does nothing for presenters made here.
            return PlayerOverlayPresenter(
                fragmentActivity,
                TwitchAccountManager(),
                chromecastHelper,
                screenName,
                Experience.getInstance(),
                OverlayLayoutController(landscapeChatHelper),
                playerOverlayTracker,
                Optional.empty(),
                VideoDebugConfig(fragmentActivity),
                coreDateUtil
            )
        }
    }
}
