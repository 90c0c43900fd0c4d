/*
 * Wraps a ContentListViewDelegate, sharing its context and content view, and forwards the adapter
 * and each list state to it.
 */
package tv.twitch.android.feature.drops.inventory

import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.shared.drops.view.DropsClaimsViewDelegate
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewState

/**
 * The inventory page: the drops list of [listViewDelegate], with the claim banner on the same
 * view.
 */
class InventoryViewDelegate(
    private val listViewDelegate: ContentListViewDelegate
) : BaseViewDelegate(listViewDelegate.context, listViewDelegate.contentView) {

    /**
     * Built on the list's own contentView; InventoryPresenter attaches its claim presenter to this
     * banner.
     */
    val dropsClaimsViewDelegate = DropsClaimsViewDelegate(context, contentView)

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        listViewDelegate.setAdapter(adapter)
    }

    fun render(state: ListViewState) {
        listViewDelegate.render(state)
    }
}
