/*
 * Tests ContentListViewDelegate in two ways. First, render() switches between the spinner, the
 * no-results view and the grid for each ListViewState. Second, a TwitchSectionAdapter with
 * SpanCountStrategy.PerSection lays out each section with the item count of its own override.
 * Views are inflated through a context themed with Theme_Twitch. The grid test also attaches the
 * list to a real activity and runs the main looper, so that items are laid out and their positions
 * can be measured.
 */
package tv.twitch.android.shared.ui.elements.list

import android.app.Activity
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.HeaderConfig
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.SectionHeaderDisplayConfig
import tv.twitch.android.core.adapters.SpanCountStrategy
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.adapters.ViewHolderGenerator
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.shared.ui.elements.R

/**
 * Each list state turns on only its own view: the spinner while loading, the no-content view
 * (built from the given config) in place of the list when empty.
 */
@RunWith(RobolectricTestRunner::class)
class ContentListViewDelegateTest {

    @Test
    fun rendersLoadingThenEmptyState() {
        // The theme wrapper gives the inflated layouts the Twitch theme, so theme attributes in
        // them resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), ResourcesR.style.Theme_Twitch)
        // A null parent means the list is inflated without being attached; the NoContentConfig
        // supplies the texts the empty view shows later.
        val list = ContentListViewDelegate.createDefaultList(
            LayoutInflater.from(context),
            null,
            NoContentConfig(title = "No streams", body = "Try again later")
        )
        val root = list.contentView
        val spinner = root.findViewById<View>(R.id.loading_indicator)
        val noResults = root.findViewById<View>(R.id.no_results)

        // While loading, the grid stays visible next to the spinner; only the no-results view is
        // hidden.
        list.render(ListViewState.Loading)
        assertEquals(View.VISIBLE, spinner.visibility)
        assertEquals(View.GONE, noResults.visibility)
        assertEquals(View.VISIBLE, list.gridView.visibility)

        // In the empty state the grid is GONE and the no-results view takes its place, showing the
        // configured title.
        list.render(ListViewState.Empty)
        assertEquals(View.GONE, spinner.visibility)
        assertEquals(View.VISIBLE, noResults.visibility)
        assertEquals(View.GONE, list.gridView.visibility)
        val title = noResults.findViewById<TextView>(R.id.no_results_title)
        assertEquals("No streams", title.text.toString())
        assertEquals(View.VISIBLE, title.visibility)

        // Once loaded, the no-results view is hidden again and the grid is back.
        list.render(ListViewState.Loaded)
        assertEquals(View.GONE, noResults.visibility)
        assertEquals(View.VISIBLE, list.gridView.visibility)
    }

    /**
     * A per-section grid whose sections want two and three items a row lays each section out with
     * its own count: the third item starts a row, and the last three share one.
     */
    @Test
    fun perSectionGridGivesEachSectionItsOwnItemsPerRow() {
        // A fully set-up activity gives the list a window, so that it is measured and laid out and
        // its children get real positions.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val context = ContextThemeWrapper(activity, ResourcesR.style.Theme_Twitch)
        val list = ContentListViewDelegate.createCustom(
            LayoutInflater.from(context), null, ListViewDelegateConfig.custom(null, SpanCountStrategy.PerSection)
        )
        // Each call builds a new item that inflates recycler_header_item through a plain view
        // holder; only its position on screen is looked at.
        val item = { object : RecyclerAdapterItem {
            override fun newViewHolderGenerator() = ViewHolderGenerator { AbstractTwitchRecyclerViewHolder(it) }
            override fun getViewHolderResId(): Int = ResourcesR.layout.recycler_header_item
        } }
        val adapter = TwitchSectionAdapter()
        // Headers never show, so adapter positions 0 to 4 are exactly the five items: 0 and 1 in
        // the first section, 2 to 4 in the second.
        val noHeader = HeaderConfig(SectionHeaderDisplayConfig.NEVER_SHOW)
        adapter.addContentSection("two", List(2) { item() }, noHeader, spanCountStrategyOverride = SpanCountStrategy.ConstantItemCount(2))
        adapter.addContentSection("three", List(3) { item() }, noHeader, spanCountStrategyOverride = SpanCountStrategy.ConstantItemCount(3))
        list.setAdapter(adapter)
        activity.setContentView(list.contentView)
        // Idling the main looper several times lets the work posted by setContentView and
        // setAdapter, and the layouts that follow, run before anything is measured.
        repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

        // These are the left edges of the five item views; the non-null assertions fail if any
        // item was not laid out.
        val lefts = (0 until 5).map { list.gridView.layoutManager!!.findViewByPosition(it)!!.left }
        assertEquals("lefts $lefts", lefts[0], lefts[2])
        // For example, on a width W shared evenly, the lefts would be 0 and W/2 for the first
        // section, then 0, W/3 and 2W/3 for the second, so that 2W/3 > W/2 > W/3 > 0.
        assertTrue("lefts $lefts", lefts[4] > lefts[1] && lefts[1] > lefts[3] && lefts[3] > lefts[0])
    }
}
