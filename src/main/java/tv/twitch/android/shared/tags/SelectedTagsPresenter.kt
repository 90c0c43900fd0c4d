/*
 * Holds the user's chosen tags and category and shows them with a way to add more. Tag lists from
 * bindUserData, from the list presenter's TagsUpdated events and from the tag search callback all
 * pass through filterGraffitiTags before becoming TagUpdateEvents. The reducer stores those lists
 * and turns an add-tag click into an OpenTagSearch action, which actionHandler hands to
 * tagsRouter. Every state change renders the selected tags to the view. The tag pills themselves
 * are drawn by tagsListPresenter, which attach hooks to the view's inner tags view. show and hide
 * inflate and detach the view through the factory picked by scope.
 */
package tv.twitch.android.shared.tags

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.models.TagScope
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.routing.routers.TagsRouter

class SelectedTagsPresenter(
    private val activity: FragmentActivity,
    private val tagsRouter: TagsRouter,
    private val tagsListPresenter: TagsListPresenter,
    private val tagScope: TagScope,
    selectedTagsViewDelegateFactory: SelectedTagsViewDelegateFactory,
    musicTagsSelectionViewDelegateFactory: MusicTagsSelectionViewDelegateFactory,
) : RxPresenter<SelectedTagsPresenter.State, RxViewDelegate<SelectedTagsState, SelectedTagsEvent>>(),
    ITagsPresenter {

    /**
     * Starts with no tags and no category. pushEvent sends events through processStateUpdates, and
     * any action the reducer returns is passed to actionHandler.
     */
    private val stateMachine = StateMachine(
        State(emptyList(), null),
        actionHandler = ::actionHandler,
        stateReducer = ::processStateUpdates
    )

    // The dashboard scope uses the selected tags layout, every other scope the music tags selection
    private val viewDelegateFactory: ViewDelegateFactory<RxViewDelegate<SelectedTagsState, SelectedTagsEvent>> =
        if (tagScope == TagScope.DASHBOARD) {
            selectedTagsViewDelegateFactory
        } else {
            musicTagsSelectionViewDelegateFactory
        }

    init {
        registerStateMachine(stateMachine)
        registerWithContainer(viewDelegateFactory)
        registerSubPresenterForLifecycleEvents(tagsListPresenter)

        // Tag lists reported by the list presenter replace the selected tags, so a later tag
        // search starts from what the list currently holds.
        directSubscribe(tagsListPresenter.observeTagEvents()
            .ofType(TagsListPresenter.PresenterEvent.TagsUpdated::class.java)) {
            stateMachine.pushEvent(TagUpdateEvent.TagsUpdated(filterGraffitiTags(it.tags)))
        }
        // Pairs the attached view with each new state so the render below runs on every state
        // change.
        directSubscribe(viewAndStateObserver()) { (viewDelegate, state) ->
            onStateChanged(state, viewDelegate)
        }
    }

    private fun onStateChanged(
        state: State,
        viewDelegate: RxViewDelegate<SelectedTagsState, SelectedTagsEvent>
    ) {
        // In SelectedTagsViewDelegate this list only decides whether the empty text shows; the
        // pills come from tagsListPresenter.
        viewDelegate.render(SelectedTagsState.TagsUpdated(state.selectedTags))
    }

    override fun observeTagEvents(): Flowable<TagsListPresenter.PresenterEvent> {
        return tagsListPresenter.observeTagEvents()
    }

    /**
     * The same filtered list goes to the state and to the list presenter (as removable pills), so
     * both start out holding the same tags.
     */
    override fun bindUserData(tags: List<Tag>, category: GameModelBase?) {
        val filteredTags = filterGraffitiTags(tags)
        // UserDataFetched builds a fresh State, so this replaces both the tags and the category.
        stateMachine.pushEvent(TagUpdateEvent.UserDataFetched(filteredTags, category))
        tagsListPresenter.bindFetchedTags(filteredTags, TagStyle.REMOVABLE)
    }

    override fun attach(viewDelegate: RxViewDelegate<SelectedTagsState, SelectedTagsEvent>) {
        super.attach(viewDelegate)
        // Only these two delegate types expose an inner tags view. Any other delegate still gets
        // state renders but no tag pills.
        when (viewDelegate) {
            is SelectedTagsViewDelegate -> tagsListPresenter.attach(viewDelegate.tagsViewDelegate)
            is MusicTagsSelectionViewDelegate -> tagsListPresenter.attach(viewDelegate.tagsViewDelegate)
        }
        // Disposed when the view detaches, so a re-attached view does not deliver each click
        // twice.
        directSubscribe(viewDelegate.eventObserver(),
            DisposeOn.VIEW_DETACHED) { onViewEvent(it) }
    }

    override fun show() {
        viewDelegateFactory.inflate()
    }

    fun hide() {
        viewDelegateFactory.detach()
    }

    private fun onViewEvent(viewEvent: SelectedTagsEvent) {
        when (viewEvent) {
            is SelectedTagsEvent.AddTagClicked -> {
                // Goes through the reducer instead of calling the router here, so the search opens
                // with the category and tags that are current in state.
                stateMachine.pushEvent(TagUpdateEvent.OpenTagSearchRequested)
            }
        }
    }

    private fun actionHandler(action: Action) {
        when (action) {
            is Action.OpenTagSearch -> {
                // The callback gets the tags chosen in search. State and the list presenter are
                // both updated with the same filtered list.
                tagsRouter.showTagSearch(
                    activity, action.category, action.selectedTags, tagScope
                ) {
                    val filteredTags = filterGraffitiTags(it)
                    stateMachine.pushEvent(TagUpdateEvent.TagsUpdated(filteredTags))
                    tagsListPresenter.bindUpdatedTags(filteredTags)
                }
            }
        }
    }

    private fun processStateUpdates(
        state: State,
        event: TagUpdateEvent
    ): StateAndAction<State, Action> {
        return when (event) {
            is TagUpdateEvent.TagsUpdated -> {
                // Keeps the category; only the tag list changes.
                state.copy(selectedTags = event.tags).noAction()
            }
            is TagUpdateEvent.UserDataFetched -> {
                // A new State, so a null category here clears any earlier one.
                State(event.tags, event.category).noAction()
            }
            is TagUpdateEvent.OpenTagSearchRequested -> {
                // State stays unchanged; the action carries the category and tags as they are at
                // this moment.
                state + Action.OpenTagSearch(state.category, state.selectedTags)
            }
        }
    }

    data class State(val selectedTags: List<CuratedTag>, val category: GameModelBase?) :
        PresenterState

    sealed class Action : PresenterAction {
        data class OpenTagSearch(val category: GameModelBase?, val selectedTags: List<CuratedTag>) :
            Action()
    }

    private sealed class TagUpdateEvent : StateUpdateEvent {
        data class UserDataFetched(val tags: List<CuratedTag>, val category: GameModelBase?) :
            TagUpdateEvent()

        data class TagsUpdated(val tags: List<CuratedTag>) : TagUpdateEvent()
        object OpenTagSearchRequested : TagUpdateEvent()
    }

    /**
     * Only the scope is given per instance; it picks the layout and is also passed to tag search.
     */
    interface Factory {
        fun create(tagScope: TagScope): SelectedTagsPresenter
    }
}
