package tv.twitch.android.shared.tags

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.tags.Tag

/**
 * Holds a row of tag pills: the owner binds the tags and their style, and hears of changes made
 * in the row (a pill removed) and of clicks through [observeTagEvents].
 */
class TagsListPresenter @Inject constructor() :
    RxPresenter<TagsListPresenter.State, TagsListViewDelegate>() {

    data class State(val tags: List<Tag>, val tagStyle: TagStyle) : PresenterState

    sealed class PresenterEvent {
        /** The row's tags after a change; the first binding of fetched tags sends none. */
        data class TagsUpdated(val tags: List<Tag>) : PresenterEvent()
        data class TagRemoved(val tag: Tag) : PresenterEvent()
        data class TagClicked(val tag: Tag) : PresenterEvent()
    }

    private val presenterEventDispatcher = EventDispatcher<PresenterEvent>(BackpressureStrategy.BUFFER)
    private var currentState = State(emptyList(), TagStyle.NONE)

    init {
        renderViewOnStateChange()
    }

    override fun attach(viewDelegate: TagsListViewDelegate) {
        super.attach(viewDelegate)
        directSubscribe(viewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) { onViewEvent(it) }
    }

    fun observeTagEvents(): Flowable<PresenterEvent> = presenterEventDispatcher.eventObserver()

    /** Shows the tags as loaded, in the given style. */
    fun bindFetchedTags(tags: List<Tag>, tagStyle: TagStyle) {
        setState(State(tags, tagStyle))
    }

    /** Replaces the tags, keeping the style, and reports the new list. */
    fun bindUpdatedTags(tags: List<Tag>) {
        updateTags(tags)
    }

    /** Adds the tags not already in the row, at its end, and reports the new list. */
    fun addTags(tags: List<Tag>) {
        updateTags((currentState.tags + tags).distinct())
    }

    private fun onViewEvent(event: TagsListViewDelegate.Event) {
        when (event) {
            is TagsListViewDelegate.Event.RemoveTag -> {
                updateTags(currentState.tags - event.tag)
                presenterEventDispatcher.pushEvent(PresenterEvent.TagRemoved(event.tag))
            }
            is TagsListViewDelegate.Event.TagClick -> {
                presenterEventDispatcher.pushEvent(PresenterEvent.TagClicked(event.tag))
            }
        }
    }

    private fun updateTags(tags: List<Tag>) {
        setState(currentState.copy(tags = tags))
        presenterEventDispatcher.pushEvent(PresenterEvent.TagsUpdated(tags))
    }

    private fun setState(state: State) {
        currentState = state
        pushState(state)
    }
}
