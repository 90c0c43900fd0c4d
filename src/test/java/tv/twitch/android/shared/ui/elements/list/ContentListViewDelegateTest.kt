package tv.twitch.android.shared.ui.elements.list

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), ResourcesR.style.Theme_Twitch)
        val list = ContentListViewDelegate.createDefaultList(
            LayoutInflater.from(context),
            null,
            NoContentConfig(title = "No streams", body = "Try again later")
        )
        val root = list.contentView
        val spinner = root.findViewById<View>(R.id.loading_indicator)
        val noResults = root.findViewById<View>(R.id.no_results)

        list.render(ListViewState.Loading)
        assertEquals(View.VISIBLE, spinner.visibility)
        assertEquals(View.GONE, noResults.visibility)
        assertEquals(View.VISIBLE, list.gridView.visibility)

        list.render(ListViewState.Empty)
        assertEquals(View.GONE, spinner.visibility)
        assertEquals(View.VISIBLE, noResults.visibility)
        assertEquals(View.GONE, list.gridView.visibility)
        val title = noResults.findViewById<TextView>(R.id.no_results_title)
        assertEquals("No streams", title.text.toString())
        assertEquals(View.VISIBLE, title.visibility)

        list.render(ListViewState.Loaded)
        assertEquals(View.GONE, noResults.visibility)
        assertEquals(View.VISIBLE, list.gridView.visibility)
    }
}
