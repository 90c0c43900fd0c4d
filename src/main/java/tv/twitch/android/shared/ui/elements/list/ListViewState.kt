package tv.twitch.android.shared.ui.elements.list

import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

/**
 * What a [ContentListViewDelegate] shows: a spinner, the list, an error or the no-content view.
 */
sealed class ListViewState : ViewDelegateState {
    object Loading : ListViewState()
    object Loaded : ListViewState()
    object Error : ListViewState()
    object Empty : ListViewState()
}
