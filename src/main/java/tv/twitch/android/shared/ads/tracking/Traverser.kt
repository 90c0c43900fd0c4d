/*
 * Finds the views that may cover a target view. A pre-order walk from the target's root view
 * collects each visible view with non-zero size. The list is cut to the entries at or after the
 * target in walk order, and views whose top edge on screen is at or below the target's bottom edge
 * are dropped. The result always includes the target itself and is emitted once as a set through a
 * Flowable that then completes.
 */
package tv.twitch.android.shared.ads.tracking

import android.view.View
import android.view.ViewGroup
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import javax.inject.Inject
import tv.twitch.android.app.core.children

class Traverser @Inject constructor() {

    /**
     * The walk runs inside the create block, so the tree is read again on each subscription, on
     * the subscribing thread; each subscriber gets exactly one set and then completion.
     */
    fun findObstructingViews(targetView: View): Flowable<Set<View>> {
        return Flowable.create({ emitter: FlowableEmitter<Set<View>> ->
            val allViews = mutableListOf<View>()
            val root = targetView.rootView
            allViews.add(targetView)
            if (root is ViewGroup) {
                traverseAllViews(allViews, root)
            }
            // The z-order filter starts at the target's place in the walk, so the entry added
            // first is only kept when the walk skipped the target.
            emitter.onNext(filter(allViews, targetView).toSet())
            emitter.onComplete()
        }, BackpressureStrategy.BUFFER)
    }

    private fun filter(
        viewsToFilter: MutableList<View>,
        startView: View
    ): MutableList<View> {
        val filteredViews = filterZOrder(viewsToFilter, startView)
        return filterBelow(filteredViews, startView)
    }

    private fun filterZOrder(
        viewsToFilter: MutableList<View>,
        startView: View
    ): MutableList<View> {
        // If the walk visited the target, this is its position in walk order; otherwise it is 0,
        // the seeded entry, and the sublist keeps the whole list.
        val index = viewsToFilter.lastIndexOf(startView)
        return viewsToFilter.subList(index, viewsToFilter.size)
    }

    private fun filterBelow(
        viewsToFilter: MutableList<View>,
        startView: View
    ): MutableList<View> {
        val location = IntArray(2)
        startView.getLocationOnScreen(location)
        // location[1] is the screen Y of the top edge, so a top at 300 with height 200 gives a
        // cutoff of 500.
        val startViewBottomY = location[1] + startView.height
        return viewsToFilter.filter {
            // The same array is overwritten for each candidate, so its Y value is read before the
            // next call replaces it.
            it.getLocationOnScreen(location)
            // Keep views whose top edge lies above the start view's bottom edge
            location[1]<startViewBottomY
        }.toMutableList()
    }

    private fun traverseAllViews(allViews: MutableList<View>, parentView: View) {
        // Returning here also skips every child, so a hidden or zero-size parent hides its whole
        // subtree from the result.
        if (parentView.visibility != View.VISIBLE || parentView.height <= 0 || parentView.width <= 0) {
            return
        }
        allViews.add(parentView)
        if (parentView is ViewGroup) {
            parentView.children.forEach {
                traverseAllViews(allViews, it)
            }
        }
    }
}
