/*
 * Draws the display-name edit screen from the presenter's State and turns the user's typing into
 * DisplayNameTextChanged events. render does this in a set order: progress bar, the CJK or
 * capitalization instruction with its guideline, the error text, icon and border, whether the
 * field is enabled, and finally the field text and keyboard. Typing reaches eventDispatcher
 * through a TextWatcher, which the owner attaches with addTextWatcher and detaches with
 * removeTextWatcher. When render writes text into the field, ignoreTextChange stops that write
 * from coming back as a user event.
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
import androidx.constraintlayout.widget.Guideline
import tv.twitch.android.app.core.setTextAndVisibilityIfValid
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.settings.R
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper
import tv.twitch.android.shared.ui.elements.util.KeyboardManager
import tv.twitch.android.core.resources.R as CoreResourcesR
import tv.twitch.android.core.strings.R as CoreStringsR

class EditProfileEditDisplayNameViewDelegate(
    view: View,
    private val annotationSpanHelper: AnnotationSpanHelper
) : RxViewDelegate<EditProfileEditDisplayNamePresenter.State, EditProfileEditDisplayNameViewDelegate.Event>(view) {

    /**
     * Inflates the layout without attaching it to group, and builds the span helper from the
     * inflater's context.
     */
    constructor(inflater: LayoutInflater, group: ViewGroup?) : this(
        inflater.inflate(R.layout.edit_profile_edit_display_name, group, false),
        AnnotationSpanHelper(inflater.context)
    )

    /**
     * True only while setNewDisplayName is calling setText, so that call's watcher callback is
     * ignored.
     */
    private var ignoreTextChange: Boolean = false
    /**
     * Makes adding and removing the watcher idempotent, so it is never registered twice, which
     * would push each change twice.
     */
    private var textWatcherAdded = false

    private val mainProgressBarContainer: ViewGroup = view.findViewById(R.id.edit_profile_edit_display_name_main_progress_bar_container)

    private val topGuideline: Guideline = view.findViewById(R.id.edit_profile_edit_display_name_top_guideline)
    private val titleTextView: TextView = view.findViewById(R.id.edit_profile_edit_display_name_title_text)
    private val capitalizationInstructionTextView: TextView = view.findViewById(R.id.edit_profile_edit_display_name_instruction_text_capitalization)
    private val cjkInstructionTextView: TextView = view.findViewById(R.id.edit_profile_edit_display_name_instruction_text_cjk)
    private val errorImage: ImageView = view.findViewById(R.id.edit_profile_edit_display_name_status_error_image)
    private val displayNameEditTextContainer: FrameLayout = view.findViewById(R.id.edit_profile_edit_display_name_edit_text_container)
    private val displayNameEditText: EditText = view.findViewById(R.id.edit_profile_edit_display_name_edit_text)
    private val errorText: TextView = view.findViewById(R.id.edit_profile_edit_display_name_error_text)

    /**
     * Only afterTextChanged is used, so an event carries the field's whole text after each change.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            this@EditProfileEditDisplayNameViewDelegate.afterTextChanged(s)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    private fun afterTextChanged(editable: Editable?) {
        if (!ignoreTextChange) {
            // A null Editable is sent as an empty string.
            eventDispatcher.pushEvent(Event.DisplayNameTextChanged(editable?.toString() ?: ""))
        }
    }

    fun addTextWatcher() {
        if (!textWatcherAdded) {
            textWatcherAdded = true
            displayNameEditText.addTextChangedListener(textWatcher)
        }
    }

    fun removeTextWatcher() {
        if (textWatcherAdded) {
            textWatcherAdded = false
            displayNameEditText.removeTextChangedListener(textWatcher)
        }
    }

    override fun render(state: EditProfileEditDisplayNamePresenter.State) {
        // The full-screen progress shows only in Loading.
        mainProgressBarContainer.visibilityForBoolean(state == EditProfileEditDisplayNamePresenter.State.Loading)
        // show the instruction text matching the cached instructions (CJK or capitalization)
        val loadedState = state as? EditProfileEditDisplayNamePresenter.State.Loaded
        // isCJK is false in Loading and for NotCached, so the capitalization instruction is the
        // default.
        val isCJK = (loadedState?.instructionState as? EditProfileEditDisplayNamePresenter.State.InstructionState.Cached)?.isCJK() ?: false

        // Move the top guideline to the top of the screen for CJK
        topGuideline.setGuidelinePercent(if (isCJK) 0.0f else GUIDELINE_PERCENT)

        // Only one of the two instructions is ever visible, following the same flag as the
        // guideline.
        capitalizationInstructionTextView.visibilityForBoolean(!isCJK)
        cjkInstructionTextView.visibilityForBoolean(isCJK)

        // Error stuff
        val errorString = ((loadedState?.displayNameEditState as? EditProfileEditDisplayNamePresenter.State.DisplayNameEditState.Edited)
            ?.displayNameSavingState as? EditProfileEditDisplayNamePresenter.State.DisplayNameEditState.DisplayNameSavingState.Failed)
            ?.errorString
        // errorString is non-null only for Edited with Failed saving.
        errorText.setTextAndVisibilityIfValid(errorString)

        // The icon and the red border follow the same null check. All three error cues go away
        // together once a text change moves saving back to Unattempted.
        errorImage.visibilityForBoolean(errorString != null)
        displayNameEditTextContainer.setBackgroundResource(
            if (errorString == null) CoreResourcesR.drawable.rounded_input_border else CoreResourcesR.drawable.rounded_input_border_error
        )
        val editState = loadedState?.displayNameEditState
        // This is the same editable rule the state updater uses. The field is disabled in Loading
        // (editState is null) and while Saving.
        displayNameEditText.isEnabled = editState is
            EditProfileEditDisplayNamePresenter.State.DisplayNameEditState.Unedited ||
            (
                editState is EditProfileEditDisplayNamePresenter.State.DisplayNameEditState.Edited &&
                    (
                        editState.displayNameSavingState is
                            EditProfileEditDisplayNamePresenter.State.DisplayNameEditState.DisplayNameSavingState.Unattempted ||
                            editState.displayNameSavingState is
                            EditProfileEditDisplayNamePresenter.State.DisplayNameEditState.DisplayNameSavingState.Failed
                        )
                    )

        when (state) {
            // Loading sets nothing beyond the shared views above.
            EditProfileEditDisplayNamePresenter.State.Loading -> Unit
            is EditProfileEditDisplayNamePresenter.State.Loaded -> {
                // The title always shows the stored name in bold, not the text being typed.
                setDisplayName(state.displayName)
                when (val displayNameEditState = state.displayNameEditState) {
                    is EditProfileEditDisplayNamePresenter.State.DisplayNameEditState.Unedited -> {
                        // For Unedited, the field gets the stored name with the cursor at its end.
                        // post delays focus and the keyboard until a later pass of the UI thread,
                        // after this render. Each render of Unedited asks for them again.
                        setNewDisplayName(state.displayName)
                        displayNameEditText.setSelection(state.displayName.length)
                        displayNameEditText.post {
                            displayNameEditText.requestFocus()
                            showKeyboard()
                        }
                    }

                    is EditProfileEditDisplayNamePresenter.State.DisplayNameEditState.Edited -> {
                        // When the text came from the user's own typing, the field already matches
                        // it, so setNewDisplayName leaves it alone and the cursor stays where it
                        // is.
                        setNewDisplayName(displayNameEditState.newDisplayName)

                        when (displayNameEditState.displayNameSavingState) {
                            EditProfileEditDisplayNamePresenter.State.DisplayNameEditState.DisplayNameSavingState.Unattempted -> Unit
                            // The keyboard is hidden only for Saving; Unattempted and Failed leave
                            // it as it is.
                            EditProfileEditDisplayNamePresenter.State.DisplayNameEditState.DisplayNameSavingState.Saving -> hideKeyboard()
                            is EditProfileEditDisplayNamePresenter.State.DisplayNameEditState.DisplayNameSavingState.Failed -> Unit
                        }
                    }
                }
            }
        }
    }

    private fun setDisplayName(displayName: String) {
        titleTextView.text = annotationSpanHelper.createAnnotatedSpannable(
            CoreStringsR.string.edit_profile_edit_display_name_title,
            mapOf("displayName" to AnnotationSpanArgType.Bold),
            displayName
        )
    }

    private fun setNewDisplayName(newDisplayName: String) {
        // Skipping an equal text avoids a setText that would reset the cursor and fire the
        // watcher.
        if (displayNameEditText.text?.toString() != newDisplayName) {
            // setText calls the TextWatcher synchronously, so the flag must surround it; finally
            // clears the flag even if setText throws.
            try {
                ignoreTextChange = true
                displayNameEditText.setText(newDisplayName)
            } finally {
                ignoreTextChange = false
            }
        }
    }

    private fun showKeyboard() {
        KeyboardManager.showKeyboard(displayNameEditText)
    }

    private fun hideKeyboard() {
        KeyboardManager.hideKeyboardImmediate(displayNameEditText)
    }

    /**
     * Typing is the only event this delegate sends.
     */
    sealed class Event : ViewDelegateEvent {
        data class DisplayNameTextChanged(val text: String) : Event()
    }

    companion object {
        /**
         * Fraction used for the top guideline when the instruction is not CJK; CJK uses 0.
         */
        private const val GUIDELINE_PERCENT = 0.05f
    }
}
