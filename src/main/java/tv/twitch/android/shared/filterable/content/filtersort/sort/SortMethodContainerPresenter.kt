/*
 * Keeps two sort states, the applied selection and a pending method, and publishes whether they
 * differ. Taps from the attached view change only the pending method. applyChanges, revertChanges
 * and reset move one state onto the other, re-render the rows and push the new flag.
 */
package tv.twitch.android.shared.filterable.content.filtersort.sort

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.shared.filterable.content.FilterableContentSortMethod

/**
 * The sort part of the filter and sort sheet. A tapped method is only pending until
 * [applyChanges]; [revertChanges] drops it and [reset] goes back to the default method.
 * [sortFilterChangedObservable] tells whether the pending method differs from the applied one.
 */
class SortMethodContainerPresenter(
    private val sortMethods: List<FilterableContentSortMethod>,
    currentSortMethod: FilterableContentSortMethod?,
    private val defaultSortMethod: FilterableContentSortMethod?
) : BasePresenter() {

    class Factory @Inject constructor() {
        fun create(
            sortMethods: List<FilterableContentSortMethod>,
            currentSortMethod: FilterableContentSortMethod?,
            defaultSortMethod: FilterableContentSortMethod?
        ) = SortMethodContainerPresenter(sortMethods, currentSortMethod, defaultSortMethod)
    }

    /** The applied method: the user's saved one, else the default. */
    var activeSortSelection: SortMethodSelection? = (currentSortMethod ?: defaultSortMethod)?.let { SortMethodSelection(it) }
        private set

    /**
     * This starts equal to the applied method, which keeps the subject's initial false correct
     * until the first tap.
     */
    private var pendingSortMethod: FilterableContentSortMethod? = activeSortSelection?.sortMethod

    /**
     * A BehaviorSubject, so a late subscriber gets the latest flag at once, beginning with false.
     */
    private val sortFilterChangedSubject = BehaviorSubject.createDefault(false)

    val sortFilterChangedObservable: Observable<Boolean> = sortFilterChangedSubject

    private var viewDelegate: SortMethodContainerViewDelegate? = null

    fun attachViewDelegate(viewDelegate: SortMethodContainerViewDelegate) {
        this.viewDelegate = viewDelegate
        render()
        // The subscription ends when the view detaches. Reattaching renders again with the pending
        // method unchanged.
        directSubscribe(viewDelegate.eventObserver, DisposeOn.VIEW_DETACHED) { method ->
            pendingSortMethod = method
            onPendingChanged()
        }
    }

    fun applyChanges() {
        // If the pending method is null, which happens only when there was no current method, no
        // default and no tap, the applied selection becomes null too.
        activeSortSelection = pendingSortMethod?.let { SortMethodSelection(it) }
        onPendingChanged()
    }

    fun revertChanges() {
        pendingSortMethod = activeSortSelection?.sortMethod
        onPendingChanged()
    }

    /**
     * Unlike revertChanges, this also changes the applied selection, so the flag ends false.
     * Example: with B applied and A as the default, both states become A.
     */
    fun reset() {
        activeSortSelection = defaultSortMethod?.let { SortMethodSelection(it) }
        pendingSortMethod = defaultSortMethod
        onPendingChanged()
    }

    private fun onPendingChanged() {
        render()
        // The comparison uses equals, so tapping the applied method again turns the flag back to
        // false.
        sortFilterChangedSubject.onNext(pendingSortMethod != activeSortSelection?.sortMethod)
    }

    private fun render() {
        viewDelegate?.render(sortMethods, pendingSortMethod)
    }
}
