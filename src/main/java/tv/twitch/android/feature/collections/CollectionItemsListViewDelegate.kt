/*
 * Draws the collection-videos presenter's states on a shared content list whose content view is
 * this delegate's root. render maps each state to one of the list's view states. The factory
 * inflates the list from the activity's layout inflater with no parent view.
 */
package tv.twitch.android.feature.collections

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewState

/**
 * The list of a collection's videos; its states map onto the list's loading, loaded, empty and
 * error views.
 */
class CollectionItemsListViewDelegate(
    val listViewDelegate: ContentListViewDelegate
) : RxViewDelegate<CollectionItemsListPresenter.State, CollectionItemsListPresenter.Event.View>(
    listViewDelegate.contentView
) {
    override fun render(state: CollectionItemsListPresenter.State) {
        // Init leaves the list as it is. Loaded chooses by size: 0 videos render Empty and 3
        // render Loaded. Loading and Error map one to one.
        when (state) {
            is CollectionItemsListPresenter.State.Init -> Unit
            is CollectionItemsListPresenter.State.Loading -> listViewDelegate.render(ListViewState.Loading)
            is CollectionItemsListPresenter.State.Loaded -> listViewDelegate.render(
                if (state.data.isEmpty()) ListViewState.Empty else ListViewState.Loaded
            )
            is CollectionItemsListPresenter.State.Error -> listViewDelegate.render(ListViewState.Error)
        }
    }
}

class CollectionItemsListViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<CollectionItemsListViewDelegate>() {
    /**
     * The inflated list has no parent view when it is created.
     */
    override fun createViewDelegate(): CollectionItemsListViewDelegate =
        CollectionItemsListViewDelegate(ContentListViewDelegate.createCustom(LayoutInflater.from(activity), null))
}
