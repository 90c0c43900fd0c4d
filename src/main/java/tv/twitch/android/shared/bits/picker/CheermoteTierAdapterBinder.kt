/*
 * Builds the tier items of one cheermote, named by prefix, and sets them as the item list of the
 * adapter shown by the picker's tier grid. For each tier it looks up a static background image
 * with a tier color, then an animated image, each keyed by prefix and the tier's minBitsAmount. A
 * click pushes OnCheermoteTierClicked with the prefix and amount the item reports through the
 * injected eventDispatcher, whose stream eventObserver exposes.
 */
package tv.twitch.android.shared.bits.picker

import android.content.Context
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.bits.CheermoteAnimationType
import tv.twitch.android.models.bits.CheermoteTier
import tv.twitch.android.shared.bits.BitRecyclerItem
import tv.twitch.android.shared.bits.cheermote.CheermotesHelper

class CheermoteTierAdapterBinder @Inject constructor(
    private val context: Context,
    val twitchAdapter: TwitchAdapter,
    private val eventDispatcher: EventDispatcher<BitsPickerViewDelegate.Event>
) {

    val eventObserver: Flowable<BitsPickerViewDelegate.Event> = eventDispatcher.eventObserver()

    /**
     * Unlike the list binder, bind does not call clear first; it builds a fresh list and hands all
     * of it to setAdapterItems in one call.
     */
    fun bind(cheermotesHelper: CheermotesHelper, prefix: String, cheermoteTiers: List<CheermoteTier>) {
        val cheermoteItems = mutableListOf<BitRecyclerItem>()
        cheermoteTiers.forEach { cheermoteTier ->
            val (backgroundImageUrl, color) = cheermotesHelper.getBitsImageUrlAndTierColor(
                prefix,
                cheermoteTier.minBitsAmount,
                CheermoteAnimationType.Static,
                context
            )
            var item: BitRecyclerItem? = null
            // As in the list binder, a tier lacking its static image or colour is skipped on its
            // own, and the other tiers still show.
            if (backgroundImageUrl != null
                && color != null) {
                // The animated image is looked up only for tiers that passed the static image and
                // color check.
                val imageUrl = cheermotesHelper.getBitsImageUrl(
                    prefix,
                    cheermoteTier.minBitsAmount,
                    CheermoteAnimationType.Animated,
                    context
                )
                // The tier's minBitsAmount is given to the item, and the click lambda receives
                // back the prefix and amount the item reports.
                item = BitRecyclerItem.createWithText(
                    backgroundImageUrl,
                    color,
                    imageUrl,
                    prefix,
                    cheermoteTier.minBitsAmount
                ) { clickPrefix, tierAmount ->
                    eventDispatcher.pushEvent(
                        BitsPickerViewDelegate.Event.OnCheermoteTierClicked(clickPrefix, tierAmount)
                    )
                }
            }
            item?.let {
                cheermoteItems.add(it)
            }
        }
        // An empty tier list, or one where every tier was skipped, passes an empty list.
        twitchAdapter.setAdapterItems(cheermoteItems)
    }

    /**
     * Empties the tier adapter, without touching the cheermote list adapter.
     */
    fun clear() {
        twitchAdapter.clear()
    }
}
