/*
 * Lays out the theatre player screen. It finds the player wrapper, chat, metadata, overlay, ad and
 * bottom-sheet containers in one inflated root, then resizes, moves or hides them according to the
 * provider's current player mode, the screen orientation and a set of visibility flags. Each event
 * handler stores its flag and re-runs only the layout steps that flag affects, while
 * updateGlobalLayout runs every step after a mode or configuration change. Metadata and overlay
 * work is forwarded to the Callbacks given to setCallbacks, and those forwards do nothing until it
 * is set. Child view delegates are built lazily on first use, so the first landscape chat layout
 * also creates the player view delegate.
 */
package tv.twitch.android.feature.theatre.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.removeFromParentAndAddTo
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.feature.pbyp.PbypViewDelegate
import tv.twitch.android.feature.theatre.LandscapeChatLayoutController
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.feature.theatre.getPlayerAspectRatio
import tv.twitch.android.feature.theatre.metadata.AdMetadataViewDelegate
import tv.twitch.android.feature.theatre.metadata.MetadataCoordinatorViewDelegate
import tv.twitch.android.models.ads.MultiplayerAdViewStates
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.isMiniPlayerMode
import tv.twitch.android.shared.ads.pub.TheatreAdsState
import tv.twitch.android.shared.autoplay.AutoplayOverlayViewDelegate
import tv.twitch.android.shared.player.PlayerDisplayType
import tv.twitch.android.shared.player.viewdelegates.PlayerViewDelegate
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.shared.ui.elements.AnimationUtil
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.shared.ui.elements.util.ImmersiveMode
import tv.twitch.android.shared.ui.elements.util.KeyboardManager
import tv.twitch.android.shared.ui.elements.util.TransitionHelper
import tv.twitch.android.shared.ui.gestures.RxTouchEvent
import tv.twitch.android.util.KeyboardListener
import tv.twitch.android.util.safeSubscribe

/**
 * Receives the combined keyboard-or-picker state, which is true when either the soft keyboard or
 * the chat widget is showing.
 */
typealias OnKeyboardVisibilityChanged = (Boolean) -> Unit

/**
 * Only activity, root, bottom sheet, player factory, landscape chat configuration and mode
 * provider come from create; experience falls back to the shared instance, and miniPlayerSize is
 * computed from the activity with the same width-to-height ratio used for the portrait player.
 */
class PlayerCoordinatorViewDelegate(
    private val activity: FragmentActivity,
    root: View,
    val bottomSheetViewDelegate: BottomSheetBehaviorViewDelegate,
    private val playerViewDelegateFactory: (Context, ViewGroup) -> PlayerViewDelegate,
    private val experience: Experience = Experience.getInstance(),
    private val miniPlayerSize: MiniPlayerSize = MiniPlayerSize.create(
        activity,
        1.7777778f
    ),
    private val landscapeChatConfiguration: LandscapeChatLayoutController.LandscapeChatConfiguration,
    private val playerModeProvider: PlayerModeProvider
) : BaseViewDelegate(activity, root) {

    private var uiReadyCallback: (() -> Unit)? = null

    /**
     * Built by the injected factory into playerContainer on first access. The first access comes
     * from whichever runs first: the landscape chat controller's creation, layoutAdsPbypPortrait
     * or onViewScaled.
     */
    val playerViewDelegate: PlayerViewDelegate by lazy {
        playerViewDelegateFactory(context, playerContainer)
    }

    /**
     * Nothing caches the mode, so every layout step reads whatever the provider reports at the
     * moment it runs.
     */
    fun getPlayerMode(): PlayerMode = playerModeProvider.getActivePlayerMode()
    val playerModeObserver: Flowable<PlayerMode> = playerModeProvider.playerModeObserver()

    /**
     * The flags below are written only by the on...Changed handlers and the keyboard listener, and
     * are read back by the layout passes. Apart from chatWidthExpandedManually, nothing resets
     * them.
     */
    private var isAgeGated = false
    private var bitsUiVisible = false
    private var chatWidgetIsVisible = false
    private var adsState: TheatreAdsState = TheatreAdsState.NoAdActive
    private var multiplayerAdViewState: MultiplayerAdViewStates = MultiplayerAdViewStates.Inactive
    private var chatRulesVisible = false
    private var extensionsVisible = false
    private var chatTrayVisible = false
    private var communityHighlightVisible = false
    private var chatOverlayVisible = false
    private var messageInputPromptExpanded = false
    /**
     * Set by a horizontal fling on the player. It is cleared by resetChatExpanded and on every
     * configuration change, so a manual expansion never survives a rotation.
     */
    private var chatWidthExpandedManually = false
    /**
     * Stays null until setChromecastDeviceName is called, and is passed as the name argument of
     * the setupOverlayForCurrentMode callback.
     */
    private var chromecastDeviceName: String? = null

    /**
     * Keyboard and chat widget are kept mutually exclusive. Showing one clears the other's flag,
     * so at most one of the two is true after either handler runs.
     */
    var keyboardVisible = false
        private set

    private var onKeyboardVisibilityChanged: OnKeyboardVisibilityChanged? = null

    // region View Containers
    private val playerWrapper: RelativeLayout = root.findViewById(R.id.player_wrapper)
    /**
     * Host view that the lazily created player view delegate is given by the factory.
     */
    internal val playerContainer: ViewGroup = root.findViewById(R.id.player_pane)
    val playerOverlayContainer: ViewGroup = root.findViewById(R.id.player_overlay_container)
    val portraitAppInstallContainer: ViewGroup = root.findViewById(R.id.portrait_app_install_container)
    private val nonVideoOverlayContainer: ViewGroup = root.findViewById(R.id.non_video_player_overlay_container)
    private val landscapeChatContainer: ViewGroup = root.findViewById(R.id.landscape_chat_container)
    private val bottomContainer: ViewGroup = root.findViewById(R.id.bottom_container)
    private val portraitChatContainer: ViewGroup = root.findViewById(R.id.portrait_chat_container)
    private val mOverlayIcon: ImageView = root.findViewById(R.id.overlay_icon)
    val mutedText: TextView = root.findViewById(R.id.muted_text)
    private val mProgressThumbnail: NetworkImageWidget = root.findViewById(R.id.coordinator_thumbnail)
    private val mProgressBar: ProgressBar = root.findViewById(R.id.coordinator_progress_bar)
    private val mOverlayFrame: View = root.findViewById(R.id.overlay_frame)
    private val metadataCoordinatorContainer: ViewGroup = root.findViewById(R.id.metadata_coordinator_container)
    private val landscapePlayerMetadataContainer: ViewGroup = root.findViewById(R.id.landscape_player_metadata_container)
    private val landscapeStickyMetadataContainer: ViewGroup = root.findViewById(R.id.landscape_sticky_metadata_container)
    private val landscapeGuestStarStickyMetadataContainer: ViewGroup = root.findViewById(R.id.landscape_guest_star_sticky_metadata_container)
    internal val widgetContainer: ViewGroup = root.findViewById(R.id.widget_container)
    internal val debugPanelContainer: ViewDelegateContainer =
            ViewDelegateContainer(root.findViewById(R.id.debug_panel_container))
    private val chatSettingsContainer: ViewGroup = root.findViewById(R.id.landscape_chat_settings_container)
    private val adsPbypContainerInner: FrameLayout = root.findViewById(R.id.pbyp_landscape_container_inner)
    private val portraitAdMetadataMessageContainer: ViewGroup = root.findViewById(R.id.portrait_ad_metadata_message_container)
    private val landscapeAdMetadataMessageContainer: ViewGroup = root.findViewById(R.id.landscape_ad_metadata_message_container)
    val streamDisplayAdsMetadataContainer: ViewGroup = root.findViewById(R.id.landscape_sda_metadata_message_container)
    val twitchRadioContainer: ViewDelegateContainer = ViewDelegateContainer(root.findViewById(R.id.twitch_radio_container))
    val privateCalloutsContainer: ViewGroup = root.findViewById(R.id.private_callouts_container)
    val streamDisplayAdsContainer: ConstraintLayout = root.findViewById(R.id.stream_display_ads_container)
    /**
     * This container and the one below are plain FrameLayouts that are not part of the inflated
     * layout. layoutBottomView moves them between the portrait and landscape chat containers, and
     * whatever is inside moves with them.
     */
    val chatViewContainer: ViewDelegateContainer = ViewDelegateContainer(FrameLayout(activity))
    val chatOverlayViewContainer: ViewDelegateContainer = ViewDelegateContainer(FrameLayout(activity))
    val audioAdsContainer: ViewGroup = root.findViewById(R.id.audio_ads_container)
    val theatreOverlaySubscribeButtonContainer: ViewGroup = root.findViewById(R.id.theatre_overlay_subscribe_button_container)
    private val subscriptionOverlayContainer: ViewGroup = root.findViewById(R.id.landscape_subscription_overlay_container)
    val adPausedOverlayContainer: ViewGroup = root.findViewById(R.id.ad_paused_overlay)
    // endregion

    // region View Delegates
    internal val landscapeChatController: LandscapeChatLayoutController by lazy {
        // Creating the controller reads playerViewDelegate, so this also forces the player view to
        // be built.
        LandscapeChatLayoutController.create(context, playerWrapper, playerContainer, landscapeChatContainer, adsPbypContainerInner, landscapeChatConfiguration, playerViewDelegate)
    }

    val adMetadataViewDelegate: AdMetadataViewDelegate by lazy {
        AdMetadataViewDelegate.create(
            context,
            portraitAdMetadataMessageContainer,
            landscapeAdMetadataMessageContainer
        )
    }

    /**
     * On every picture-by-picture event, the landscape chat container and the portrait ad
     * constraints are recomputed. Its first access happens inside layoutLandscapeChatContainer,
     * and that also creates adMetadataViewDelegate, because its portrait container is passed in
     * here.
     */
    val pbypViewDelegate: PbypViewDelegate by lazy {
        PbypViewDelegate(context, adsPbypContainerInner, adMetadataViewDelegate.portraitPbypContainer).also {
            it.eventObserver().safeSubscribe {
                layoutLandscapeChatContainer()
                layoutAdsPbypPortrait()
            }
        }
    }

    /**
     * Creating it attaches its views to the four metadata containers at once, so the metadata
     * layout is only present after the first access.
     */
    internal val metadataCoordinatorViewDelegate: MetadataCoordinatorViewDelegate by lazy {
        MetadataCoordinatorViewDelegate.createAndAddToContainer(
            activity,
            metadataCoordinatorContainer,
            landscapePlayerMetadataContainer,
            landscapeStickyMetadataContainer,
            landscapeGuestStarStickyMetadataContainer
        )
    }

    internal val playerOverlayViewDelegate: AutoplayOverlayViewDelegate by lazy {
        AutoplayOverlayViewDelegate.createAndAddToContainer(context, playerOverlayContainer)
    }
    // endregion

    val keyboardListener: KeyboardListener = object : KeyboardListener {
        // Repeated reports of the same state are ignored. A real change updates the flag, clears
        // the widget flag when the keyboard opens, and schedules an animated relayout using the
        // matching show or hide transition.
        override fun onKeyboardVisibilityChanged(visible: Boolean) {
            if (keyboardVisible != visible) {
                keyboardVisible = visible
                if (visible) {
                    chatWidgetIsVisible = false
                }
                onKeyboardOrWidgetVisibilityChanged(if (visible) R.string.transition_keyboard_show else R.string.transition_keyboard_hide)
            }
        }
    }

    /**
     * Readable inside the module, but only setCallbacks can replace it; while it is null, every
     * forwarded layout request is silently skipped.
     */
    internal var callbacks: Callbacks? = null
        private set

    init {
        // Only the player wrapper is sized at construction. Chat, overlays and metadata wait for
        // the first updateGlobalLayout, which onPlayerModeUpdated or onConfigurationChanged
        // triggers.
        layoutPlayerWrapper()
    }

    fun setOnKeyboardVisibilityChanged(onKeyboardVisibilityChanged: OnKeyboardVisibilityChanged?) {
        this.onKeyboardVisibilityChanged = onKeyboardVisibilityChanged
    }

    /**
     * Presenter-side hooks that receive the current mode, orientation and flags, so metadata and
     * overlay content can be laid out here without this class knowing about it.
     */
    interface Callbacks {
        fun layoutMetadata(animate: Boolean, isLandscape: Boolean, playerMode: PlayerMode, bitsUIVisible: Boolean)
        fun setupOverlayForCurrentMode(playerMode: PlayerMode, name: String?)
        fun layoutOverlay(animate: Boolean, playerMode: PlayerMode, playerOverlay: ViewGroup?, nonVideoPlayerOverlay: ViewGroup?, bitsUIVisible: Boolean, adsState: TheatreAdsState)
        fun onStreamSettingsChangeRequested(playerMode: PlayerMode, name: String?)

        fun onKeyboardEmoteOrBitsPickerVisible(visibleOrHidden: Boolean)
        fun onLandscapeChatWidthExpanded(chatWidthExpanded: Boolean)
    }

    /**
     * Replaces anything already in the chat container. Because that container is moved between
     * parents by layoutBottomView, the replay chat follows orientation changes without being
     * re-added.
     */
    fun setChatReplayViewDelegate(chatViewDelegate: BaseViewDelegate) {
        chatViewContainer.viewGroup.removeAllViews()
        chatViewContainer.viewGroup.addView(chatViewDelegate.contentView)
    }

    fun setPlaceholderThumbnail(thumbnailUrl: String) {
        // Both listener methods return false, so Glide still applies the loaded drawable, or its
        // failure handling, to the widget's target as usual.
        mProgressThumbnail.setImageURL(thumbnailUrl, true, NetworkImageWidget.CACHE_REFRESH_FREQUENCY_EPHEMERAL, object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                uiReadyCallback?.invoke()
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                uiReadyCallback?.invoke()
                return false
            }

        })
    }

    /**
     * Fades out by default; onAdStatusChange passes false so that an interruptive ad removes the
     * thumbnail at once.
     */
    fun hidePlaceholderThumbnail(animate: Boolean = true) {
        if (animate) {
            AnimationUtil.fadeOut(mProgressThumbnail)
        } else {
            mProgressThumbnail.visibility = View.GONE
        }
    }

    fun showProgressBar() {
        mProgressBar.visibility = View.VISIBLE
    }

    fun hideProgressBar() {
        mProgressBar.visibility = View.GONE
    }

    /**
     * Resets manual chat expansion, lets the bottom sheet adapt, then runs the full layout without
     * animation.
     */
    override fun onConfigurationChanged() {
        chatWidthExpandedManually = false
        bottomSheetViewDelegate.onConfigurationChanged()
        updateGlobalLayout(false)
    }

    fun setCallbacks(callbacks: Callbacks) {
        this.callbacks = callbacks
    }

    fun addBottomSheetListener(listener: BottomSheetBehaviorViewDelegate.BottomSheetStateChangedListener) {
        bottomSheetViewDelegate.addBottomSheetStateChangedListener(listener)
    }

    /**
     * fullScreen picks the bottom sheet's full-screen presentation; otherwise the default height
     * is used.
     */
    fun showBottomSheet(viewDelegate: BaseViewDelegate, fullScreen: Boolean = false) {
        if (fullScreen) {
            bottomSheetViewDelegate.showFullScreen(viewDelegate)
        } else {
            bottomSheetViewDelegate.show(viewDelegate)
        }
    }

    fun hideBottomSheet() {
        bottomSheetViewDelegate.hide()
    }

    fun bottomSheetIsShowingView(viewDelegate: BaseViewDelegate): Boolean {
        return bottomSheetViewDelegate.isShowingView(viewDelegate)
    }

    /**
     * Only these four containers and the bottom sheet are emptied; all other containers keep their
     * children.
     */
    fun destroy() {
        bottomContainer.removeAllViews()
        portraitChatContainer.removeAllViews()
        landscapeChatContainer.removeAllViews()
        bottomSheetViewDelegate.clearViews()
        chatSettingsContainer.removeAllViews()
    }

    fun onPlayerModeUpdated(animate: Boolean) {
        updateGlobalLayout(animate)
    }

    /**
     * The name is stored before the overlay is refreshed, so the callback receives the new device
     * name right away.
     */
    fun setChromecastDeviceName(deviceName: String) {
        chromecastDeviceName = deviceName
        setupOverlayForCurrentMode()
    }

    /**
     * Does nothing in portrait or when landscape chat is already showing.
     */
    fun forceShowLandscapeChat() {
        if (experience.isLandscapeMode(activity) && !landscapeChatController.isShowingChat()) {
            landscapeChatController.setLandscapeChatVisibility(true)
        }
    }

    /**
     * Runs every layout step in a fixed order, starting with the player wrapper. layoutOverlay
     * also re-runs setupOverlayForCurrentMode, and immersive mode is applied later on the main
     * thread.
     */
    private fun updateGlobalLayout(animate: Boolean) {
        layoutPlayerWrapper()
        layoutLandscapeChatContainer()
        layoutBottomView()
        layoutOverlay(animate)
        layoutMetadataViewDelegates(animate)
        layoutMiniPlayerOverlay()
        layoutMutedText()
        setupImmersiveModeIfNeeded()
        layoutAdsPbypPortrait()

        // subscribe button
        theatreOverlaySubscribeButtonContainer.visibilityForBoolean(experience.isLandscapeMode(context))
    }

    /**
     * Portrait ad metadata switches to picture-by-picture constraints only while
     * picture-by-picture is showing in portrait, using the player's aspect ratio. Every other case
     * restores the regular constraints.
     */
    internal fun layoutAdsPbypPortrait() {
        if (pbypViewDelegate.isShowingPbyP() && experience.isPortraitMode(context)) {
            adMetadataViewDelegate.setPbypConstraints(playerViewDelegate.getPlayerAspectRatio())
        } else {
            adMetadataViewDelegate.setRegularConstraints()
        }
    }

    /**
     * Chat views are prepared only for landscape VIDEO_AND_CHAT. In landscape, the split layout is
     * chosen when isVerticalSplitLayout holds; everything else, including portrait, uses the
     * default setup. The raw display width and height are passed so the controller can size the ad
     * area.
     */
    internal fun layoutLandscapeChatContainer() {
        val isLandscape = experience.isLandscapeMode(context)
        val isSplitLayout = isVerticalSplitLayout()
        landscapeChatController.prepareLandscapeChatViews(isLandscape && getPlayerMode() == PlayerMode.VIDEO_AND_CHAT)
        if (isSplitLayout && isLandscape) {
            landscapeChatController.setupForLandscapeSplitView()
        } else {
            landscapeChatController.setupForLandscapeDefault()
        }
        landscapeChatController.toggleAdsPbypVisible(pbypViewDelegate.isShowingPbyP() && isLandscape && getPlayerMode() == PlayerMode.VIDEO_AND_CHAT, isSplitLayout, activity.resources.displayMetrics.widthPixels, activity.resources.displayMetrics.heightPixels)
    }

    /**
     * True whenever some chat UI is open, or when the user expanded chat by fling in
     * VIDEO_AND_CHAT. For example, with the chat tray open, hasLayoutsMinimized is false, so the
     * result is true whatever the fling state.
     */
    private fun isVerticalSplitLayout(): Boolean {
        return !hasLayoutsMinimized() || (chatWidthExpandedManually && getPlayerMode() == PlayerMode.VIDEO_AND_CHAT)
    }

    /**
     * True only when none of these is active: keyboard, chat widget, extensions, chat rules,
     * community highlight, expanded message input, chat tray and chat overlay.
     */
    private fun hasLayoutsMinimized(): Boolean {
        return !isKeyboardOrEmotesOrBitsPickerShowing() && !extensionsVisible && !chatRulesVisible && !communityHighlightVisible && !messageInputPromptExpanded && !chatTrayVisible && !chatOverlayVisible
    }

    private fun isKeyboardOrEmotesOrBitsPickerShowing(): Boolean {
        return keyboardVisible || chatWidgetIsVisible
    }

    /**
     * Modes not listed in the when branches leave the wrapper as it was.
     */
    private fun layoutPlayerWrapper() {
        val playerMode = getPlayerMode()
        when (playerMode) {
            PlayerMode.VIDEO_AND_CHAT -> {
                // In landscape, VIDEO_AND_CHAT always shows the player. In portrait, it hides the
                // player while a full-screen multiplayer ad or the bits UI is up.
                if ((!multiplayerAdViewState.isFullScreen() && !bitsUiVisible) || !experience.isPortraitMode(context)) {
                    layoutVideoAndChat()
                } else {
                    playerWrapper.visibility = View.GONE
                }
            }
            PlayerMode.CHROMECAST -> {
                playerWrapper.visibility = View.GONE
            }
            PlayerMode.AUDIO_AND_CHAT, PlayerMode.CHAT_ONLY -> {
                // Audio and chat-only modes normally have no visible player, but the wrapper is
                // laid out as in video mode while the age gate or a video ad must be shown.
                if (isAgeGated || adsState.isVideoAdActive()) {
                    // Show the player wrapper behind the age gate, etc.
                    layoutVideoAndChat()
                } else {
                    playerWrapper.visibility = View.GONE
                }
            }
            PlayerMode.MINIMIZED, PlayerMode.MINIMIZED_AUDIO_ONLY, PlayerMode.MINIMIZED_CHAT_ONLY -> {
                playerWrapper.visibility = View.VISIBLE
                // Mini modes use the fixed pixel size computed at construction, not the screen
                // size.
                playerWrapper.layoutParams = LinearLayout.LayoutParams(miniPlayerSize.getWidth(), miniPlayerSize.getHeight())
            }
            PlayerMode.PICTURE_IN_PICTURE -> {
                playerWrapper.visibility = View.VISIBLE
                playerWrapper.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1f
                )
            }
            else -> {}
        }
    }

    private fun layoutVideoAndChat() {
        playerWrapper.visibility = View.VISIBLE
        if (experience.isPortraitMode(context)) {
            // In portrait, the height is a quarter of the screen height while the keyboard or
            // picker is open, and otherwise the width divided by the ratio. On a 1080 by 2340
            // screen, that gives 2340 × 0.25 = 585 px, or 1080 / 1.7777778 ≈ 607.5, which toInt
            // truncates to 607 px.
            val portraitHeight = when {
                isKeyboardOrEmotesOrBitsPickerShowing() -> {
                    activity.resources.displayMetrics.heightPixels * 0.25f
                }
                else -> activity.resources.displayMetrics.widthPixels / 1.7777778f
            }
            playerWrapper.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                portraitHeight.toInt()
            )
        } else {
            // Match parent in both directions in landscape.
            playerWrapper.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f
            )
        }
    }

    /**
     * Chat sits in the landscape container only in landscape VIDEO_AND_CHAT; the other listed
     * full-screen modes keep chat in the portrait container. Mini and picture-in-picture modes
     * hide both chat areas but leave the chat views where they are.
     */
    private fun layoutBottomView() {
        when (getPlayerMode()) {
            PlayerMode.VIDEO_AND_CHAT -> {
                bottomContainer.visibility = if (experience.isLandscapeMode(context)) View.GONE else View.VISIBLE
                if (experience.isLandscapeMode(context)) {
                    chatViewContainer.viewGroup.removeFromParentAndAddTo(landscapeChatContainer)
                    chatOverlayViewContainer.viewGroup.removeFromParentAndAddTo(
                        landscapeChatContainer
                    )
                } else {
                    chatViewContainer.viewGroup.removeFromParentAndAddTo(portraitChatContainer)
                    chatOverlayViewContainer.viewGroup.removeFromParentAndAddTo(portraitChatContainer)
                }
            }
            PlayerMode.CHROMECAST, PlayerMode.AUDIO_AND_CHAT, PlayerMode.CHAT_ONLY -> {
                bottomContainer.visibility = View.VISIBLE
                chatViewContainer.viewGroup.removeFromParentAndAddTo(portraitChatContainer)
                chatOverlayViewContainer.viewGroup.removeFromParentAndAddTo(portraitChatContainer)
            }
            PlayerMode.MINIMIZED, PlayerMode.MINIMIZED_AUDIO_ONLY, PlayerMode.MINIMIZED_CHAT_ONLY -> {
                bottomContainer.visibility = View.GONE
                landscapeChatContainer.visibility = View.GONE
            }
            PlayerMode.PICTURE_IN_PICTURE -> {
                bottomContainer.visibility = View.GONE
                landscapeChatContainer.visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * Forwards orientation, mode and the bits flag, so metadata layout follows the same state as
     * the player wrapper.
     */
    fun layoutMetadataViewDelegates(animate: Boolean) {
        callbacks?.layoutMetadata(animate, experience.isLandscapeMode(context), getPlayerMode(), bitsUiVisible)
    }

    /**
     * The non-video overlay is hidden while the age gate or a video ad is up. The callback then
     * gets both overlay containers, and the mode overlay is refreshed afterwards, so each overlay
     * layout also re-sends the Chromecast name.
     */
    private fun layoutOverlay(animate: Boolean) {
        if (isAgeGated || adsState.isVideoAdActive()) {
            // Hide the non video player overlay behind the age gate, etc.
            nonVideoOverlayContainer.visibility = View.GONE
        } else {
            nonVideoOverlayContainer.visibility = View.VISIBLE
        }
        callbacks?.layoutOverlay(
            animate,
            getPlayerMode(),
            playerOverlayContainer,
            nonVideoOverlayContainer,
            bitsUiVisible,
            adsState
        )
        setupOverlayForCurrentMode()
    }

    /**
     * Only the audio-only and chat-only mini modes show an icon over the mini player. Every other
     * mode hides the frame, which covers plain MINIMIZED as well.
     */
    private fun layoutMiniPlayerOverlay() {
        when (getPlayerMode()) {
            PlayerMode.MINIMIZED_AUDIO_ONLY -> {
                mOverlayIcon.setImageResource(CoreR.drawable.ic_volume_on)
                mOverlayFrame.visibility = View.VISIBLE
            }
            PlayerMode.MINIMIZED_CHAT_ONLY -> {
                mOverlayIcon.setImageResource(CoreR.drawable.ic_chat_show)
                mOverlayFrame.visibility = View.VISIBLE
            }
            else -> {
                mOverlayFrame.visibility = View.GONE
            }
        }
    }

    private fun layoutMutedText() {
        // Each global layout pass hides the muted label, whatever the mode.
        mutedText.visibility = View.GONE
    }

    private fun setupOverlayForCurrentMode() {
        callbacks?.setupOverlayForCurrentMode(getPlayerMode(), chromecastDeviceName)
    }

    fun setupImmersiveModeIfNeeded() {
        // The decision runs as a task on the main thread scheduler, so it uses the orientation and
        // mode in effect when the task executes, not when it was scheduled.
        AndroidSchedulers.mainThread().scheduleDirect {
            if (experience.isLandscapeMode(activity) && getPlayerMode() == PlayerMode.VIDEO_AND_CHAT) {
                ImmersiveMode.start(activity)
            } else {
                ImmersiveMode.stop(activity)
            }
        }
    }

    fun handleBackPress(): Boolean {
        return bottomSheetViewDelegate.handleBackPress()
    }

    /**
     * Skipped entirely in mini player modes. Otherwise the relayout is posted to the next
     * animation frame inside a delayed transition. Both the callback and the optional listener
     * then receive the combined keyboard-or-widget state, not only the keyboard state.
     */
    private fun onKeyboardOrWidgetVisibilityChanged(transitionId: Int) {
        if (!getPlayerMode().isMiniPlayerMode()) {
            contentView.postOnAnimation {
                TransitionHelper.beginDelayedTransition(contentView, transitionId)
                layoutPlayerWrapper()
                layoutLandscapeChatContainer()
                setupImmersiveModeIfNeeded()
                callbacks?.onKeyboardEmoteOrBitsPickerVisible(isKeyboardOrEmotesOrBitsPickerShowing())
                onKeyboardVisibilityChanged?.invoke(isKeyboardOrEmotesOrBitsPickerShowing())
            }
        }
    }

    fun setWidgetContainerVisibility(visible: Boolean) {
        widgetContainer.visibilityForBoolean(visible)
    }

    fun resetChatExpanded() {
        setChatWidthExpanded(false)
    }

    /**
     * Stores the expansion state, animates the landscape chat relayout and tells the callbacks. It
     * is reached from a fling and from resetChatExpanded.
     */
    private fun setChatWidthExpanded(chatWidthExpanded: Boolean) {
        chatWidthExpandedManually = chatWidthExpanded
        TransitionHelper.beginDelayedTransition(contentView)
        layoutLandscapeChatContainer()
        callbacks?.onLandscapeChatWidthExpanded(chatWidthExpandedManually)
    }

    /**
     * Bits visibility affects the portrait player height, the overlays and the metadata, so all
     * three are re-run without animation.
     */
    fun onBitsVisibilityChanged(bitsUIVisible: Boolean) {
        bitsUiVisible = bitsUIVisible
        layoutPlayerWrapper()
        layoutOverlay(false)
        layoutMetadataViewDelegates(false)
    }

    /**
     * The overlay relayout is animated only when the gate lifts; applying the gate updates the
     * views at once.
     */
    fun onAgeGatedChange(isGated: Boolean) {
        isAgeGated = isGated
        layoutPlayerWrapper()
        layoutMetadataViewDelegates(false)
        layoutOverlay(!isAgeGated)
    }

    /**
     * Metadata is relaid and the placeholder thumbnail removed without animation only for
     * interruptive ads. Wrapper, overlay and mini player overlay are refreshed for every ad state.
     */
    fun onAdStatusChange(theatreAdsState: TheatreAdsState) {
        adsState = theatreAdsState
        layoutPlayerWrapper()
        if (theatreAdsState.isInterruptiveAdActive()) {
            layoutMetadataViewDelegates(false)
            hidePlaceholderThumbnail(false)
        }
        layoutOverlay(false)
        layoutMiniPlayerOverlay()
    }

    /**
     * Unlike the message input and chat tray handlers, this re-runs the layout even when the value
     * has not changed.
     */
    fun onChatRulesVisibilityChanged(chatRulesVisible: Boolean) {
        this.chatRulesVisible = chatRulesVisible
        animateLandscapeContainerIfNeeded(if (chatRulesVisible) R.string.transition_chat_rules_show else R.string.transition_chat_rules_hide)
    }

    fun onCommunityHighlightVisibilityChanged(communityHighlightIsVisible: Boolean) {
        communityHighlightVisible = communityHighlightIsVisible
        // A highlight change triggers a relayout only while landscape chat is showing; otherwise
        // only the flag is stored.
        if (landscapeChatController.isShowingChat()) {
            animateLandscapeContainerIfNeeded(if (communityHighlightVisible) R.string.transition_highlight_show else R.string.transition_highlight_hide)
        }
    }

    fun onChatOverlayVisibilityChanged(visible: Boolean) {
        chatOverlayVisible = visible
        animateLandscapeContainerIfNeeded(if (visible) R.string.transition_landscape_chat_overlay_show else R.string.transition_landscape_chat_overlay_hide)
    }

    fun onExtensionsVisibilityChanged(visible: Boolean) {
        extensionsVisible = visible
        animateLandscapeContainerIfNeeded(if (visible) R.string.transition_extensions_show else R.string.transition_extensions_hide)
    }

    /**
     * Repeated values are ignored, so a collapse without a prior expansion causes no relayout.
     */
    fun onMessageInputPromptExpandedChanged(expanded: Boolean) {
        if (expanded != messageInputPromptExpanded) {
            messageInputPromptExpanded = expanded
            animateLandscapeContainerIfNeeded(if (expanded) R.string.transition_message_input_expand else R.string.transition_message_input_collapse)
        }
    }

    /**
     * Mirrors the keyboard listener: a real change updates the flag, clears the keyboard flag when
     * the widget opens, and relays through the same path with widget transitions.
     */
    fun onLandscapeWidgetVisibilityChanged(widgetIsVisible: Boolean) {
        if (chatWidgetIsVisible != widgetIsVisible) {
            chatWidgetIsVisible = widgetIsVisible
            if (chatWidgetIsVisible) {
                keyboardVisible = false
            }
            onKeyboardOrWidgetVisibilityChanged(if (widgetIsVisible) R.string.transition_message_input_landscape_widget_show else R.string.transition_message_input_landscape_widget_hide)
        }
    }

    /**
     * A fling counts only when no chat UI is open. Left expands chat and right collapses it, each
     * only from the opposite state; the return value reports whether the fling was used.
     * Orientation is not checked here.
     */
    fun onPlayerFling(flingEvent: RxTouchEvent.Fling): Boolean {
        if (hasLayoutsMinimized()) {
            if (flingEvent.direction == RxTouchEvent.Fling.FlingDirection.LEFT && !chatWidthExpandedManually) {
                setChatWidthExpanded(true)
                return true
            } else if (flingEvent.direction == RxTouchEvent.Fling.FlingDirection.RIGHT && chatWidthExpandedManually) {
                setChatWidthExpanded(false)
                return true
            }
        }
        return false
    }

    fun onChatTrayVisibilityChanged(visible: Boolean) {
        if (visible != chatTrayVisible) {
            chatTrayVisible = visible
            animateLandscapeContainerIfNeeded(if (visible) R.string.transition_chat_tray_show else R.string.transition_chat_tray_hide)
        }
    }

    /**
     * Only the player wrapper depends on this state, and the change is animated with the default
     * transition.
     */
    fun onMultiplayerAdVisibilityChanged(multiplayerAdViewState: MultiplayerAdViewStates) {
        this.multiplayerAdViewState = multiplayerAdViewState
        TransitionHelper.beginDelayedTransition(contentView)
        layoutPlayerWrapper()
    }

    /**
     * The animated transition is skipped while the keyboard or picker is open in landscape, but
     * the chat container is relaid in either case.
     */
    private fun animateLandscapeContainerIfNeeded(transitionId: Int) {
        if (!isLandscapeWithKeyboardEmotesOrBitsOpen()) {
            TransitionHelper.beginDelayedTransition(contentView, transitionId)
        }
        layoutLandscapeChatContainer()
    }

    fun isLandscapeWithKeyboardEmotesOrBitsOpen(): Boolean {
        return experience.isLandscapeMode(context) && isKeyboardOrEmotesOrBitsPickerShowing()
    }

    fun isLandscapeWithOnlyManuallyExpandedChat(): Boolean {
        return experience.isLandscapeMode(context) && hasLayoutsMinimized() && chatWidthExpandedManually
    }

    /**
     * Full screen means landscape with chat hidden. The next two methods split the chat-showing
     * case into letterboxed theatre mode and the rest.
     */
    fun isFullScreenMode(): Boolean {
        return experience.isLandscapeMode(context) && !landscapeChatController.isShowingChat()
    }

    fun isTheatreMode(): Boolean {
        return experience.isLandscapeMode(context) && landscapeChatController.isLetterBoxedChat()
    }

    fun isFullScreenChatMode(): Boolean {
        return experience.isLandscapeMode(context) && !landscapeChatController.isLetterBoxedChat() && landscapeChatController.isShowingChat()
    }

    /**
     * A pinch that enlarges the view (scale above 1) crops the video to fill; any other scale
     * restores aspect-ratio fitting. Only landscape VIDEO_AND_CHAT reacts.
     */
    fun onViewScaled(scaleFactor: Float) {
        if (getPlayerMode() == PlayerMode.VIDEO_AND_CHAT && experience.isLandscapeMode(context)) {
            playerViewDelegate.playerDisplayType = if (scaleFactor > 1f) PlayerDisplayType.ForceCrop else PlayerDisplayType.AspectRatio
        }
    }

    fun hideKeyboardIfNeeded(keyboardManager: KeyboardManager) {
        if (keyboardVisible) {
            keyboardManager.hideImmediate(contentView)
        }
    }

    /**
     * The overlay view is taken from its current parent before being shown;
     * hideSubscriptionOverlay later removes every child of this container.
     */
    fun showSubscriptionOverlay(viewDelegate: BaseViewDelegate) {
        viewDelegate.contentView.removeFromParentAndAddTo(subscriptionOverlayContainer)
        subscriptionOverlayContainer.visibility = View.VISIBLE
    }

    fun hideSubscriptionOverlay() {
        subscriptionOverlayContainer.visibility = View.GONE
        subscriptionOverlayContainer.removeAllViews()
    }

    companion object {
        fun create(
            activity: FragmentActivity,
            container: ViewGroup?,
            playerViewDelegateFactory: (Context, ViewGroup) -> PlayerViewDelegate,
            landscapeChatConfiguration: LandscapeChatLayoutController.LandscapeChatConfiguration,
            playerModeProvider: PlayerModeProvider
        ): PlayerCoordinatorViewDelegate {
            // Inflated without attaching to the container; the bottom sheet delegate is built from
            // the same root, and the experience and mini player size keep their constructor
            // defaults.
            val root: View = LayoutInflater.from(activity).inflate(R.layout.player_view, container, false)
            return PlayerCoordinatorViewDelegate(activity, root, BottomSheetBehaviorViewDelegate.create(root), playerViewDelegateFactory, landscapeChatConfiguration = landscapeChatConfiguration, playerModeProvider = playerModeProvider)
        }
    }
}
