/*
 * Draws the username-change confirmation screen. The secondary constructor inflates the layout,
 * render fills the instruction text from the presenter's State, and a Done click is sent out as
 * the only Event.
 */
package tv.twitch.android.settings.editprofile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.settings.R
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper

class EditProfileEditUsernameCompleteViewDelegate(
    view: View,
    private val annotationSpanHelper: AnnotationSpanHelper
) : RxViewDelegate<EditProfileEditUsernameCompletePresenter.State, EditProfileEditUsernameCompleteViewDelegate.Event>(
    view
) {

    /**
     * DoneClicked is the only event, so the presenter's when needs no other branch.
     */
    sealed class Event : ViewDelegateEvent {
        object DoneClicked : Event()
    }

    /**
     * Inflates the layout without attaching it to container, which leaves attachment to the
     * caller. It builds the span helper from the inflater's context.
     */
    constructor(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) : this(
        inflater.inflate(
            R.layout.edit_profile_edit_username_complete,
            container,
            false
        ),
        AnnotationSpanHelper(inflater.context)
    )

    private val instructionTextView: TextView =
        view.findViewById(R.id.edit_profile_edit_username_complete_instruction_text)

    private val continueButton: TextView =
        view.findViewById(R.id.edit_profile_edit_username_complete_done_button)

    init {
        // Each click pushes DoneClicked onto the event stream that the presenter subscribes to in
        // attach.
        continueButton.setOnClickListener {
            eventDispatcher.pushEvent(Event.DoneClicked)
        }
    }

    override fun render(state: EditProfileEditUsernameCompletePresenter.State) {
        // The instruction string is formatted with the username, and the part annotated as
        // username is set bold. For example, State("abc") puts a bold abc into the sentence.
        instructionTextView.text = annotationSpanHelper.createAnnotatedSpannable(
            tv.twitch.android.core.strings.R.string.edit_profile_edit_username_complete_instruction,
            mapOf("username" to AnnotationSpanArgType.Bold),
            formatArgs = arrayOf(state.username)
        )
    }
}
