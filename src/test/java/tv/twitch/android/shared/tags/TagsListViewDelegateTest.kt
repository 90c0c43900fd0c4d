/*
 * Tests TagsListViewDelegate rendering a TagsListPresenter.State in the REMOVABLE style into a
 * plain FrameLayout row under Robolectric. Each test renders once, finds the pills in the
 * tag_container child, clicks one and checks what changed. The first test also subscribes to
 * eventObserver before rendering, so every removal event is collected in order.
 */
package tv.twitch.android.shared.tags

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.tags.FreeformTag

/**
 * A row of removable tags: only tags the user may remove get a pill, and removing the last pill
 * hides the row and reports the removal.
 */
@RunWith(RobolectricTestRunner::class)
class TagsListViewDelegateTest {

    @Test
    fun removableRowShowsOnlyApplicableTagsAndHidesWhenTheLastIsRemoved() {
        val context: Context = RuntimeEnvironment.getApplication()
        val row = FrameLayout(context)
        // The FrameLayout is the row the delegate fills and shows or hides.
        val delegate = TagsListViewDelegate(context, row, false)
        val removed = mutableListOf<TagsListViewDelegate.Event>()
        // Events are collected in the order they are sent, which lets the test compare against a
        // list holding exactly one RemoveTag.
        delegate.eventObserver().subscribe { removed.add(it) }

        val chosen = CuratedTag(id = "1", displayName = "Speedrun")
        val automated = CuratedTag(id = "2", displayName = "English", isAutomated = true)
        // The automated curated tag gets no pill, which is why the container ends up with one
        // child rather than two.
        delegate.render(TagsListPresenter.State(listOf(chosen, automated), TagStyle.REMOVABLE))

        val pills = row.findViewById<ViewGroup>(R.id.tag_container)
        assertEquals(1, pills.childCount)
        assertEquals(View.VISIBLE, row.visibility)

        // Clicking the only pill removes it and sends its event, and because no pills remain the
        // whole row is set to GONE.
        pills.getChildAt(0).performClick()

        assertEquals(listOf(TagsListViewDelegate.Event.RemoveTag(chosen)), removed)
        assertEquals(0, pills.childCount)
        assertEquals(View.GONE, row.visibility)
    }

    @Test
    fun removingAFreeformTagTakesItsPillOffTheRow() {
        val context: Context = RuntimeEnvironment.getApplication()
        val row = FrameLayout(context)
        val delegate = TagsListViewDelegate(context, row, false)

        val chosen = CuratedTag(id = "1", displayName = "Speedrun")
        // A freeform tag is shown as a pill next to curated ones, so two tags here give two pills.
        val freeform = FreeformTag("cozy")
        delegate.render(TagsListPresenter.State(listOf(chosen, freeform), TagStyle.REMOVABLE))

        val pills = row.findViewById<ViewGroup>(R.id.tag_container)
        assertEquals(2, pills.childCount)

        // The freeform pill sits at index 1 because pills follow the order of the list in the
        // state.
        pills.getChildAt(1).performClick()

        assertEquals(1, pills.childCount)
        // Each pill's view tag holds its tag model, so this checks that the pill left over is the
        // curated one.
        assertEquals(chosen, pills.getChildAt(0).tag)
    }
}
