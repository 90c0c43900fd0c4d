/*
 * Binds the bio editing screen, which has an EditText and a counter of characters left under an
 * integer resource limit. Text edits are pushed as BioTextChanged events, except the first
 * afterTextChanged callback, which is dropped. State arrives through render. CachedBio fills the
 * field, puts the cursor at the end, and then, in a posted runnable, focuses the field and opens
 * the keyboard. SavingBio hides the keyboard, and UpdatedBio changes nothing.
 */
package tv.twitch.android.settings.editprofile

import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.resources.R.integer
import tv.twitch.android.core.strings.R.plurals
import tv.twitch.android.settings.R
import tv.twitch.android.settings.editprofile.EditProfileEditBioPresenter.EditProfileEditBioState
import tv.twitch.android.shared.login.components.util.addListeners
import tv.twitch.android.shared.ui.elements.util.KeyboardManager

class EditBioViewDelegate(view: View) : RxViewDelegate<EditProfileEditBioState, EditBioViewDelegate.Event>(view) {
    sealed class Event : ViewDelegateEvent {
        data class BioTextChanged(val text: String) : Event()
    }

    private val bioEditText: EditText = view.findViewById(R.id.bio_v2_edit_text)
    private val characterCounter: TextView = view.findViewById(R.id.character_counter)
    /**
     * Set after the first afterTextChanged callback and never reset, so exactly one text change
     * per delegate instance goes unreported.
     */
    private var didIgnoreFirstTextChange = false

    /**
     * Inflates edit_bio_screen without attaching it to container, leaving the caller to place
     * contentView.
     */
    constructor(inflater: LayoutInflater, container: ViewGroup?) :
            this(inflater.inflate(R.layout.edit_bio_screen, container, /* attachToRoot */ false))

    init {
        // onTextChanged updates the counter on every change, including the first one that
        // afterTextChanged skips. Remaining is the limit minus the text length: with a limit of
        // 300 and 12 characters it shows 288. Nothing here clamps it, so it goes negative when the
        // text is longer than the limit, and that value also picks the plural form.
        bioEditText.addListeners(afterTextChanged = { editable: Editable? ->
            if (!didIgnoreFirstTextChange) {
                didIgnoreFirstTextChange = true
                // Ignore the first text change event
                return@addListeners
            }
            pushEvent(Event.BioTextChanged(editable.toString()))
        }, onTextChanged = { charSequence ->
            val remainingCharacters =
                context.resources.getInteger(integer.max_edit_bio_character_limit) - charSequence.toString().length
            val numCharsString = remainingCharacters.toString()
            characterCounter.text = context.resources.getQuantityString(
                plurals.edit_bio_counter,
                remainingCharacters,
                numCharsString
            )
        }
        )
    }

    override fun render(state: EditProfileEditBioState) {
        when (state) {
            is EditProfileEditBioState.CachedBio -> setBio(state.bio)
            is EditProfileEditBioState.SavingBio -> hideKeyboard()
            is EditProfileEditBioState.UpdatedBio -> {
                // nothing to update
            }
        }
    }

    private fun setBio(bio: CharSequence) {
        bioEditText.setText(bio)
        // Update the selection to ensure the cursor remains at the end when the text changes
        bioEditText.setSelection(bio.length)
        // Focus and the keyboard request are posted so they run after the current UI-thread work,
        // not inside render.
        bioEditText.post {
            bioEditText.requestFocus()
            showKeyboard()
        }
    }

    private fun showKeyboard() {
        KeyboardManager.showKeyboard(bioEditText)
    }

    private fun hideKeyboard() {
        KeyboardManager.hideKeyboardImmediate(bioEditText)
    }
}
