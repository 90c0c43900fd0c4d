/*
 * Checks that a DynamicContentRecyclerItem pairing a discover tracking record with a card item
 * hands view binding to that card. A TwitchAdapter built from the one wrapped item creates a
 * holder for position 0 and binds it. The test expects the card's own bindToViewHolder to have
 * received that same holder instance. The card records what it was bound to in a captured local,
 * so the check needs no view inspection.
 */
package tv.twitch.android.feature.discovery

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.models.ContentType
import tv.twitch.android.models.Discover
import tv.twitch.android.models.DynamicContentItem
import tv.twitch.android.models.ItemImpressionTrackingInfo

@RunWith(RobolectricTestRunner::class)
class DynamicContentRecyclerItemTest {
    @Test
    fun aDiscoverCardBindsThroughTheCardItWraps() {
        // Stays null unless the card's bindToViewHolder runs, and a null here makes the final
        // assertSame fail.
        var boundTo: RecyclerView.ViewHolder? = null
        val card = object : RecyclerAdapterItem {
            override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
                boundTo = viewHolder
            }
            // The generator builds a plain anonymous holder from whatever it is given; nothing in
            // that holder is inspected.
            override fun newViewHolderGenerator() = ViewHolderGenerator { object : AbstractTwitchRecyclerViewHolder(it) {} }
            override fun getViewHolderResId() = android.R.layout.simple_list_item_1
        }
        val trackingInfo = ItemImpressionTrackingInfo(
            itemTrackingId = "item-1", section = "discover", itemPosition = 0,
            contentType = ContentType.LIVE, navTag = Discover.CarouselPromo
        )
        val item = DynamicContentRecyclerItem(DynamicContentItem(trackingInfo, "stream"), card)
        val adapter = TwitchAdapter().apply { setAdapterItems(listOf(item)) }

        // The view type is taken from the adapter for position 0, so the holder comes from
        // whichever generator the adapter picks for the wrapped item.
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)

        // This checks identity, not equality: the card must have been handed the exact holder the
        // adapter bound.
        assertSame(holder, boundTo)
    }
}
