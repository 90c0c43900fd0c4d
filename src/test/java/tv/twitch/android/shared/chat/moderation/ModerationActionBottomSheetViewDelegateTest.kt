/*
 * Renders the moderation bottom sheet for two viewer roles and checks which rows are visible after
 * each render. A non-moderator gets copy but neither user actions nor delete, while a moderator
 * looking at a banned sender gets user actions with unban in place of ban, and neither timeout nor
 * grant-moderator. The delegate is inflated from the application wrapped in an AppCompat theme,
 * and the same delegate is rendered twice, so the second render must undo the first.
 */
package tv.twitch.android.shared.chat.moderation

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.R as AppCompatR
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.shared.chat.R

@RunWith(RobolectricTestRunner::class)
class ModerationActionBottomSheetViewDelegateTest {

    /**
     * Builds a state in which only the viewer's mod flag, the sender's ban flag and the
     * broadcaster flag vary; the message is never deleted and the sender is never timed out.
     */
    private fun state(isMod: Boolean, isBanned: Boolean, isBroadcaster: Boolean) = ModerationBottomSheetViewState(
        channelId = "1", username = "viewer", nameColor = 0, rawMessage = "hi", messageId = "m1",
        messageHasBeenDeleted = false, isBanned = isBanned, isTimedOut = false, isMod = isMod,
        isCurrentUserBroadcaster = isBroadcaster, createDateMillis = null
    )

    @Test
    fun moderationRowsFollowTheViewersRoleAndTheSendersStatus() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), AppCompatR.style.Theme_AppCompat)
        val viewDelegate = ModerationActionBottomSheetViewDelegate(context, LayoutInflater.from(context))
        // Looks the row up again on every call, so it always reflects the latest render.
        fun visibility(id: Int) = viewDelegate.contentView.findViewById<View>(id).visibility

        viewDelegate.render(state(isMod = false, isBanned = false, isBroadcaster = false))
        assertEquals(View.VISIBLE, visibility(R.id.mod_action_copy))
        assertEquals(View.GONE, visibility(R.id.mod_user_actions))
        // Delete stays hidden although the message is not deleted, because the viewer has no mod
        // flag.
        assertEquals(View.GONE, visibility(R.id.mod_action_delete))

        viewDelegate.render(state(isMod = true, isBanned = true, isBroadcaster = false))
        assertEquals(View.VISIBLE, visibility(R.id.mod_user_actions))
        // For a banned sender the ban row gives way to unban.
        assertEquals(View.GONE, visibility(R.id.mod_action_ban))
        assertEquals(View.VISIBLE, visibility(R.id.mod_action_unban))
        // Timeout is hidden for the banned sender as well, and grant-moderator is hidden for this
        // non-broadcaster moderator.
        assertEquals(View.GONE, visibility(R.id.mod_action_timeout))
        assertEquals(View.GONE, visibility(R.id.mod_grant_moderator))
    }
}
