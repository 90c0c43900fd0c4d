/*
 * Runs a filter-and-sort bottom sheet for a filterable content page, built from a tag selector and
 * an optional sort-method selector, each a sub-presenter with its own applyChanges, revertChanges
 * and reset. attachViewDelegate wires the page's view delegate: sheet buttons route to apply,
 * dismiss and reset, and the apply button shows only while either selector reports a change.
 * Whenever the applied state may have changed, an OnFiltersChangedEvent with the applied tag and
 * active sort selection is pushed through onFiltersChangedSubject. The sheet-state listener
 * reverts unapplied choices, and the sheet's content view sits in extraViewContainer only while
 * this presenter is active.
 */
package tv.twitch.android.shared.filterable.content.filtersort

import android.view.View
import io.reactivex.Flowable
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.activities.ExtraViewContainer
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.TagScope
import tv.twitch.android.models.browse.FilterableContentType
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.shared.filterable.content.FilterableContentSortMethod
import tv.twitch.android.shared.filterable.content.filtersort.sort.SortMethodContainerPresenter
import tv.twitch.android.shared.filterable.content.filtersort.sort.SortMethodContainerViewDelegate
import tv.twitch.android.shared.filterable.content.filtersort.sort.SortMethodSelection
import tv.twitch.android.shared.filterable.content.filtersort.tags.TagSelectorContainerPresenter
import tv.twitch.android.shared.filterable.content.pager.FilterableContentPageEvent
import tv.twitch.android.shared.filterable.content.pager.FilterableContentPageViewDelegate
import tv.twitch.android.shared.filterable.content.tracking.FilterableContentTracker
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.util.Optional

class FilterAndSortPresenter(
    private val extraViewContainer: ExtraViewContainer,
    private val tagSelectorContainerPresenter: TagSelectorContainerPresenter,
    private val sortMethodContainerPresenter: SortMethodContainerPresenter?,
    private val filterableContentTracker: FilterableContentTracker,
    private val gameName: Optional<String>,
    private val filterableContentType: FilterableContentType,
    private val filtersChangedEventDispatcher: EventDispatcher<OnFiltersChangedEvent> = EventDispatcher()
) : BasePresenter(), BackPressListener {

    /**
     * selectedTag is null when no tag is applied; sortMethodSelection is null when there is no
     * sort presenter.
     */
    data class OnFiltersChangedEvent(val selectedTag: Tag?, val sortMethodSelection: SortMethodSelection?)

    /**
     * Set only in attachViewDelegate, so back presses and hide calls do nothing before a view is
     * attached.
     */
    private var bottomSheetBehaviorViewDelegate: BottomSheetBehaviorViewDelegate? = null

    val onFiltersChangedSubject: Flowable<OnFiltersChangedEvent> = filtersChangedEventDispatcher.eventObserver()

    class Factory @Inject constructor(
        private val extraViewContainer: ExtraViewContainer,
        private val tagSelectorContainerPresenterProvider: TagSelectorContainerPresenter.Factory,
        private val sortMethodContainerPresenterFactory: SortMethodContainerPresenter.Factory,
        private val filterableContentTracker: FilterableContentTracker,
        @Named(IntentExtras.StringGameName) private val gameName: Optional<String>
    ) {

        fun create(
            filterableContentSortMethods: List<FilterableContentSortMethod>,
            tagScope: TagScope,
            currentSortMethod: FilterableContentSortMethod?,
            defaultSortMethod: FilterableContentSortMethod?,
            filterableContentType: FilterableContentType
        ): FilterAndSortPresenter {
            return FilterAndSortPresenter(
                extraViewContainer,
                tagSelectorContainerPresenterProvider.create(tagScope),
                if (filterableContentSortMethods.isNotEmpty()) {
                    sortMethodContainerPresenterFactory.create(
                        filterableContentSortMethods,
                        currentSortMethod,
                        defaultSortMethod
                    )
                } else {
                    null
                },
                filterableContentTracker,
                gameName,
                filterableContentType
            )
        }
    }

    init {
        // Both selectors are registered so they follow this presenter's lifecycle; the sort
        // selector only when it exists.
        registerInternalObjectForLifecycleEvents(tagSelectorContainerPresenter)
        sortMethodContainerPresenter?.let { registerSubPresenterForLifecycleEvents(it) }
    }

    override fun onBackPressed(): Boolean {
        // The press is consumed only if the sheet delegate reports handling it; otherwise false
        // lets the press continue elsewhere.
        bottomSheetBehaviorViewDelegate?.let {
            return it.handleBackPress()
        }
        return false
    }

    override fun onViewDetached() {
        // The listener is removed before the parent detach, so the previous sheet delegate is no
        // longer listened to before a new one is attached.
        bottomSheetBehaviorViewDelegate?.removeBottomSheetStateChangedListener(bottomSheetStateChangedListener)
        super.onViewDetached()
    }

    fun attachViewDelegate(vd: FilterableContentPageViewDelegate) {
        val bottomSheetDelegate = vd.bottomSheetBehaviorViewDelegate
        // The sheet would otherwise hide by itself; here it is hidden only through apply, dismiss
        // or the sheet delegate's own back handling.
        bottomSheetDelegate.disableAutoHide()
        bottomSheetDelegate.addBottomSheetStateChangedListener(bottomSheetStateChangedListener)
        bottomSheetBehaviorViewDelegate = bottomSheetDelegate

        tagSelectorContainerPresenter.attachViewDelegate(vd.filterAndSortViewDelegate.tagSelectorContainerViewDelegate)
        maybeAttachSortMethod(vd.filterAndSortViewDelegate.sortMethodContainerViewDelegate)
        // Every event from the filter-and-sort view, whatever its type, resets both selectors and
        // pushes the cleared state.
        directSubscribe(vd.filterAndSortViewDelegate.eventObserver, DisposeOn.VIEW_DETACHED) {
            reset()
        }
        vd.filterAndSortViewDelegate.setBackNavigationListener {
            dismiss()
        }
        vd.filterAndSortViewDelegate.setActionButtonListener {
            apply()
        }
        vd.filterAndSortViewDelegate.setActionButtonText(R.string.apply_settings)
        // combineLatest emits only once both sources have emitted, hence Observable.just(false)
        // when there is no sort presenter. For example, sort unchanged (false) and a tag added
        // (true) give true, so the button shows.
        val showApplyButtonObservable = Observable.combineLatest<Boolean, Boolean, Boolean>(
            sortMethodContainerPresenter?.sortFilterChangedObservable ?: Observable.just(false),
            tagSelectorContainerPresenter.tagsChangedObservable,
            ({ sortFilterChanged, tagAdded ->
                sortFilterChanged || tagAdded
            }))
        directSubscribe(showApplyButtonObservable) { showApplyButton ->
            vd.filterAndSortViewDelegate.setActionButtonVisibility(showApplyButton)
        }
        directSubscribe(vd.eventObserver, DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                is FilterableContentPageEvent.OnBottomSheetRequest -> {
                    // The applied tag is sent as a list of at most one element, empty when no tag
                    // is applied.
                    filterableContentTracker.trackBrowseSortView(
                        tagSelectorContainerPresenter.appliedTag?.let { listOf(it) } ?: listOf(),
                        gameName.get()
                    )
                    vd.bottomSheetBehaviorViewDelegate.showFullScreen(vd.filterAndSortViewDelegate)
                }
                is FilterableContentPageEvent.EmptyContentClicked -> {
                    reset()
                }
            }
        }

        // While active, the sheet's content view is added to the extra view container; when
        // inactive it is removed.
        directSubscribe(onActiveObserver(), DisposeOn.VIEW_DETACHED) { active ->
            val sortAndFilterView = vd.bottomSheetBehaviorViewDelegate.getContentView()
            if (active) {
                extraViewContainer.addExtraView(sortAndFilterView)
            } else {
                extraViewContainer.removeExtraView(sortAndFilterView)
            }
        }

        // The current applied state is pushed at once, so subscribers have an initial value before
        // any user change.
        pushChanges()
    }

    private fun maybeAttachSortMethod(sortMethodContainerViewDelegate: SortMethodContainerViewDelegate) {
        sortMethodContainerPresenter?.run {
            sortMethodContainerViewDelegate.show()
            attachViewDelegate(sortMethodContainerViewDelegate)
        } ?: sortMethodContainerViewDelegate.hide()
    }

    /**
     * The tag goes through the tag selector and an event is pushed right away, without the apply
     * button.
     */
    fun addTag(tag: Tag) {
        tagSelectorContainerPresenter.addTag(tag)
        pushChanges()
    }

    /**
     * Both selectors commit before pushChanges, so the pushed event and the tracking call read the
     * newly applied tag and sort.
     */
    private fun apply() {
        sortMethodContainerPresenter?.applyChanges()
        tagSelectorContainerPresenter.applyChanges()
        pushChanges()
        filterableContentTracker.trackBrowseSortFilterApply(
            sortMethodContainerPresenter?.activeSortSelection?.sortMethod,
            gameName.get(),
            tagSelectorContainerPresenter.appliedTag?.let { listOf(it) } ?: listOf(),
            filterableContentType
        )
        // Hiding the sheet after applying means the sheet-state listener's revert comes after the
        // commit.
        bottomSheetBehaviorViewDelegate?.hide()
    }

    private fun dismiss() {
        // Nothing is committed here; any revert of pending choices is left to the sheet-state
        // listener.
        bottomSheetBehaviorViewDelegate?.hide()
    }

    // Unapplied selections are dropped when the sheet reaches state 4
    private val bottomSheetStateChangedListener = object : BottomSheetBehaviorViewDelegate.BottomSheetStateChangedListener {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == 4) {
                revertChanges()
            }
        }
    }

    /**
     * The event reads appliedTag, not pending choices, so unapplied selections never reach
     * subscribers.
     */
    private fun pushChanges() {
        filtersChangedEventDispatcher.pushEvent(
            OnFiltersChangedEvent(
                tagSelectorContainerPresenter.appliedTag,
                sortMethodContainerPresenter?.activeSortSelection
            )
        )
    }

    /**
     * Unlike apply and reset, reverting pushes no event.
     */
    private fun revertChanges() {
        tagSelectorContainerPresenter.revertChanges()
        sortMethodContainerPresenter?.revertChanges()
    }

    /**
     * Both selectors are cleared and the result is pushed, so subscribers see the unfiltered
     * state.
     */
    private fun reset() {
        tagSelectorContainerPresenter.reset()
        sortMethodContainerPresenter?.reset()
        pushChanges()
    }
}
