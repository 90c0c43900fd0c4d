/*
 * Holds one immutable snapshot of the theatre screen's layout inputs, used as both presenter state
 * and view delegate state. Its derived values are computed from the constructor fields when an
 * instance is built, so a copy() with changed fields yields fresh derived values.
 */
package tv.twitch.android.shared.theatre.data.pub.model

import android.view.View
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.hasVideoPlayer
import tv.twitch.android.models.player.isMiniPlayerMode

data class TheatreViewState(
    val isPortrait: Boolean,
    val isKeyboardVisible: Boolean = false,
    val isWidgetContainerVisible: Boolean = false,
    val isPlayerOverlayVisible: Boolean = false,
    val isBitsInfoVisible: Boolean = false,
    val theatreOverlayViewModel: TheatreOverlayViewModel = TheatreOverlayViewModel.Hidden,
    val chatViewModel: TheatreChatViewModel = TheatreChatViewModel(
        isPreferredVisibleByUser = true,
        overlaysPlayerInLandscape = false,
        isExpandedByUser = false
    ),
    val bottomSheetViewModel: BottomSheetViewModel = BottomSheetViewModel.Hidden,
    val isInterruptiveAdActive: Boolean = false,
    val playerMode: PlayerMode = PlayerMode.VIDEO_AND_CHAT,
    val previewImageViewModel: TheatrePreviewImageViewModel = TheatrePreviewImageViewModel(),
    val isPictureByPictureActive: Boolean = false
) : PresenterState, ViewDelegateState {

    /**
     * Portrait with bits info is checked first, so it removes the player from layout even when the
     * mode has video; otherwise a mode without video keeps the player's space as INVISIBLE.
     */
    val playerVisibility = when {
        isPortrait && isBitsInfoVisible -> View.GONE
        playerMode.hasVideoPlayer() -> View.VISIBLE
        else -> View.INVISIBLE
    }

    fun isFullScreenMode() = !isPortrait && !chatViewModel.isLandscapeChatVisible
    fun isTheatreMode() = !isPortrait && chatViewModel.overlaysPlayerInLandscape
    fun isFullScreenChatMode() = !isPortrait
            && !chatViewModel.overlaysPlayerInLandscape
            && chatViewModel.isLandscapeChatVisible

    val isMinimized = playerMode.isMiniPlayerMode()
    val isInPipMode = playerMode == PlayerMode.PICTURE_IN_PICTURE

    val hasForcingLandscapeSplitElements =
        chatViewModel.hasForcingChatElements || isWidgetContainerVisible

    /**
     * Always false in portrait; in landscape, a visible keyboard, forcing elements or
     * user-expanded chat each split the layout on its own.
     */
    val shouldSplitLandscape =
        !isPortrait && (isKeyboardVisible || hasForcingLandscapeSplitElements || chatViewModel.isExpandedByUser)
}
