/*
 * Keeps the list of freeform tags for a tag editor and routes events between a tags-list presenter
 * and a text-input presenter through one state machine. Tag-list events, submitted text, bound
 * user data and failed saves are pushed as TagUpdateEvents. processStateUpdates turns each event
 * into a new State plus Actions, and actionHandler runs those Actions against the two
 * sub-presenters. The factory inflates the view in show, and the view is rendered again on each
 * state change.
 */
package tv.twitch.android.shared.tags.freeform

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.models.tags.FreeformTag
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.shared.tags.ITagsPresenter
import tv.twitch.android.shared.tags.TagStyle
import tv.twitch.android.shared.tags.TagsListPresenter

class FreeformTagsPresenter @Inject constructor(
    private val tagsListPresenter: TagsListPresenter,
    private val textInputPresenter: FreeformTagsTextInputPresenter,
    private val viewDelegateFactory: FreeformTagsViewDelegateFactory
) : RxPresenter<FreeformTagsPresenter.State, FreeformTagsViewDelegate>(),
    ITagsPresenter {

    data class State(val tags: List<Tag>) : PresenterState, ViewDelegateState

    sealed class TagUpdateEvent : StateUpdateEvent {
        data class TagsUpdated(val tags: List<Tag>) : TagUpdateEvent()
        data class TagsSubmitted(val tags: List<Tag>) : TagUpdateEvent()
        data class OnFreeformTagsSaveFailed(val failedTags: List<Tag>) : TagUpdateEvent()

        object TagRemoved : TagUpdateEvent()
    }

    sealed class Action : PresenterAction {
        data class BindTags(val tags: List<Tag>) : Action()
        data class ValidateTags(val currentTags: List<Tag>, val submittedTags: List<Tag>) : Action()
        data class BindFailedTags(val failedTags: List<Tag>) : Action()
        object UpdateOnTagRemoved : Action()
    }

    /**
     * Starts with no tags; every event goes through processStateUpdates first, and the Actions it
     * returns are then passed to actionHandler.
     */
    val stateMachine: StateMachine<State, TagUpdateEvent, Action> = StateMachine(
        state = State(listOf()),
        actionHandler = ::actionHandler,
        update = ::processStateUpdates
    )

    init {
        registerStateMachine(stateMachine)
        registerWithContainer(viewDelegateFactory)
        renderViewOnStateChange()

        // The sub-presenters share this presenter's lifecycle events, while their views are
        // attached separately in attach.
        registerSubPresentersForLifecycleEvents(
            tagsListPresenter,
            textInputPresenter
        )

        directSubscribe(tagsListPresenter.observeTagEvents()) { event ->
            when (event) {
                is TagsListPresenter.PresenterEvent.TagsUpdated -> stateMachine.pushEvent(TagUpdateEvent.TagsUpdated(event.tags))
                is TagsListPresenter.PresenterEvent.TagRemoved -> stateMachine.pushEvent(TagUpdateEvent.TagRemoved)
            }
        }

        // Only TagInputSubmitted events are forwarded; other text-input events are ignored here.
        directSubscribe(
            textInputPresenter.observeTagInputEvents()
                .ofType(FreeformTagsTextInputPresenter.TagInputEvent.TagInputSubmitted::class.java)
        ) { event ->
            stateMachine.pushEvent(TagUpdateEvent.TagsSubmitted(event.submittedTags))
        }
    }

    /**
     * Base attach runs first, then each sub-presenter is bound to its own part of the same view
     * delegate.
     */
    override fun attach(viewDelegate: FreeformTagsViewDelegate) {
        super.attach(viewDelegate)
        textInputPresenter.attach(viewDelegate.textInput)
        tagsListPresenter.attach(viewDelegate.tagsViewDelegate)
    }

    override fun observeTagEvents(): Flowable<TagsListPresenter.PresenterEvent> {
        return tagsListPresenter.observeTagEvents()
    }

    override fun bindUserData(tags: List<Tag>, game: GameModelBase?) {
        // Only FreeformTag items are kept and the game is unused, so other kinds of tag never
        // enter the state.
        stateMachine.pushEvent(TagUpdateEvent.TagsUpdated(tags.filterIsInstance<FreeformTag>()))
    }

    override fun show() {
        viewDelegateFactory.inflate()
    }

    fun bindFailedTags(failedTags: List<Tag>) {
        stateMachine.pushEvent(TagUpdateEvent.OnFreeformTagsSaveFailed(failedTags))
    }

    private fun processStateUpdates(state: State, event: TagUpdateEvent): StateAndAction<State, Action> = when (event) {
        is TagUpdateEvent.TagsUpdated -> {
            state.copy(tags = event.tags) + Action.BindTags(event.tags)
        }
        is TagUpdateEvent.TagsSubmitted -> {
            // The state keeps its tags here; submitted tags reach the state only through a later
            // TagsUpdated event.
            state + Action.ValidateTags(state.tags, event.tags)
        }
        is TagUpdateEvent.OnFreeformTagsSaveFailed -> {
            // Every occurrence of a failed tag is dropped, so [a, b, c] minus [b] gives [a, c];
            // the remaining tags are rebound before the error is shown.
            val tags = state.tags - event.failedTags
            (state.copy(tags = tags) + Action.BindTags(tags)) + Action.BindFailedTags(event.failedTags)
        }
        is TagUpdateEvent.TagRemoved -> {
            // The state does not change; the text input is only told that a tag was removed.
            state + Action.UpdateOnTagRemoved
        }
    }

    private fun actionHandler(action: Action) = when (action) {
        is Action.BindTags -> bindTags(action.tags)
        is Action.ValidateTags -> validateTags(action.currentTags, action.submittedTags)
        is Action.BindFailedTags -> bindFailedTagsToTextInput(action.failedTags)
        is Action.UpdateOnTagRemoved -> updateOnTagRemoved()
    }

    private fun bindFailedTagsToTextInput(failedTags: List<Tag>) {
        textInputPresenter.setErrorMessage(FreeformTagsTextInputPresenter.TagError.TagSaveFailed(failedTags))
    }

    private fun bindTags(tags: List<Tag>) {
        tagsListPresenter.bindFetchedTags(tags, TagStyle.REMOVABLE)
    }

    private fun updateOnTagRemoved() {
        textInputPresenter.onTagRemoved()
    }

    // Tags may hold at most 25 characters, and at most 10 tags are allowed in total
    private fun validateTags(currentTags: List<Tag>, submittedTags: List<Tag>) {
        val tagsThatAreTooLong = submittedTags.filter { it.name.length > 25 }
        // The count check runs first and counts every submitted tag, including too-long ones, so 8
        // current tags plus 3 submitted make 11 and nothing is added.
        if ((currentTags.size + submittedTags.size) > 10) {
            textInputPresenter.setErrorMessage(FreeformTagsTextInputPresenter.TagError.TagMaximumReached)
        } else if (tagsThatAreTooLong.any()) {
            // Tags within the length limit are still added, while the too-long ones are named in
            // the error.
            tagsListPresenter.addTags(submittedTags - tagsThatAreTooLong)
            textInputPresenter.setErrorMessage(FreeformTagsTextInputPresenter.TagError.TagsTooLong(tagsThatAreTooLong))
        } else {
            tagsListPresenter.addTags(submittedTags)
            // A valid submit clears any earlier error.
            textInputPresenter.setErrorMessage(null)
        }
    }
}
