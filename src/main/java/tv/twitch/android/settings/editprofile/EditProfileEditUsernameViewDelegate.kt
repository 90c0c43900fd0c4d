/*
 * Shows the username state and reports the user's edits. render writes the field only when its
 * text differs from the state's name. That write is guarded so it is not echoed back as an event.
 * The error text, status marks, border and new-channel line are all derived from the same state.
 * Text typed by the user goes out as an UsernameTextChanged event carrying the whole field text.
 */
package tv.twitch.android.settings.editprofile

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import tv.twitch.android.app.core.setTextAndVisibilityIfValid
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.settings.R
import tv.twitch.android.settings.editprofile.EditProfileEditUsernamePresenter.State
import tv.twitch.android.settings.editprofile.EditProfileEditUsernamePresenter.State.Availability
import tv.twitch.android.settings.editprofile.EditProfileEditUsernamePresenter.State.EditState
import tv.twitch.android.settings.editprofile.EditProfileEditUsernamePresenter.State.SavingState
import tv.twitch.android.core.resources.R as CoreResourcesR
import tv.twitch.android.core.strings.R as CoreStringsR

/**
 * The new-username field with its availability mark, error and the name the channel will get.
 */
class EditProfileEditUsernameViewDelegate(view: View) :
    RxViewDelegate<State, EditProfileEditUsernameViewDelegate.Event>(view) {

    /**
     * Inflates with attachToRoot false, so the returned view is not yet added to the container.
     */
    constructor(inflater: LayoutInflater, container: ViewGroup?) :
        this(inflater.inflate(R.layout.edit_profile_edit_username, container, false))

    private val editText: EditText = view.findViewById(R.id.edit_profile_edit_username_edit_text)
    private val editTextContainer: FrameLayout = view.findViewById(R.id.edit_profile_edit_username_edit_text_container)
    private val errorText: TextView = view.findViewById(R.id.edit_profile_edit_username_error_text)
    private val errorImage: ImageView = view.findViewById(R.id.edit_profile_edit_username_status_error_image)
    private val successImage: ImageView = view.findViewById(R.id.edit_profile_edit_username_status_success_image)
    private val newChannelUrlText: TextView = view.findViewById(R.id.edit_profile_edit_username_new_channel_url_text)

    /**
     * Set while render writes the field, so the write is not reported back as a user edit.
     */
    private var ignoreTextChange = false

    init {
        editText.addTextChangedListener(object : TextWatcher {
            // Sends the full text once per change; a null Editable is sent as an empty string.
            override fun afterTextChanged(s: Editable?) {
                if (!ignoreTextChange) {
                    eventDispatcher.pushEvent(Event.UsernameTextChanged(s?.toString() ?: ""))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun render(state: State) {
        val editState = state.editState
        val newUsername = when (editState) {
            EditState.Unedited -> state.currentUsername
            is EditState.LocallyInvalid -> editState.newUsername
            is EditState.Edited -> editState.newUsername
        }
        // Skipping an equal write keeps the cursor where the user put it. Writing on every render
        // would jump it to the end while typing.
        if (editText.text?.toString() != newUsername) {
            // The flag is cleared in finally, so an exception from setText cannot leave later user
            // edits silenced.
            try {
                ignoreTextChange = true
                editText.setText(newUsername)
                editText.setSelection(newUsername.length)
            } finally {
                ignoreTextChange = false
            }
        }

        // A failed save's message takes precedence over Unavailable, and Unedited shows no error.
        // For example, Edited with Unavailable and Unattempted shows the unavailable message.
        val error: String? = when (editState) {
            EditState.Unedited -> null
            is EditState.LocallyInvalid -> context.getString(editState.errorResId)
            is EditState.Edited -> when {
                editState.savingState is SavingState.Invalid -> editState.savingState.errorString
                editState.availability == Availability.Unavailable -> context.getString(CoreStringsR.string.username_error_unavailable)
                else -> null
            }
        }
        // The success mark and channel line need an Available name whose save has not failed.
        // Available with NeedsReauth still shows both.
        val available = editState is EditState.Edited && editState.availability == Availability.Available &&
            editState.savingState !is SavingState.Invalid

        errorText.setTextAndVisibilityIfValid(error)
        errorImage.visibilityForBoolean(error != null)
        successImage.visibilityForBoolean(available)
        // The border switches to the error style exactly when an error text is shown.
        editTextContainer.setBackgroundResource(
            if (error == null) CoreResourcesR.drawable.rounded_input_border else CoreResourcesR.drawable.rounded_input_border_error
        )
        newChannelUrlText.setTextAndVisibilityIfValid(
            if (available) context.getString(CoreStringsR.string.edit_profile_edit_username_new_channel, newUsername) else null
        )
        // The field stays put while a save is in flight or done.
        editText.isEnabled = !(editState is EditState.Edited &&
            (editState.savingState == SavingState.Saving || editState.savingState == SavingState.Saved))
    }

    sealed class Event : ViewDelegateEvent {
        data class UsernameTextChanged(val text: String) : Event()
    }
}
