/*
 * Every change runs through one StateMachine. View events, the owner's error reports and tag
 * removals become UpdateEvents. The reducer returns a new view state plus actions, and SubmitTags
 * is the only action, the one thing pushed out to the owner. The view is drawn from each state by
 * the subscription made in init, while view events are forwarded only between attach and view
 * detach.
 */
package tv.twitch.android.shared.tags.freeform

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.tags.FreeformTag
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.shared.tags.freeform.FreeformTagsTextInputViewDelegate.State
import tv.twitch.android.shared.tags.freeform.FreeformTagsTextInputViewDelegate.SummaryState
import tv.twitch.android.shared.tags.freeform.FreeformTagsTextInputViewDelegate.SummaryStyle

/**
 * The text field for free-form tags: the text typed is split on commas into tags; submitting
 * sends them on (see [observeTagInputEvents]) and clears the field. The owner reports problems
 * with the submitted tags back through [setErrorMessage], which the summary line shows.
 */
class FreeformTagsTextInputPresenter @Inject constructor() :
    RxPresenter<FreeformTagsTextInputPresenter.PresenterViewState, FreeformTagsTextInputViewDelegate>() {

    /** The presenter's state is the view's state. */
    data class PresenterViewState(val viewState: State) : PresenterState

    /**
     * The ViewEvent cases come from the view delegate; the other two come from the owner's calls.
     */
    sealed class UpdateEvent : StateUpdateEvent {
        /**
         * The view's events are pushed into the state machine unchanged in attach.
         */
        sealed class ViewEvent : UpdateEvent(), ViewDelegateEvent {
            data class TextChanged(val text: CharSequence) : ViewEvent()
            /**
             * Ends in SubmitTags only when the text parses to at least one tag.
             */
            data class TextSubmitted(val text: CharSequence) : ViewEvent()
        }

        /**
         * Null clears the error and brings the description back.
         */
        data class ErrorChanged(val error: TagError?) : UpdateEvent()
        object TagRemoved : UpdateEvent()
    }

    sealed class TagInputEvent {
        /**
         * The tags arrive already trimmed, without empty entries and without repeats.
         */
        data class TagInputSubmitted(val submittedTags: List<FreeformTag>) : TagInputEvent()
    }

    sealed class TagError {
        data class TagSaveFailed(val tags: List<Tag>) : TagError()
        /**
         * parseTags does not cap the number of tags, so this shows only when the owner reports it.
         */
        object TagMaximumReached : TagError()
        /**
         * The names of these tags are joined with commas in the message.
         */
        data class TagsTooLong(val tags: List<Tag>) : TagError()
    }

    sealed class Action : PresenterAction {
        data class SubmitTags(val tags: List<FreeformTag>) : Action()
    }

    /**
     * BUFFER keeps submitted tags queued when the owner reads them slower than they are sent.
     */
    private val tagInputEventDispatcher = EventDispatcher<TagInputEvent>(BackpressureStrategy.BUFFER)

    /**
     * Starts with an empty field, a latest tag length of 0, submit turned off and the description
     * summary.
     */
    private val stateMachine = StateMachine<PresenterViewState, UpdateEvent, Action>(
        initialState = PresenterViewState(State("", 0, false, descriptionSummary())),
        actionHandler = { action ->
            when (action) {
                is Action.SubmitTags -> tagInputEventDispatcher.pushEvent(TagInputEvent.TagInputSubmitted(action.tags))
            }
        },
        reducer = ::reduce
    )

    init {
        registerStateMachine(stateMachine)
        // Renders each state the machine emits onto the attached view.
        directSubscribe(viewAndStateObserver()) { (view, state) -> view.render(state.viewState) }
    }

    override fun attach(viewDelegate: FreeformTagsTextInputViewDelegate) {
        super.attach(viewDelegate)
        // Disposed on view detach, so a new attach subscribes to the new view's events.
        directSubscribe(viewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) { stateMachine.pushEvent(it) }
    }

    fun observeTagInputEvents(): Flowable<TagInputEvent> = tagInputEventDispatcher.eventObserver()

    /** Shows the error in the summary line, or the description again for null. */
    fun setErrorMessage(error: TagError?) {
        stateMachine.pushEvent(UpdateEvent.ErrorChanged(error))
    }

    /** A tag left the list, so an error about the list no longer holds. */
    fun onTagRemoved() {
        // Resets the summary to the description, even when no error was shown.
        stateMachine.pushEvent(UpdateEvent.TagRemoved)
    }

    /**
     * Unwraps the view state, reduces it, and wraps the result back with its actions.
     */
    private fun reduce(presenterState: PresenterViewState, event: UpdateEvent): StateAndAction<PresenterViewState, Action> =
        reduceViewState(presenterState.viewState, event).let { StateAndAction(PresenterViewState(it.first), it.second) }

    /**
     * For the text "rust, go ," the piece after the last comma is empty, so latestTagLength is 0.
     * parseTags still gives rust and go, so submit is on.
     */
    private fun reduceViewState(state: State, event: UpdateEvent): Pair<State, List<Action>> = when (event) {
        is UpdateEvent.ViewEvent.TextChanged -> state.copy(
            tagTextInput = event.text,
            latestTagLength = event.text.split(TAG_SEPARATOR).last().trim().length,
            isSubmitButtonEnabled = parseTags(event.text).isNotEmpty()
        ) to emptyList()
        is UpdateEvent.ViewEvent.TextSubmitted -> {
            val tags = parseTags(event.text)
            // Text made only of commas and spaces gives no tags, so the state stays as it is and
            // nothing is sent.
            if (tags.isEmpty()) {
                state to emptyList()
            } else {
                // A fresh State clears the field, the length and the button but keeps the summary.
                // A shown error stays until the owner changes it or a tag is removed.
                State("", 0, false, state.summaryState) to listOf(Action.SubmitTags(tags))
            }
        }
        is UpdateEvent.ErrorChanged -> state.copy(
            summaryState = event.error?.let { errorSummary(it) } ?: descriptionSummary()
        ) to emptyList()
        is UpdateEvent.TagRemoved -> state.copy(summaryState = descriptionSummary()) to emptyList()
    }

    /**
     * For example, " a, b,,a " becomes the tags a and b, keeping the first of each repeat. The
     * comparison is case-sensitive, so A and a are both kept.
     */
    private fun parseTags(text: CharSequence): List<FreeformTag> =
        text.split(TAG_SEPARATOR).map { it.trim() }.filter { it.isNotEmpty() }.distinct().map { FreeformTag(it) }

    /**
     * The default summary line, used at the start and whenever the error is cleared or a tag is
     * removed.
     */
    private fun descriptionSummary() =
        SummaryState(StringResource.fromStringId(R.string.freeform_tags_description), SummaryStyle.Description)

    private fun errorSummary(error: TagError): SummaryState {
        // The when covers every TagError case. TagSaveFailed shows one fixed message without
        // naming its tags.
        val message = when (error) {
            is TagError.TagSaveFailed -> StringResource.fromStringId(R.string.freeform_tags_save_failed)
            TagError.TagMaximumReached -> StringResource.fromStringId(R.string.freeform_tags_maximum_reached, MAX_TAGS)
            is TagError.TagsTooLong -> StringResource.fromStringId(
                R.string.freeform_tags_too_long,
                error.tags.joinToString(", ") { it.name }
            )
        }
        // Every error uses the Error style.
        return SummaryState(message, SummaryStyle.Error)
    }

    private companion object {
        /**
         * The reducer's split and parseTags both use this separator, so the latest tag length and
         * the parsed tags agree.
         */
        const val TAG_SEPARATOR = ","
        /**
         * Used only in the maximum-reached message.
         */
        const val MAX_TAGS = 10
    }
}
