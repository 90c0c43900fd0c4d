/*
 * Switches the theatre player layout between three states: landscape chat beside the player
 * (letterboxed), chat over the player (overlay), or chat hidden. It does this by changing the chat
 * container's visibility and the LEFT_OF rule on the player pane's RelativeLayout params. The set*
 * helpers also store the mode in TheatreLayoutPreferences.isVideoExpanded, while the apply*
 * helpers only change the layout. That split lets ads and initial setup force a mode without
 * overwriting the stored choice. Ad state from observeAdEvents is kept in mAdIsPlaying, which
 * blocks overlay as the default, and pbyp ads temporarily reposition the player pane and later
 * restore its saved params.
 */
package tv.twitch.android.feature.theatre

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.setLargestScreenEdgePercentage
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.app.core.ViewUtil
import tv.twitch.android.preferences.SharedPrefsUtil
import tv.twitch.android.shared.player.viewdelegates.PlayerViewDelegate
import tv.twitch.android.shared.preferences.TheatreLayoutPreferences
import tv.twitch.android.shared.ui.elements.util.TransitionHelper
import tv.twitch.android.util.safeSubscribe

class LandscapeChatLayoutController(
    private val mPlayerWrapper: RelativeLayout,
    private val mPlayerPane: View,
    private val mLandscapeContainer: ViewGroup,
    private val pbypContainerInner: View,
    private val theatreLayoutPreferences: TheatreLayoutPreferences,
    private val mExperience: Experience,
    private val landscapeChatConfiguration: LandscapeChatConfiguration,
    private val playerViewDelegate: PlayerViewDelegate
) {

    /**
     * Setting chatOverlayingPlayerOff to true makes shouldSetLandscapeChatOverlaidByDefault return
     * false, so both the starting layout and the layout after an ad use letterboxed chat.
     */
    data class LandscapeChatConfiguration(
        val chatOverlayingPlayerOff: Boolean = false
    )

    /**
     * onChatModeChanged fires on every apply of a mode, even an unchanged one.
     * onChatVisibilityChanged fires only on a real visibility change or on the first
     * prepareLandscapeChatViews call.
     */
    interface Callback {
        fun onChatModeChanged(isLetterBoxed: Boolean)
        fun onChatVisibilityChanged(isViewVisible: Boolean)
        fun onSplitLayoutChanged(isSplit: Boolean)
        fun onLandscapeChatAvailabilityChanged(available: Boolean)
    }

    /**
     * Read from the inner container's parent on every access; the cast fails if that parent is not
     * a FrameLayout.
     */
    private val pbypContainerOuter: FrameLayout get() = pbypContainerInner.parent as FrameLayout

    private var mAdIsPlaying = false
    /**
     * Set only when split view switched the chat from overlay to letterboxed, so
     * setupForLandscapeDefault knows to switch back.
     */
    private var mShouldRestoreOverlayChatOnKeyboardHidden = false
    private var landscapeChatViewsPreparedOnce = false
    /**
     * A copy of the player pane params taken before pbyp changed them; it is non-null only while
     * pbyp is shown.
     */
    private var prevNonPbypPlayerParams: RelativeLayout.LayoutParams? = null
    private var callback: Callback? = null

    init {
        // Runs before setCallback can be called, so its onSplitLayoutChanged(false) reaches no
        // listener, and the restore flag is still false.
        setupForLandscapeDefault()
    }

    fun setCallback(landscapeCallback: Callback) {
        callback = landscapeCallback
    }

    /**
     * Sets the starting layout from preferences without writing them back. Visibility comes from
     * isChatVisible, and overlay is used only when shouldSetLandscapeChatOverlaidByDefault allows
     * it. When areVisible is false the container is hidden and the mode is left as it was.
     */
    fun prepareLandscapeChatViews(areVisible: Boolean) {
        val previousVisibility = ViewUtil.isViewVisible(mLandscapeContainer)
        if (areVisible) {
            mLandscapeContainer.visibilityForBoolean(shouldShowLandscapeChatByDefault())
            callback?.onLandscapeChatAvailabilityChanged(true)
            if (shouldSetLandscapeChatOverlaidByDefault()) {
                applyOverlayChat()
            } else {
                applyLetterBoxedChat()
            }
        } else {
            mLandscapeContainer.visibility = View.GONE
            callback?.onLandscapeChatAvailabilityChanged(false)
        }
        // The visibility callback is sent on the first call in any state, and after that only when
        // this call changed visibility, e.g. VISIBLE before and GONE after.
        if (!landscapeChatViewsPreparedOnce || previousVisibility != ViewUtil.isViewVisible(mLandscapeContainer)) {
            landscapeChatViewsPreparedOnce = true
            callback?.onChatVisibilityChanged(isViewVisible = ViewUtil.isViewVisible(mLandscapeContainer))
        }
    }

    /**
     * Does nothing when the requested visibility already holds; the hide transition is chosen by
     * the mode being left.
     */
    fun setLandscapeChatVisibility(isVisible: Boolean) {
        if (!isShowingChat() && isVisible) {
            TransitionHelper.beginDelayedTransition(
                mPlayerWrapper,
                R.string.transition_landscape_chat_show
            )
            showChat()
        } else if (isShowingChat() && !isVisible) {
            TransitionHelper.beginDelayedTransition(
                mPlayerWrapper,
                if (isLetterBoxedChat()) {
                    R.string.transition_landscape_chat_letterbox_mode_hide
                } else {
                    R.string.transition_landscape_chat_overlay_mode_hide
                }
            )
            hideChat()
        }
    }

    /**
     * If chat is hidden, this always shows it letterboxed whatever the argument is; otherwise it
     * switches to the requested mode and stores it.
     */
    fun setLandscapeChatMode(isLetterBoxedChatMode: Boolean) {
        if (!isShowingChat()) {
            TransitionHelper.beginDelayedTransition(
                mPlayerWrapper,
                R.string.transition_landscape_chat_letterbox_mode_show
            )
            showChat()
            setLetterBoxedChat()
        } else if (!isLetterBoxedChatMode) {
            TransitionHelper.beginDelayedTransition(
                mPlayerWrapper,
                R.string.transition_landscape_chat_overlay_mode_show
            )
            setOverlayChat()
        } else {
            TransitionHelper.beginDelayedTransition(
                mPlayerWrapper,
                R.string.transition_landscape_chat_letterbox_mode_show
            )
            setLetterBoxedChat()
        }
    }

    fun isLetterBoxedChat(): Boolean {
        val playerPane = mPlayerWrapper.findViewById<View>(R.id.player_pane)
        val playerPaneLayoutParams = playerPane.layoutParams as RelativeLayout.LayoutParams
        // Looks up the pane by R.id.player_pane inside the wrapper rather than using mPlayerPane,
        // and reports false whenever chat is hidden.
        return playerPaneLayoutParams.rules.indexOf(RelativeLayout.LEFT_OF) > 0 && isShowingChat()
    }

    fun isShowingChat(): Boolean {
        return ViewUtil.isViewVisible(mLandscapeContainer)
    }

    /**
     * Sets up the landscape chat view to fill half of the screen and set the player to
     * "letterbox chat" mode
     */
    fun setupForLandscapeSplitView() {
        if (!isShowingChat()) {
            showChat()
        }
        // Replaces the 20 or 30 passed by setupForLandscapeDefault.
        mLandscapeContainer.setLargestScreenEdgePercentage(50)
        if (!isLetterBoxedChat()) {
            setLetterBoxedChat()
            // Remembered only when chat was overlaid, so returning to default never forces overlay
            // on a layout that was already letterboxed.
            mShouldRestoreOverlayChatOnKeyboardHidden = true
        }
        callback?.onSplitLayoutChanged(true)
    }

    /**
     * Undoes anything [setupForLandscapeSplitView] did
     */
    fun setupForLandscapeDefault() {
        val chatWidthPercentage = if (mExperience.shouldShowTabletUI(mLandscapeContainer.context)) {
            20
        } else {
            30
        }
        mLandscapeContainer.setLargestScreenEdgePercentage(chatWidthPercentage)
        // Restoring goes through setOverlayChat, so isVideoExpanded is written as true again.
        if (mShouldRestoreOverlayChatOnKeyboardHidden) {
            mShouldRestoreOverlayChatOnKeyboardHidden = false
            setOverlayChat()
        }
        callback?.onSplitLayoutChanged(false)
    }

    /**
     * Ads force letterboxed chat through applyLetterBoxedChat, which leaves the stored preference
     * untouched. When the flowable emits false, that stored choice decides whether to return to
     * overlay. The caller owns the returned Disposable.
     */
    fun observeAdEvents(adsActiveFlowable: Flowable<Boolean>): Disposable {
        return adsActiveFlowable.safeSubscribe { isPlaying ->
            if (isPlaying) {
                mAdIsPlaying = true
                // Hidden chat is left alone, but mAdIsPlaying still makes a later
                // prepareLandscapeChatViews call choose letterboxed.
                if (isShowingChat() && !isLetterBoxedChat()) {
                    applyLetterBoxedChat()
                }
            } else {
                mAdIsPlaying = false
                if (isShowingChat() && isLetterBoxedChat() && shouldSetLandscapeChatOverlaidByDefault()) {
                    applyOverlayChat()
                }
            }
        }
    }

    /**
     * When isVisible is true, the pane sits left of the chat container if chat shows, otherwise
     * left of the pbyp container. When it is false, the params saved on the first visible call are
     * restored.
     */
    fun toggleAdsPbypVisible(
        isVisible: Boolean,
        isLetterboxChatPlayer: Boolean,
        videoWidth: Int,
        videoHeight: Int
    ) {
        val currentPlayerPaneLayoutParams = mPlayerPane.layoutParams as RelativeLayout.LayoutParams
        if (isVisible && prevNonPbypPlayerParams == null) {
            // The copy must be taken before addRule below, because currentPlayerPaneLayoutParams
            // is the live object being changed; repeated visible calls keep the first copy.
            prevNonPbypPlayerParams = RelativeLayout.LayoutParams(currentPlayerPaneLayoutParams)
        }
        pbypContainerOuter.visibility = if (isVisible) {
            View.VISIBLE
        } else View.GONE
        if (isVisible) {
            // Align the player pane so that it sits beside PbyP instead of on top of it
            currentPlayerPaneLayoutParams.addRule(
                RelativeLayout.LEFT_OF,
                if (isShowingChat()) mLandscapeContainer.id else pbypContainerOuter.id
            )
            mPlayerPane.layoutParams = currentPlayerPaneLayoutParams
            setPbypLandscapeContainerPosition(isLetterboxChatPlayer, videoWidth, videoHeight)
        } else {
            // Hiding without a prior show finds no saved params and leaves the pane unchanged.
            prevNonPbypPlayerParams?.let {
                mPlayerPane.layoutParams = it
                prevNonPbypPlayerParams = null
            }
        }
    }

    /**
     * Sizes the inner pbyp container from the video size and the player aspect ratio. With chat
     * showing and a non-letterbox player, videoHeight 1080 and a 16/9 ratio give 270 high by 480
     * wide; a letterbox player gives 0 by 0. Without chat, videoWidth 1920 gives 537.6 by 302.4,
     * truncated to 537 by 302.
     */
    private fun setPbypLandscapeContainerPosition(
        isLetterboxChatPlayer: Boolean,
        videoWidth: Int,
        videoHeight: Int
    ) {
        val adsLandscapeContainerInnerParams = pbypContainerInner.layoutParams as FrameLayout.LayoutParams
        val adsLandscapeContainerOuterParams = pbypContainerOuter.layoutParams as RelativeLayout.LayoutParams
        val playerAspectRatio = playerViewDelegate.getPlayerAspectRatio()
        var height: Float
        var width: Float
        if (isShowingChat()) {
            val sideChatPbypPct = 0.25f
            height = if (!isLetterboxChatPlayer) {
                videoHeight * sideChatPbypPct
            } else {
                0f
            }
            width = height * playerAspectRatio
            // Each branch removes the rule the other branch adds, so switching between chat and no
            // chat never leaves both positioning rules on the outer params.
            adsLandscapeContainerOuterParams.removeRule(RelativeLayout.CENTER_VERTICAL)
            adsLandscapeContainerOuterParams.addRule(
                RelativeLayout.ALIGN_LEFT,
                R.id.landscape_chat_container
            )
        } else {
            val overlayPbypPct = 0.28f
            width = videoWidth * overlayPbypPct
            height = width / playerAspectRatio
            adsLandscapeContainerOuterParams.removeRule(RelativeLayout.ALIGN_LEFT)
            adsLandscapeContainerOuterParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        }
        adsLandscapeContainerInnerParams.height = height.toInt()
        adsLandscapeContainerInnerParams.width = width.toInt()
        pbypContainerInner.layoutParams = adsLandscapeContainerInnerParams
    }

    private fun setOverlayChat() {
        // Stored as isVideoExpanded true, which shouldSetLandscapeChatOverlaidByDefault reads on
        // the next prepare or when an ad ends.
        theatreLayoutPreferences.isVideoExpanded = true
        applyOverlayChat()
    }

    private fun applyOverlayChat() {
        val currentPlayerPaneLayoutParams = mPlayerPane.layoutParams as RelativeLayout.LayoutParams
        // By removing the LEFT_OF rule we stretch the player to fill the entire width
        currentPlayerPaneLayoutParams.addRule(RelativeLayout.LEFT_OF, 0)
        // Set the layout params which will update the layout
        mPlayerPane.layoutParams = currentPlayerPaneLayoutParams
        callback?.onChatModeChanged(isLetterBoxed = false)
    }

    private fun setLetterBoxedChat() {
        theatreLayoutPreferences.isVideoExpanded = false
        applyLetterBoxedChat()
    }

    private fun applyLetterBoxedChat() {
        val currentPlayerPaneLayoutParams = mPlayerPane.layoutParams as RelativeLayout.LayoutParams
        // Placing the player pane left of the chat container makes the two share the width instead
        // of overlapping.
        currentPlayerPaneLayoutParams.addRule(RelativeLayout.LEFT_OF, mLandscapeContainer.id)
        mPlayerPane.layoutParams = currentPlayerPaneLayoutParams
        callback?.onChatModeChanged(isLetterBoxed = true)
    }

    private fun hideChat() {
        // The guard stops onChatVisibilityChanged from repeating; a container that is INVISIBLE
        // still counts as changing to GONE.
        if (mLandscapeContainer.visibility != View.GONE) {
            mLandscapeContainer.visibility = View.GONE
            callback?.onChatVisibilityChanged(isViewVisible = false)
        }
    }

    private fun showChat() {
        if (mLandscapeContainer.visibility != View.VISIBLE) {
            mLandscapeContainer.visibility = View.VISIBLE
            callback?.onChatVisibilityChanged(isViewVisible = true)
        }
    }

    private fun shouldShowLandscapeChatByDefault(): Boolean {
        return theatreLayoutPreferences.isChatVisible
    }

    /**
     * All three must hold: overlay allowed by the configuration, an expanded video stored in
     * preferences, and no ad playing.
     */
    private fun shouldSetLandscapeChatOverlaidByDefault(): Boolean {
        return !landscapeChatConfiguration.chatOverlayingPlayerOff &&
            theatreLayoutPreferences.isVideoExpanded &&
            !mAdIsPlaying
    }

    companion object {
        /**
         * Builds TheatreLayoutPreferences from the context's video quality prefs and uses the
         * shared Experience instance, so callers supply only views, configuration and the player
         * delegate.
         */
        fun create(
            context: Context,
            playerWrapper: RelativeLayout,
            playerPane: View,
            landscapeContainer: ViewGroup,
            adsPbypLandscapeContainerInner: View,
            configuration: LandscapeChatConfiguration,
            playerViewDelegate: PlayerViewDelegate
        ): LandscapeChatLayoutController {
            return LandscapeChatLayoutController(
                mPlayerWrapper = playerWrapper,
                mPlayerPane = playerPane,
                mLandscapeContainer = landscapeContainer,
                pbypContainerInner = adsPbypLandscapeContainerInner,
                theatreLayoutPreferences = TheatreLayoutPreferences(
                    context,
                    SharedPrefsUtil.getVideoQualityPrefs(context)
                ),
                mExperience = Experience.instance,
                landscapeChatConfiguration = configuration,
                playerViewDelegate = playerViewDelegate
            )
        }
    }

}
