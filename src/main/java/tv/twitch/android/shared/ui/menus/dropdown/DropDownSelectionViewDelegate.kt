/*
 * Binds a titled Spinner, a warning icon and a message line to the three dropdown view states, and
 * reports what the user picks. On each state, render first rebuilds the spinner's adapter,
 * selection and listener from the options, then sets icon and message visibility by the kind of
 * state. Selections go out as OptionSelected events carrying the model found at the chosen
 * position of the rendered list.
 */
package tv.twitch.android.shared.ui.menus.dropdown

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.StringRes
import tv.twitch.android.app.core.setOnSelectedListener
import tv.twitch.android.app.core.setTextAndVisibilityIfValid
import tv.twitch.android.core.adapters.TwitchArrayAdapter
import tv.twitch.android.core.adapters.TwitchArrayAdapterModel
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.ui.menus.R

class DropDownSelectionViewDelegate(
    context: Context,
    root: View,
    @StringRes titleResId: Int
) : RxViewDelegate<DropDownSelectionViewDelegate.State, DropDownSelectionViewDelegate.Event>(context, root) {

    private val dropdown: Spinner = findView(R.id.dropdown_spinner)
    private val title: TextView = findView(R.id.dropdown_title)
    private val warningIcon: ImageView = findView(R.id.dropdown_warning_icon)
    private val warningMessage: TextView = findView(R.id.dropdown_warning_message)

    init {
        // The title is set once from the constructor resource, and render never changes it.
        title.setText(titleResId)
    }

    override fun render(state: State) {
        setUpDropDown(state)
        updateWarningViews(state)
    }

    private fun setUpDropDown(state: State) {
        // A new adapter is built on every render, so the spinner shows exactly the options of the
        // latest state.
        val adapter = TwitchArrayAdapter(context, state.options)
        dropdown.adapter = adapter

        // indexOf compares by equals and returns -1 when the selection is absent, in which case
        // setSelection is skipped. For options [a, b, c] with selection b, the spinner moves to
        // position 1.
        val indexOfSelected = state.options.indexOf(state.selection)
        if (indexOfSelected >= 0) {
            dropdown.setSelection(indexOfSelected)
        }

        // Each render installs a new listener that closes over its own state, so position indexes
        // the same list this adapter was built from.
        dropdown.setOnSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                pushEvent(Event.OptionSelected(state.options[position]))
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                // no-op
            }
        })
    }

    private fun updateWarningViews(state: State) {
        // A warning shows the message and the icon, and the icon's content description repeats the
        // text. Info reuses the same message view but hides the icon, and plain options hide both.
        when (state) {
            is State.Options -> {
                warningMessage.visibility = View.GONE
                warningIcon.visibility = View.GONE
            }
            is State.OptionsWithWarning -> {
                warningMessage.setTextAndVisibilityIfValid(state.warningMessage)
                warningIcon.visibility = View.VISIBLE
                warningIcon.contentDescription = state.warningMessage
            }
            is State.OptionsWithInfo -> {
                warningMessage.setTextAndVisibilityIfValid(state.infoMessage)
                warningIcon.visibility = View.GONE
            }
        }
    }

    sealed class Event : ViewDelegateEvent {
        data class OptionSelected(val selection: TwitchArrayAdapterModel) : Event()
    }

    sealed class State : ViewDelegateState {
        abstract val selection: TwitchArrayAdapterModel
        abstract val options: List<TwitchArrayAdapterModel>

        data class Options(
            override val selection: TwitchArrayAdapterModel,
            override val options: List<TwitchArrayAdapterModel>
        ) : State()

        data class OptionsWithWarning(
            override val selection: TwitchArrayAdapterModel,
            override val options: List<TwitchArrayAdapterModel>,
            val warningMessage: String
        ) : State()

        data class OptionsWithInfo(
            override val selection: TwitchArrayAdapterModel,
            override val options: List<TwitchArrayAdapterModel>,
            val infoMessage: String
        ) : State()
    }
}
