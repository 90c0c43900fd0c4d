/*
 * Wraps a display item for the recycler adapter, passing view-holder creation and nesting straight
 * through to it while also carrying the underlying DynamicContentItem and using its tracking id as
 * the adapter identifier.
 */
package tv.twitch.android.feature.discovery

import tv.twitch.android.core.adapters.AdapterItemIdProvider
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.models.DynamicContentItem

class DynamicContentRecyclerItem(
    val item: DynamicContentItem<*>,
    private val displayItem: RecyclerAdapterItem
) : RecyclerAdapterItem, AdapterItemIdProvider {
    /**
     * Read once at construction, so the identifier follows the tracking id the item had at that
     * time.
     */
    override val itemIdentifier = item.trackingInfo.itemTrackingId

    override fun getViewHolderResId(): Int = displayItem.getViewHolderResId()

    override fun newViewHolderGenerator(): ViewHolderGenerator =
        displayItem.newViewHolderGenerator()

    override fun nestedItem(): RecyclerAdapterItem? = displayItem.nestedItem()
}
