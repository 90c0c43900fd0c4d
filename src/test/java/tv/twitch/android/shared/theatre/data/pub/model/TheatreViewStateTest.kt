/*
 * Tests how TheatreViewState derives its player modes from orientation, the chat view model and
 * the player mode. Each state is built directly, with only the fields under test set, and its
 * derived flags and values are then read. The chat helper sets the user's chat preference, the
 * landscape overlay and the chat rules, and always leaves chat expansion off.
 */
package tv.twitch.android.shared.theatre.data.pub.model

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import tv.twitch.android.models.player.PlayerMode

class TheatreViewStateTest {

    /**
     * Chat rules default to hidden, so only the test that passes rulesShown sees them.
     */
    private fun chat(visible: Boolean, overlays: Boolean, rulesShown: Boolean = false) =
        TheatreChatViewModel(
            isPreferredVisibleByUser = visible,
            overlaysPlayerInLandscape = overlays,
            isExpandedByUser = false,
            isChatRulesVisible = rulesShown
        )

    @Test
    fun landscapeModesFollowChatVisibilityAndOverlay() {
        // In landscape, with chat hidden by the user and not overlaying, the state is full screen,
        // shows no chat and does not split.
        val fullScreen = TheatreViewState(isPortrait = false, chatViewModel = chat(visible = false, overlays = false))
        assertTrue(fullScreen.isFullScreenMode())
        assertFalse(fullScreen.isFullScreenChatMode())
        assertFalse(fullScreen.shouldSplitLandscape)

        // Chat rules force chat open even when the user hid it, and they split the landscape view.
        val forced = TheatreViewState(isPortrait = false, chatViewModel = chat(visible = false, overlays = false, rulesShown = true))
        assertFalse(forced.isFullScreenMode())
        assertTrue(forced.isFullScreenChatMode())
        assertTrue(forced.shouldSplitLandscape)

        // Visible chat that overlays the player in landscape gives theatre mode rather than
        // full-screen chat.
        val theatre = TheatreViewState(isPortrait = false, chatViewModel = chat(visible = true, overlays = true))
        assertTrue(theatre.isTheatreMode())
        assertFalse(theatre.isFullScreenChatMode())

        // In portrait none of the landscape modes apply.
        val portrait = TheatreViewState(isPortrait = true, chatViewModel = chat(visible = false, overlays = true))
        assertFalse(portrait.isFullScreenMode())
        assertFalse(portrait.isTheatreMode())
    }

    @Test
    fun playerVisibilityAndMinimizedFollowTheMode() {
        assertEquals(View.VISIBLE, TheatreViewState(isPortrait = true).playerVisibility)
        // Showing the bits info hides the player completely (GONE), even in portrait.
        assertEquals(View.GONE, TheatreViewState(isPortrait = true, isBitsInfoVisible = true).playerVisibility)
        val minimized = TheatreViewState(isPortrait = true, playerMode = PlayerMode.MINIMIZED)
        assertTrue(minimized.isMinimized)
        // A minimized player is not counted as picture-in-picture; the two flags are kept apart.
        assertFalse(minimized.isInPipMode)
        // In chat-only mode the player is INVISIBLE rather than GONE, so it keeps its place in the
        // layout without being drawn.
        assertEquals(View.INVISIBLE, TheatreViewState(isPortrait = true, playerMode = PlayerMode.CHAT_ONLY).playerVisibility)
    }
}
