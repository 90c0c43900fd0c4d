/*
 * Drives the sort-method presenter through a real view delegate by clicking option rows, and
 * records every value of the sort-filter-changed observable. The factory is given the options, the
 * selection at start (ViewerHighToLow) and the default (Relevance). A tap only marks a pending
 * choice; revert, apply and reset each then settle the active selection and the changed flag.
 */
package tv.twitch.android.shared.filterable.content.filtersort.sort

import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.shared.filterable.content.BrowseSortMethod
import tv.twitch.android.shared.filterable.content.R

/**
 * A tapped sort method is only pending: the "changed" flag follows it, reverting drops it,
 * applying makes it the active selection, and resetting goes back to the default.
 */
@RunWith(RobolectricTestRunner::class)
class SortMethodContainerPresenterTest {

    @Test
    fun tappedMethodIsPendingUntilApplied() {
        val methods = listOf(BrowseSortMethod.Relevance, BrowseSortMethod.ViewerHighToLow, BrowseSortMethod.RecentlyStarted)
        // The second argument is the selection at start and the third is what reset returns to, as
        // the assertions below show.
        val presenter = SortMethodContainerPresenter.Factory()
            .create(methods, BrowseSortMethod.ViewerHighToLow, BrowseSortMethod.Relevance)
        val viewDelegate = SortMethodContainerViewDelegate(RuntimeEnvironment.getApplication(), null)
        presenter.attachViewDelegate(viewDelegate)
        val changed = mutableListOf<Boolean>()
        // Subscribing before any tap means changed holds every emission, in order.
        presenter.sortFilterChangedObservable.subscribe { changed.add(it) }
        // The rows follow the order of methods, so child 2 is RecentlyStarted.
        val rows = viewDelegate.contentView.findViewById<ViewGroup>(R.id.sort_method_container_options_container)

        rows.getChildAt(2).performClick()
        presenter.revertChanges()
        assertEquals(BrowseSortMethod.ViewerHighToLow, presenter.activeSortSelection?.sortMethod)

        rows.getChildAt(2).performClick()
        presenter.applyChanges()
        assertEquals(BrowseSortMethod.RecentlyStarted, presenter.activeSortSelection?.sortMethod)

        presenter.reset()
        assertEquals(BrowseSortMethod.Relevance, presenter.activeSortSelection?.sortMethod)
        // Six values for five actions: false first, true after each tap, and false after revert,
        // apply and reset.
        assertEquals(listOf(false, true, false, true, false, false), changed)
    }
}
