/*
 * Checks a chat adapter capped at three items: adding four lines drops the oldest, a line with a
 * null message id replaces the previous such line instead of stacking, and clearing a user's
 * messages marks only that user's lines still held as deleted. The Line fake keeps deletion in a
 * plain flag, so every check reads item state and never a view.
 */
package tv.twitch.android.shared.chat.adapter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator

@RunWith(RobolectricTestRunner::class)
class ChannelChatAdapterTest {

    /**
     * Fake chat item whose user id is fixed at construction; markAsDeleted sets the flag whatever
     * hasModAccess is, and the other members return fixed values.
     */
    private class Line(override val messageId: String?, private val user: Int) : ChatMessageAdapterItem, RecyclerAdapterItem {
        var deleted = false
        override fun markAsDeleted(hasModAccess: Boolean) { deleted = true }
        override fun revealCensoredMessage() = Unit
        override fun updateMessage(message: CharSequence) = Unit
        override fun getTimeStamp() = 0
        override fun getUserId() = user
        /**
         * The generator throws, so the test fails if a view holder is ever built from a Line.
         */
        override fun newViewHolderGenerator() = ViewHolderGenerator { throw UnsupportedOperationException() }
        override fun getViewHolderResId() = 0
    }

    @Test
    fun keepsTheNewestItemsReplacesTheSystemLineAndDeletesAUsersMessages() {
        val adapter = ChannelChatAdapter(3)
        var newest = -1
        adapter.dataSetChangedListener = { newest = it }
        // Even numbers go to user 7 and odd ones to user 8, giving m1→8, m2→7, m3→8, m4→7.
        val lines = (1..4).map { Line("m$it", if (it % 2 == 0) 7 else 8) }
        adapter.addMessages(lines)

        // The oldest line went; the listener heard the newest index.
        assertEquals(3, adapter.itemCount)
        assertEquals(lines[1], adapter.getItemAtPosition(0))
        // With three items kept, the newest index reported is 3 − 1 = 2.
        assertEquals(2, newest)

        // The first system line is added (pushing out m2); the next one takes its place.
        adapter.replaceLastSystemMessage(Line(null, 0))
        val update = Line(null, 0)
        adapter.replaceLastSystemMessage(update)
        assertEquals(3, adapter.itemCount)
        // After both replacements the items are m3, m4 and the second system line, so the count
        // stays at three.
        assertEquals(update, adapter.getItemAtPosition(2))

        adapter.clearMessagesFromUser(1, 7)
        assertTrue(lines[3].deleted)
        // m2 also belongs to user 7 but was pushed out by the first system line, so it is left
        // alone; m3 belongs to user 8.
        assertFalse(lines[2].deleted || lines[1].deleted)
    }
}
