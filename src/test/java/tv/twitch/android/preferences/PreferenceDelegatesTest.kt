package tv.twitch.android.preferences

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferenceDelegatesTest {

    /**
     * Shaped like the app's preference files: a SharedPreferencesFile with delegated properties,
     * including the `name =` / `default =` argument form some of them use.
     */
    private class AgeFile(context: Context) : SharedPreferencesFile(context, fileName = "delegates_test") {
        var attempts: Int by IntDelegate(name = "age_entry_attempts", default = -1)
        var resetTime: Long by LongDelegate("age_entry_reset_time", 0)
        var isEligible by BooleanDelegate("is_age_eligible", true)
        var cutoff by NonNullStringDelegate("cutoff_date")
        var category by StringDelegate("category_id", null)
    }

    @Test
    fun valuesWrittenThroughDelegatesAreStoredUnderTheirKeysAndReadBackByANewInstance() {
        val context = RuntimeEnvironment.getApplication()
        val first = AgeFile(context)

        // Nothing stored yet: every property reads its default.
        assertEquals(-1, first.attempts)
        assertTrue(first.isEligible)
        assertEquals("", first.cutoff)
        assertEquals(null, first.category)

        first.attempts = 3
        first.resetTime = 1_700_000_000_000L
        first.isEligible = false
        first.cutoff = "2021-06-01"
        first.category = "509658"

        val second = AgeFile(context)
        assertEquals(3, second.attempts)
        assertEquals(1_700_000_000_000L, second.resetTime)
        assertFalse(second.isEligible)
        assertEquals("2021-06-01", second.cutoff)
        assertEquals("509658", second.category)

        // The raw file holds the keys the delegates were given, so code reading them directly agrees.
        val raw = context.getSharedPreferences("delegates_test", Context.MODE_PRIVATE)
        assertEquals(3, raw.getInt("age_entry_attempts", 0))
        assertEquals("2021-06-01", raw.getString("cutoff_date", null))

        // Writing null to a nullable string forgets it, so the default is read again.
        second.category = null
        assertEquals(null, AgeFile(context).category)
        assertFalse(raw.contains("category_id"))
    }
}
