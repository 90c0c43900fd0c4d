/*
 * Hosts a category picker row: view taps open a category search through the router, and the chosen
 * category becomes the presenter's state, which the view then renders. The picker's scope is fixed
 * at construction and decides whether the category's tags are shown. A nested tags presenter
 * shares this presenter's lifecycle, but it is attached only when the view has a tags container.
 * Listeners get SelectCategoryTapped when the search opens, then CategorySelected after the state
 * has been updated.
 */
package tv.twitch.android.shared.gamesearch

import io.reactivex.Flowable
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.CategorySelectorScope
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.shared.tags.TagStyle
import tv.twitch.android.shared.tags.TagsListPresenter
import javax.inject.Inject

/**
 * The scope is injected once, so every CategoryChosen state built by this instance uses the same
 * tag visibility.
 */
class CategorySelectionPresenter @Inject constructor(private val categoryRouter: CategorySearchRouter,
                                                     private val categorySelectorScope: CategorySelectorScope,
                                                     private val tagsListPresenter: TagsListPresenter
) : RxPresenter<CategorySelectionPresenter.State, CategorySelectionViewDelegate>() {
    sealed class PresenterEvent {
        data class CategorySelected(val category: GameModelBase): PresenterEvent()
        object SelectCategoryTapped: PresenterEvent()
    }
    sealed class State: PresenterState, ViewDelegateState {
        object NoCategoryChosen: State()
        data class CategoryChosen(val category: GameModelBase, val shouldShowCategoryTags: Boolean): State()
    }

    private val eventDispatcher = EventDispatcher<PresenterEvent>()

    /**
     * The tags presenter is registered for lifecycle events here even though attaching it to a
     * view happens later and may never happen.
     */
    init {
        registerSubPresenterForLifecycleEvents(tagsListPresenter)
        renderViewOnStateChange()
    }

    override fun attach(viewDelegate: CategorySelectionViewDelegate) {
        super.attach(viewDelegate)
        // Some layouts have no tags container, so the tags presenter stays unattached for those
        // views.
        viewDelegate.tagsViewDelegate?.let { tagsListPresenter.attach(it) }
        directSubscribe(viewDelegate.eventObserver()) { onViewEvent(it) }
    }

    /**
     * Emits both the tap signal and the later selection, in that order, for a single click.
     */
    fun observeCategoryEvents(): Flowable<PresenterEvent> {
        return eventDispatcher.eventObserver()
    }

    /**
     * Passing null resets the state to NoCategoryChosen, but it leaves the previously bound tags
     * untouched.
     */
    fun updateSelectedCategory(category: GameModelBase?) {
        category?.let { tagsListPresenter.bindFetchedTags(it.tags, TagStyle.LOCKED) }
        val nextState = category?.let { State.CategoryChosen(category, shouldShowCategoryTags(categorySelectorScope)) } ?: State.NoCategoryChosen
        pushState(nextState)
    }

    /**
     * The when has no else branch, so adding a new scope value makes this fail to compile until
     * that value gets a branch.
     */
    private fun shouldShowCategoryTags(categorySelectorScope: CategorySelectorScope) =
            when(categorySelectorScope) {
                CategorySelectorScope.STREAM_INFO -> true
                CategorySelectorScope.MOBILE_BROADCASTING,
                CategorySelectorScope.SCHEDULE_MANAGEMENT -> false
            }


    private fun onViewEvent(event: CategorySelectionViewDelegate.Event) {
        when(event) {
            CategorySelectionViewDelegate.Event.CategoryClicked -> {
                eventDispatcher.pushEvent(PresenterEvent.SelectCategoryTapped)
                // The callback updates state before notifying listeners, so a listener reacting to
                // CategorySelected sees the new state already pushed.
                categoryRouter.showCategorySearch {
                    updateSelectedCategory(it)
                    eventDispatcher.pushEvent(PresenterEvent.CategorySelected(it))
                }
            }
        }
    }
}
