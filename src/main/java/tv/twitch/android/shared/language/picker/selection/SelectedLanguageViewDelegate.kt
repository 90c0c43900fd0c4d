/*
 * Shows the selected language and reports taps on its container to the presenter as
 * LanguagePickerClicked events. Rendering turns the state's language into text through the
 * displayName extension, using the view's context.
 */
package tv.twitch.android.shared.language.picker.selection

import android.view.View
import android.widget.TextView

import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.language.picker.R
import tv.twitch.android.shared.language.picker.selection.SelectedLanguagePresenter.State
import tv.twitch.android.shared.language.picker.util.displayName

class SelectedLanguageViewDelegate(view: View) : RxViewDelegate<State, SelectedLanguageViewDelegate.Event>(view) {
    sealed class Event: ViewDelegateEvent {
        object LanguagePickerClicked: Event()
    }

    private val languageContainer: View = findView(R.id.language_picker_click_layout)
    private val selectedLanguage: TextView = findView(R.id.language_value)

    init {
        // The whole container layout takes the click, not only the value text.
        languageContainer.setOnClickListener {
            pushEvent(Event.LanguagePickerClicked)
        }
    }

    /**
     * Sets the value text to what displayName returns for the state's language in this view's
     * context.
     */
    override fun render(state: State) {
        when(state) {
            is State.CurrentLanguage -> { selectedLanguage.text = state.language.displayName(context) }
        }
    }
}
