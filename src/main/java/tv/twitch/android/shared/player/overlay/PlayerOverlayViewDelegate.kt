/*
 * Builds and manages the video player's control overlay. It has a top bar of action buttons and
 * profile info, plus a bottom control area run by a lazily created
 * BottomPlayerControlOverlayViewDelegate, and most of its setters just forward to that delegate.
 * Every click on either bar becomes a PlayerOverlayEvents value emitted on
 * playerOverlayEventsSubject, and bottom-bar clicks also hide the overlay or restart the
 * OverlayLayoutController's hide timer. layoutOverlayForState moves the content view between the
 * video and non-video containers and decides whether to show or hide it.
 * setupOverlayForCurrentMode styles the background, mode label and rotate button for a mode, and
 * both methods record that mode in playerMode, which showOverlay and hideOverlay read.
 */
package tv.twitch.android.shared.player.overlay

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.mediarouter.app.MediaRouteButton

import com.google.android.gms.cast.framework.CastButtonFactory

import io.reactivex.subjects.PublishSubject

import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.removeFromParentAndAddTo
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.isMiniPlayerMode
import tv.twitch.android.models.streams.StreamType
import tv.twitch.android.shared.ads.pub.TheatreAdsState
import tv.twitch.android.shared.chromecast.IChromecastHelper
import tv.twitch.android.shared.chromecast.setIconColor
import tv.twitch.android.shared.player.LandscapeChatHelper
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

// Player overlay with the top button bar and the bottom player controls.
class PlayerOverlayViewDelegate constructor(
    context: Context,
    root: View,
    val chromecastHelper: IChromecastHelper,
    experience: Experience,
    val overlayLayoutController: OverlayLayoutController,
    private val landscapeChatHelper: LandscapeChatHelper,
) : BaseViewDelegate(context, root), IPlayerOverlay {
    companion object {
        /**
         * Builds the delegate with its view inflated but detached, then moves the content view
         * into container with removeFromParentAndAddTo, so the caller gets a delegate already
         * placed in the hierarchy.
         */
        fun createAndAddToContainer(
            context: Context,
            container: ViewGroup,
            overlayLayoutController: OverlayLayoutController,
            chromecastHelper: IChromecastHelper,
            landscapeChatHelper: LandscapeChatHelper
        ): PlayerOverlayViewDelegate {
            val viewDelegate = create(context, container, overlayLayoutController, chromecastHelper, landscapeChatHelper)
            viewDelegate.contentView.removeFromParentAndAddTo(container)
            return viewDelegate
        }

        /**
         * Inflates the overlay with attachToRoot false, so container only supplies layout params
         * and may be null. The view is returned unattached, and the Experience comes from its
         * shared instance rather than a parameter.
         */
        fun create(
            context: Context,
            container: ViewGroup?,
            overlayLayoutController: OverlayLayoutController,
            chromecastHelper: IChromecastHelper,
            landscapeChatHelper: LandscapeChatHelper
        ): PlayerOverlayViewDelegate {
            val view = LayoutInflater.from(context)
                    .inflate(R.layout.player_control_overlay_widget, container, false)
            val experience = Experience.getInstance()
            return PlayerOverlayViewDelegate(context, view, chromecastHelper, experience, overlayLayoutController, landscapeChatHelper)
        }
    }

    val backButton: ImageView = root.findViewById(R.id.back_button)
    val createClipButton: ImageView = root.findViewById(R.id.create_clip_button)
    val shareButton: ImageView = root.findViewById(R.id.share_button)
    val settingsButton: ImageView = root.findViewById(R.id.settings_button)
    private val twitchRadioButton: ImageView = root.findViewById(R.id.radio_button)
    private val profilePic: NetworkImageWidget = root.findViewById(R.id.profile_pic)
    private val profileName: TextView = root.findViewById(R.id.profile_name)
    private val streamTitle: TextView = root.findViewById(R.id.stream_title)
    private val castButton: MediaRouteButton = root.findViewById(R.id.media_route_button)
    /**
     * Holds all nine top-bar views, filled in init, so hideTopButtonBar can hide them in one pass.
     */
    private val topButtonBarViews: MutableList<View> = arrayListOf()

    val playPauseFastSeekContainer: ViewGroup = root.findViewById(R.id.play_pause_fast_seek_view)
    internal val bottomPlayerOverlayLayout: ViewGroup = root.findViewById(R.id.bottom_player_control_overlay_widget)
    /**
     * Single outlet for every overlay interaction. A PublishSubject delivers only events emitted
     * after a subscriber attaches, so clicks made before anyone subscribes are not replayed.
     */
    val playerOverlayEventsSubject: PublishSubject<PlayerOverlayEvents> = PublishSubject.create()

    /**
     * First accessed by the property initializer just below while the object is being constructed,
     * so it already exists when init registers its click listener.
     */
    private val bottomPlayerControlOverlayViewDelegate by lazy {
        BottomPlayerControlOverlayViewDelegate(context, bottomPlayerOverlayLayout)
    }

    val subscribeButtonViewDelegateContainer: ViewDelegateContainer = bottomPlayerControlOverlayViewDelegate.subscribeButtonViewDelegateContainer
    /**
     * Last mode passed to layoutOverlayForState or setupOverlayForCurrentMode. It starts as
     * VIDEO_AND_CHAT, so showOverlay and hideOverlay act as in video mode until either method
     * runs.
     */
    private var playerMode: PlayerMode = PlayerMode.VIDEO_AND_CHAT
    /**
     * Stored so setupChromecast can honour a caller's opt-out even when a cast device is
     * available.
     */
    private var shouldShowChromecast: Boolean = true
    /**
     * Stored so setupForVideo can restore the caller's choice after the non-video setups force the
     * rotate button hidden.
     */
    private var shouldShowRotateButton: Boolean = true

    /** Listens to playermode toggle in the player mode label **/
    private val playerModeToggleListener = object : PlayerOverlayPresenter.PlayerModeToggleListener {
        // Reached only from the chat-only and audio-only labels, because the Chromecast label is
        // set with a null listener.
        override fun onPlayerModeToggleChanged() {
            playerOverlayEventsSubject.onNext(PlayerOverlayEvents.PlayerModeToggle)
        }
    }

    /**
     * Clicks that open something else (view count, debug info) hide the overlay at once. Clicks
     * that change the layout (orientation, expand, chat) keep it up and restart the hide timer.
     */
    private val bottomPlayerControlListener = object : BottomPlayerControlOverlayViewDelegate.BottomPlayerControlListener {
        override fun onViewCountClicked() {
            overlayLayoutController.hideOverlay()
            playerOverlayEventsSubject.onNext(PlayerOverlayEvents.ViewCount)
        }

        override fun onChangeOrientationButtonClicked() {
            overlayLayoutController.startHideTimer()
            // Carries the landscape state read at the moment of the click.
            playerOverlayEventsSubject.onNext(PlayerOverlayEvents.ChangeOrientation(experience.isLandscapeMode(context)))
        }

        override fun onVideoDebugInfoButtonClicked() {
            overlayLayoutController.hideOverlay()
            playerOverlayEventsSubject.onNext(PlayerOverlayEvents.VideoDebugInfo)
        }

        override fun onExpandVideoButtonClicked() {
            overlayLayoutController.startHideTimer()
            playerOverlayEventsSubject.onNext(PlayerOverlayEvents.ExpandVideo)
        }

        override fun onShowChatButtonClicked() {
            overlayLayoutController.startHideTimer()
            playerOverlayEventsSubject.onNext(PlayerOverlayEvents.ShowChat)
        }
    }

    init {
        // Hands this delegate to the controller before any show or hide call can go through it.
        overlayLayoutController.setViewDelegate(this)
        topButtonBarViews.run {
            addAll(listOf(backButton, profilePic, profileName, streamTitle, castButton, shareButton, createClipButton, settingsButton, twitchRadioButton))
        }
        // The radio button starts hidden; setTwitchRadioButtonEnabled(true) is what reveals it.
        twitchRadioButton.visibilityForBoolean(false)

        backButton.setOnClickListener {
            playerOverlayEventsSubject.onNext(PlayerOverlayEvents.Back)
        }

        createClipButton.setOnClickListener {
            playerOverlayEventsSubject.onNext(PlayerOverlayEvents.CreateClip)
        }

        shareButton.setOnClickListener {
            playerOverlayEventsSubject.onNext(PlayerOverlayEvents.Share)
        }

        settingsButton.setOnClickListener {
            playerOverlayEventsSubject.onNext(PlayerOverlayEvents.Settings)
        }

        twitchRadioButton.setOnClickListener {
            playerOverlayEventsSubject.onNext(PlayerOverlayEvents.TwitchRadioButton)
        }

        // The listener object is already built at this point because its property is declared
        // above the init block.
        bottomPlayerControlOverlayViewDelegate.setBottomPlayerControlListener(bottomPlayerControlListener)
    }

    /**
     * Only sets visibility now. setupChromecast also checks the stored flag, so a later
     * setupChromecast call can still hide the button even after true was passed here.
     */
    fun setShouldShowChromecast(shouldShowChromecast: Boolean) {
        this.shouldShowChromecast = shouldShowChromecast
        castButton.visibilityForBoolean(shouldShowChromecast)
    }

    fun setShouldShowRotateButton(shouldShowRotateButton: Boolean) {
        this.shouldShowRotateButton = shouldShowRotateButton

        // Applied immediately whatever the mode. setupForVideo re-applies the stored value when
        // the overlay returns to video.
        bottomPlayerControlOverlayViewDelegate.setRotateButtonVisible(shouldShowRotateButton)
    }

    fun setupChromecast() {
        // The button shows only when the caller allows it, a cast device is available and the
        // helper permits cast UI. Otherwise it is GONE and takes no space in the top bar.
        if (shouldShowChromecast && chromecastHelper.isCastDeviceAvailable && chromecastHelper.showChromecastUi()) {
            castButton.visibility = View.VISIBLE
            CastButtonFactory.setUpMediaRouteButton(context.applicationContext, castButton)
            castButton.setIconColor(ResourcesR.color.white)
            // Sets a fresh listener on each setup run, and the event carries the connection state
            // read when the button is tapped.
            castButton.setOnClickListener {
                val isConnected = chromecastHelper.isConnected
                playerOverlayEventsSubject.onNext(PlayerOverlayEvents.Chromecast(isConnected))
            }
        } else {
            castButton.visibility = View.GONE
        }
    }

    /**
     * In VIDEO_AND_CHAT the overlay goes over the video, and unless it is forced hidden, ad state
     * is checked before shouldShowOverlay: a paused interruptive ad calls
     * showOverlayWithPlayPauseButton, a running one hides the overlay, and an unknown pause state
     * (null) changes nothing. Non-video modes move the overlay into nonVideoOverlayContainer.
     * Minimized and picture-in-picture modes only call hideOverlay.
     */
    override fun layoutOverlayForState(shouldShowOverlay: Boolean, playerMode: PlayerMode, playerOverlayContainer: ViewGroup, nonVideoOverlayContainer: ViewGroup, forceHideOverlay: Boolean, adsState: TheatreAdsState) {
        // Stored first so showOverlay and hideOverlay below judge by the new mode.
        this.playerMode = playerMode
        when (playerMode) {
            PlayerMode.VIDEO_AND_CHAT -> {
                contentView.removeFromParentAndAddTo(playerOverlayContainer)
                val seekbarContainerParams = playPauseFastSeekContainer.layoutParams
                // Height 0 collapses the play/pause container in video mode; the existing layout
                // params object is changed in place.
                seekbarContainerParams.height = 0
                if (forceHideOverlay) {
                    hideOverlay()
                } else if (adsState.isInterruptiveAdActive()) {
                    when (adsState.isAdPaused()) {
                        true -> showOverlayWithPlayPauseButton()
                        false -> hideOverlay()
                        null -> {
                        }
                    }
                } else if (shouldShowOverlay) {
                    showOverlay()
                    overlayLayoutController.startHideTimer()
                }
            }
            PlayerMode.CHROMECAST,
            PlayerMode.CHAT_ONLY,
            PlayerMode.AUDIO_AND_CHAT -> {
                contentView.removeFromParentAndAddTo(nonVideoOverlayContainer)
                // In non-video modes the play/pause container wraps its content
                val seekbarContainerParams = playPauseFastSeekContainer.layoutParams
                seekbarContainerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                if (forceHideOverlay) {
                    hideOverlay()
                } else {
                    showOverlay()
                    // Stopping the timer keeps the overlay up in these modes instead of letting it
                    // fade.
                    overlayLayoutController.stopHideTimer()
                }
            }
            PlayerMode.MINIMIZED,
            PlayerMode.MINIMIZED_CHAT_ONLY,
            PlayerMode.MINIMIZED_AUDIO_ONLY,
            PlayerMode.PICTURE_IN_PICTURE -> {
                // hideOverlay passes all four of these modes through to the controller.
                hideOverlay()
            }
        }
    }

    /**
     * Applies mode-specific styling only; placing and showing the overlay is left to
     * layoutOverlayForState. Minimized and picture-in-picture modes reach the empty else branch
     * and change nothing but playerMode.
     */
    fun setupOverlayForCurrentMode(currentPlayerMode: PlayerMode, deviceName: String?) {
        playerMode = currentPlayerMode
        when (currentPlayerMode) {
            PlayerMode.VIDEO_AND_CHAT -> setupForVideo()
            PlayerMode.CHAT_ONLY -> setupForChatOnly()
            PlayerMode.AUDIO_AND_CHAT -> setupForAudioOnly()
            // A null device name becomes an empty string, which yields an empty bold span in the
            // label.
            PlayerMode.CHROMECAST -> setupForChromecast(deviceName ?: "")
            else -> {
            }
        }
    }

    private fun showOverlay() {
        // Mini-player modes never show the overlay, whichever caller asks for it.
        if (playerMode.isMiniPlayerMode()) {
            return
        }
        overlayLayoutController.showOverlay()
    }

    private fun hideOverlay() {
        // In Chromecast, audio-only and chat-only modes the overlay is never hidden
        if (playerMode !in listOf(PlayerMode.CHROMECAST, PlayerMode.AUDIO_AND_CHAT, PlayerMode.CHAT_ONLY)) {
            overlayLayoutController.hideOverlay()
        }
    }

    override fun hide() {
        // INVISIBLE keeps the overlay's layout space, unlike GONE.
        super.setVisibility(View.INVISIBLE)
    }

    fun setBackgroundColor(colorId: Int) {
        contentView.setBackgroundColor(ContextCompat.getColor(context, colorId))
    }

    private fun setPlayerModeLabel(label: CharSequence, listener: PlayerOverlayPresenter.PlayerModeToggleListener?) {
        bottomPlayerControlOverlayViewDelegate.setPlayerModeLabel(label, listener)
    }

    /**
     * Chat-only, audio-only and Chromecast share this background and hide the rotate button. They
     * differ only in label text and in whether tapping the label emits PlayerModeToggle.
     */
    private fun setupForChatOnly() {
        setBackgroundColor(ResourcesR.color.hinted_grey_2)
        val label = context.getString(StringsR.string.chat_only_label)
        setPlayerModeLabel(label, playerModeToggleListener)
        bottomPlayerControlOverlayViewDelegate.setRotateButtonVisible(false)
    }

    private fun setupForAudioOnly() {
        setBackgroundColor(ResourcesR.color.hinted_grey_2)
        val label = context.getString(StringsR.string.audio_only_label)
        setPlayerModeLabel(label, playerModeToggleListener)
        bottomPlayerControlOverlayViewDelegate.setRotateButtonVisible(false)
    }

    private fun setupForChromecast(deviceName: String) {
        setBackgroundColor(ResourcesR.color.hinted_grey_2)
        val label = getChromecastLabel(deviceName)
        setPlayerModeLabel(label, null)
        bottomPlayerControlOverlayViewDelegate.setRotateButtonVisible(false)
    }

    /**
     * Inserts the device name after a newline into the formatted string and bolds it. The span
     * starts at the first occurrence of the name, and for deviceName "TV" placed at index 12 the
     * bold range is 12 to 14.
     */
    private fun getChromecastLabel(deviceName: String): CharSequence {
        val deviceNameWithNewlineStyling = "\n$deviceName"
        val labelString = context.resources.getString(StringsR.string.chromecast_playing_text, deviceNameWithNewlineStyling)
        val startIndex = labelString.indexOf(deviceName)
        val endIndex = startIndex + deviceName.length
        val label = SpannableString(labelString)
        label.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return label
    }

    /**
     * Undoes the non-video setups: it restores the video background, removes the mode label and
     * re-applies the stored rotate preference.
     */
    private fun setupForVideo() {
        setBackgroundColor(ResourcesR.color.opac_b_6)
        bottomPlayerControlOverlayViewDelegate.hidePlayerModeLabel()
        bottomPlayerControlOverlayViewDelegate.setRotateButtonVisible(shouldShowRotateButton)
    }

    fun setViewerCountEnabled(viewerCountEnabled: Boolean) {
        bottomPlayerControlOverlayViewDelegate.setViewerCountEnabled(viewerCountEnabled)
    }

    fun setShowViewCount(showViewCount: Boolean) {
        bottomPlayerControlOverlayViewDelegate.setShowViewCount(showViewCount)
    }

    fun setStreamTypeEnabled(streamTypeEnabled: Boolean) {
        bottomPlayerControlOverlayViewDelegate.setStreamTypeEnabled(streamTypeEnabled)
    }

    fun updateStreamType(streamType: StreamType) {
        bottomPlayerControlOverlayViewDelegate.updateStreamType(streamType)
    }

    fun setStartTime(startTime: Long) {
        bottomPlayerControlOverlayViewDelegate.setStartTime(startTime)
    }

    /**
     * Enabled state and visibility change together, so a disabled clip button is also hidden; the
     * radio button below follows the same rule.
     */
    fun setClipButtonState(isClipButtonEnabled: Boolean) {
        createClipButton.isEnabled = isClipButtonEnabled
        createClipButton.visibilityForBoolean(isClipButtonEnabled)
    }

    fun setTwitchRadioButtonEnabled(isTwitchRadioEnabled: Boolean) {
        twitchRadioButton.isEnabled = isTwitchRadioEnabled
        twitchRadioButton.visibilityForBoolean(isTwitchRadioEnabled)
    }

    fun updateViewerCount(count: Int) {
        bottomPlayerControlOverlayViewDelegate.updateViewerCount(count)
    }

    fun setFullscreenIconForCanExpandState(canExpand: Boolean) {
        bottomPlayerControlOverlayViewDelegate.setFullscreenIconForCanExpandState(canExpand)
    }

    override fun setChatButtonVisible(visible: Boolean) {
        bottomPlayerControlOverlayViewDelegate.showChatButton(visible)
    }

    override fun setChatButtonState(enabled: Boolean) {
        bottomPlayerControlOverlayViewDelegate.setChatButtonState(enabled)
    }

    fun setFullscreenButtonVisible(visible: Boolean) {
        bottomPlayerControlOverlayViewDelegate.setFullscreenButtonVisible(visible)
    }

    fun setRotateButtonVisible(visible: Boolean) {
        bottomPlayerControlOverlayViewDelegate.setRotateButtonVisible(visible)
    }

    /**
     * Returns the container owned by the bottom delegate, not a view of this class's own layout.
     */
    fun getSeekbarContainer(): ViewGroup = bottomPlayerControlOverlayViewDelegate.seekbarContainer

    /**
     * Each view hidden here comes back only through its own setter; this class has no method that
     * shows the whole bar again.
     */
    fun hideTopButtonBar() {
        topButtonBarViews.forEach {
            it.visibilityForBoolean(false)
        }
    }

    /**
     * The picture and name are always made visible. The title line appears only when title is
     * neither null nor empty, and the name's bottom padding changes with it.
     */
    fun showProfileInfo(logoUrl: String?, name: String, title: String?) {
        profilePic.visibilityForBoolean(true)
        profileName.visibilityForBoolean(true)
        profilePic.setImageURL(logoUrl)
        profileName.text = name
        if (!title.isNullOrEmpty()) {
            // Bottom padding follows the title's top padding while the title is shown
            profileName.setPadding(profileName.paddingLeft, profileName.paddingTop, profileName.paddingRight, streamTitle.paddingTop)
            streamTitle.visibilityForBoolean(true)
            streamTitle.text = title
        } else {
            // With no title, the name's bottom padding is set equal to its own top padding.
            profileName.setPadding(profileName.paddingLeft, profileName.paddingTop, profileName.paddingRight, profileName.paddingTop)
            streamTitle.visibilityForBoolean(false)
        }
    }

    fun setVideoDebugInfoButtonVisible(visible: Boolean) {
        bottomPlayerControlOverlayViewDelegate.setVideoDebugInfoButtonVisible(visible)
    }

    private fun showOverlayWithPlayPauseButton() {
        // Currently a no-op
    }
}
