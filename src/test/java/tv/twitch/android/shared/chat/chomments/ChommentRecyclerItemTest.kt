package tv.twitch.android.shared.chat.chomments

import android.graphics.Color
import android.text.SpannedString
import android.view.View
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.models.chomments.ChommentCommenterModel
import tv.twitch.android.models.chomments.ChommentMessageModel
import tv.twitch.android.models.chomments.ChommentModel

@RunWith(RobolectricTestRunner::class)
class ChommentRecyclerItemTest {

    @Test
    fun highlightFadesOnceAndOnlyWhenSet() {
        val chomment = ChommentModel(
            "c1", ChommentCommenterModel("7", "Viewer", "viewer"), "5", "v1", 30, "2020-01-01T00:00:00Z",
            ChommentMessageModel("hi", emptyList(), emptyList(), null)
        )
        val item = ChommentRecyclerItem(chomment, SpannedString("viewer: hi"), Color.RED) {}
        val row = View(RuntimeEnvironment.getApplication())

        assertFalse(item.animateBackgroundToUnhighlightedStateIfNeeded(row))
        item.setShouldHighlightBackground(true)
        assertFalse(item.animateBackgroundToUnhighlightedStateIfNeeded(null))
        assertTrue(item.animateBackgroundToUnhighlightedStateIfNeeded(row))
        // The highlight is gone after one fade, so the next visible pass leaves the row alone.
        assertFalse(item.animateBackgroundToUnhighlightedStateIfNeeded(row))
    }
}
