/*
 * Shows a form for one social link (a title input, a URL input and a delete button) and turns user
 * edits and taps into events. The init block sets the labels, the URL input type and listeners
 * that push TitleChanged, UrlChanged and DeleteButtonPressed. render fills the text fields only in
 * the Initial editor state and hides the keyboard in the Saving state. Separately, it sets or
 * clears the URL error flag from the URL input state.
 */
package tv.twitch.android.settings.editprofile

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.settings.R
import tv.twitch.android.shared.ui.elements.input.InputViewDelegate
import tv.twitch.android.shared.ui.elements.util.KeyboardManager

class EditSocialLinkDetailsViewDelegate(view: View) :
    RxViewDelegate<EditSocialLinkDetailsPresenter.State, EditSocialLinkDetailsViewDelegate.Event>(view) {

    private val titleInput: InputViewDelegate =
        InputViewDelegate(context, findView(R.id.title_input))
    private val urlInput: InputViewDelegate = InputViewDelegate(context, findView(R.id.url_input))
    private val deleteButton: TextView = findView(R.id.edit_profile_delete_social_link_button)

    /**
     * Inflates the layout without attaching it to the container, leaving the parent to add the
     * returned view.
     */
    constructor(inflater: LayoutInflater, container: ViewGroup?) : this(
        inflater.inflate(
            R.layout.edit_social_link_details,
            container,
            false
        )
    )

    /**
     * Only the Initial state writes the text fields, so text typed after the first render is not
     * replaced by later states. Editor states other than Initial and Saving change nothing here.
     */
    override fun render(state: EditSocialLinkDetailsPresenter.State) {
        when (state.editorViewState) {
            EditSocialLinkDetailsPresenter.EditorViewState.Initial -> {
                initializeTextFields(state)
                // The delete button is shown only when editing an existing link; a new link has
                // nothing to delete.
                when (state.editLinkRequest) {
                    is EditLinkRequest.EditExistingLinkRequest -> deleteButton.visibility = View.VISIBLE
                    is EditLinkRequest.AddNewLinkRequest -> deleteButton.visibility = View.GONE
                }
            }
            EditSocialLinkDetailsPresenter.EditorViewState.Saving -> KeyboardManager.hideKeyboard(contentView)
            else -> Unit
        }
        // URL input states other than Valid and Invalid leave the error flag as it was last set.
        when (state.urlInputState) {
            EditSocialLinkDetailsPresenter.UrlInputState.Valid -> urlInput.setError(false)
            EditSocialLinkDetailsPresenter.UrlInputState.Invalid -> urlInput.setError(true)
            else -> Unit
        }
    }

    private fun initializeTextFields(state: EditSocialLinkDetailsPresenter.State) {
        titleInput.setText(state.title)
        // An empty URL field is prefilled with the scheme
        urlInput.setText(state.url.ifEmpty { "https://" })
    }

    /**
     * Text events carry the field's whole current text as a String on every change, not just the
     * edited part.
     */
    sealed class Event : ViewDelegateEvent {
        data class TitleChanged(val title: String) : Event()

        data class UrlChanged(val url: String) : Event()

        object DeleteButtonPressed : Event()
    }

    init {
        titleInput.setLabel(
            titleInput.context.getString(
                tv.twitch.android.core.strings.R.string.edit_profile_edit_social_link_title_label
            )
        )
        titleInput.addTextChangedListener { pushEvent(Event.TitleChanged(it.toString())) }
        // The title field takes focus when the view is created, before the URL field gets its
        // setup.
        titleInput.requestFocus()
        urlInput.setLabel(
            urlInput.context.getString(
                tv.twitch.android.core.strings.R.string.edit_profile_edit_social_link_url_label
            )
        )
        // The URI variation requests a keyboard suited to typing web addresses.
        urlInput.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI)
        urlInput.addTextChangedListener { pushEvent(Event.UrlChanged(it.toString())) }
        deleteButton.setOnClickListener { pushEvent(Event.DeleteButtonPressed) }
    }
}
