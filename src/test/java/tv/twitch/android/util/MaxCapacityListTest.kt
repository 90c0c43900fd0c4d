/*
 * Tests that MaxCapacityList lets up to 14 elements into a list of capacity 10, then trims back to
 * the newest ten.
 */
package tv.twitch.android.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MaxCapacityListTest {

    @Test
    fun oldestElementsGoInBatchesOnceTheOverflowIsReached() {
        val list = MaxCapacityList<Int>(10)
        (1..14).forEach { list.add(it) }
        assertEquals(14, list.size)

        // The 15th element triggers the trim: 1 to 5 are dropped at once, leaving 6 to 15.
        list.add(15)
        assertEquals((6..15).toList(), list.toList())
    }

    @Test(expected = IllegalArgumentException::class)
    fun aCapacityBelowOneIsRefused() {
        MaxCapacityList<Int>(0)
    }
}
