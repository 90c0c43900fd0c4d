/*
 * Builds one item delegate per model once, at construction, and keeps every row's checked state in
 * step. A tap re-renders all rows so only the tapped item is selected, then emits ItemSelected.
 * render can either restrict and relabel the visible rows or only move the selection. Rows come
 * only from the constructor's list, so render can hide or show them but never add new ones.
 */
package tv.twitch.android.shared.ui.menus.checkable

import android.view.View
import android.view.ViewGroup
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

/**
 * A group of single-choice rows found in [container] by each item's viewId: selecting one row
 * clears the others and sends [Event.ItemSelected].
 */
class CheckableGroupViewDelegate<T>(
    container: ViewGroup,
    checkableItems: List<CheckableItemViewModel<T>>
) : RxViewDelegate<CheckableGroupViewDelegate.State<T>, CheckableGroupViewDelegate.Event<T>>(container) {

    sealed class State<T> : ViewDelegateState {
        /** Shows only [items] (the other rows are hidden), with [selectedItem] selected. */
        data class GroupWithSelectedItem<T>(
            val items: List<CheckableItemViewModel<T>>,
            val selectedItem: T?
        ) : State<T>()

        /** Selects [selectedItem] among the rows already shown. */
        data class GroupWithUpdatedSelection<T>(val selectedItem: T?) : State<T>()
    }

    sealed class Event<T> : ViewDelegateEvent {
        data class ItemSelected<T>(val selectedItem: T) : Event<T>()
    }

    /**
     * Keyed by viewId. With associate, two models sharing a viewId leave only the last one's
     * delegate in the map. The selection listener is wired here once, for the delegate's whole
     * life.
     */
    private val itemViewDelegates: Map<Int, CheckableItemViewDelegate<T>> =
        checkableItems.associate { model ->
            model.viewId to CheckableItemViewDelegate(container.findViewById(model.viewId), model).also { delegate ->
                delegate.setOnItemSelectedListener { selected -> onItemSelected(selected) }
            }
        }

    private fun onItemSelected(selected: T) {
        updateSelection(selected)
        // The rows are updated before the event is pushed, so anyone reacting to ItemSelected
        // already sees the new checked state.
        pushEvent(Event.ItemSelected(selected))
    }

    /**
     * Compares each delegate's item with selected by equality. A value that matches no row's item
     * leaves every row unselected.
     */
    private fun updateSelection(selected: T?) {
        itemViewDelegates.values.forEach { delegate ->
            delegate.render(CheckableItemViewDelegate.ItemState(isSelected = delegate.item == selected))
        }
    }

    override fun render(state: State<T>) {
        when (state) {
            is State.GroupWithSelectedItem -> {
                val shown = state.items.associateBy { it.viewId }
                itemViewDelegates.forEach { (viewId, delegate) ->
                    val model = shown[viewId]
                    // Rows whose viewId is absent from state.items are hidden rather than dropped,
                    // so a later GroupWithSelectedItem can show them again.
                    if (model == null) {
                        delegate.contentView.visibility = View.GONE
                    } else {
                        delegate.contentView.visibility = View.VISIBLE
                        delegate.render(
                            CheckableItemViewDelegate.ItemState(
                                isSelected = model.item == state.selectedItem,
                                itemViewModel = model
                            )
                        )
                    }
                }
            }
            is State.GroupWithUpdatedSelection -> updateSelection(state.selectedItem)
        }
    }
}
