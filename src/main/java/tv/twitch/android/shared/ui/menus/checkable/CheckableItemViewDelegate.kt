/*
 * A single selectable row with a title, an optional description and a radio button. A selection is
 * reported both as an ItemSelected event and through an optional callback. The constructor renders
 * the row unselected from the initial model. Each later render may swap in a new model and sets
 * the listeners again. A selection fires when the radio button becomes checked, or when the row is
 * tapped while it is already checked.
 */
package tv.twitch.android.shared.ui.menus.checkable

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import tv.twitch.android.app.core.setTextAndVisibilityIfValid
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.ui.menus.R

/**
 * A view delegate to display an item and allows the user to select the item-
 */
class CheckableItemViewDelegate<T>(
    view: View,
    private val initialItem: CheckableItemViewModel<T>
): RxViewDelegate<CheckableItemViewDelegate.ItemState<T>, CheckableItemViewDelegate.ItemSelected<T>>(view) {

    private val title: TextView = findView(R.id.title)
    private val description: TextView = findView(R.id.description)
    private val radioButton: RadioButton = findView(R.id.radio_button)

    /**
     * This is the value reported on selection. render updates it from the state's model and keeps
     * the old value when the state has no model.
     */
    internal var item: T = initialItem.item
        private set

    init {
        render(ItemState(isSelected = false, itemViewModel = initialItem))
    }

    data class ItemState<I>(val isSelected: Boolean, val itemViewModel: CheckableItemViewModel<I>? = null):
            ViewDelegateState
    data class ItemSelected<T>(val selectedItem: T): ViewDelegateEvent

    override fun render(state: ItemState<T>) {
        // A state without a model changes only the checked state and leaves the text as it was.
        state.itemViewModel?.let {
            item = it.item
            title.text = it.title
            description.setTextAndVisibilityIfValid(it.description)
        }

        // The listener is removed before isChecked is set, so a checked state set in code does not
        // report a selection; it is attached again below.
        radioButton.setOnCheckedChangeListener(null)
        radioButton.isChecked = state.isSelected
        contentView.setOnClickListener {
            // A tap on an unchecked row only checks the button, and the checked-change listener
            // then reports it. A tap on a row that is already checked reports directly, because no
            // checked change happens.
            if (radioButton.isChecked) {
                onCheckableItemSelected(item)
            } else {
                radioButton.isChecked = true
            }
        }
        radioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                onCheckableItemSelected(item)
            }
        }
    }

    /**
     * Only one callback is kept, and a new one replaces the previous. It is called in addition to
     * the event stream.
     */
    private var onSelectedListener: ((T) -> Unit)? = null
    internal fun setOnItemSelectedListener(listener: (T) -> Unit) {
        onSelectedListener = listener
    }

    private fun onCheckableItemSelected(item: T) {
        // The event is pushed before the callback runs.
        pushEvent(ItemSelected(item))
        onSelectedListener?.invoke(item)
    }
}
