/*
 * Tests two things on SupportedVertical: the verticalPaths string used in the deeplink pattern,
 * and the lookup from a path to a vertical.
 */
package tv.twitch.android.shared.verticals.pub.models

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SupportedVerticalTest {

    @Test
    fun deeplinkPatternListsEveryVerticalButEsportsInOrder() {
        // The paths are joined by " | " in declaration order, and Esports is left out.
        assertEquals("gaming | irl | music | creative", SupportedVertical.verticalPaths)
    }

    @Test
    fun pathLookupIsExact() {
        assertEquals(SupportedVertical.Music, SupportedVertical.pathToSupportedVertical("music"))
        assertEquals(SupportedVertical.Esports, SupportedVertical.pathToSupportedVertical("esports"))
        // The lookup is case-sensitive and returns null for any path it does not know.
        assertNull(SupportedVertical.pathToSupportedVertical("Music"))
        assertNull(SupportedVertical.pathToSupportedVertical("sports"))
    }
}
