/*
 * Checks three autocomplete rules on plain strings: whether the text can be completed and at which
 * index the token being completed starts. The moderation rule answers only once setCanMod has
 * granted mod rights.
 */
package tv.twitch.android.shared.chat.messageinput.autocomplete

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AutoCompleteRulesTest {

    @Test
    fun mentionsEmotesAndModerationCommandsStartWhereTheirTokenStarts() {
        val mention = MentionAutoCompleteRule()
        assertTrue(mention.canAutoComplete("hi @an"))
        // In "hi @an" the "@" sits at index 3, so the mention token starts after it, at index 4.
        assertEquals(4, mention.findTokenStart("hi @an"))
        // A trailing space ends the token, so nothing is left to complete.
        assertFalse(mention.canAutoComplete("hi @an "))

        val emote = EmoteAutoCompleteRule()
        // A lone colon is not enough to start an emote completion.
        assertFalse(emote.canAutoComplete("so :"))
        // In "so :kap" the colon is at index 3, so unlike a mention the emote token includes its
        // marker.
        assertEquals(3, emote.findTokenStart("so :kap"))

        val moderation = ModerationAutoCompleteRule(false)
        assertFalse(moderation.canAutoComplete("/ba"))
        moderation.setCanMod(true)
        assertTrue(moderation.canAutoComplete("/ba"))
        // After a command that names a user, the user name is completed.
        assertTrue(moderation.isCommandAgainstUser("/ban an"))
        // In "/ban an" the space is at index 4, so the user name token starts at index 5.
        assertEquals(5, moderation.findTokenStart("/ban an"))
        assertFalse(moderation.isCommandAgainstUser("/slow 30"))
    }
}
