/*
 * Turns a list of cheermotes into one section of clickable thumbnail items in the section adapter
 * shown by the picker's cheermote grid. bind looks up each cheermote's thumbnail and color through
 * CheermotesHelper, and a click on an item pushes OnCheermoteClicked with its prefix through the
 * injected eventDispatcher. eventObserver exposes that dispatcher's stream so a presenter can
 * react to the clicks.
 */
package tv.twitch.android.shared.bits.picker

import android.content.Context
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.bits.Cheermote
import tv.twitch.android.models.bits.CheermoteType
import tv.twitch.android.shared.bits.BitRecyclerItem
import tv.twitch.android.shared.bits.cheermote.CheermotesHelper

class CheermoteListAdapterBinder @Inject constructor(
    val twitchSectionAdapter: TwitchSectionAdapter,
    private val context: Context,
    private val eventDispatcher: EventDispatcher<BitsPickerViewDelegate.Event>
) {

    /**
     * Taken once at construction from the same dispatcher the item clicks push into.
     */
    val eventObserver: Flowable<BitsPickerViewDelegate.Event> = eventDispatcher.eventObserver()

    fun bind(cheermoteHelper: CheermotesHelper, cheermoteList: List<Cheermote>) {
        // Cleared first, so a rebind replaces the old items.
        clear()
        val cheermoteItems = mutableListOf<BitRecyclerItem>()
        cheermoteList.forEach { cheermote ->
            val (imageUrl, color) = cheermoteHelper.getBitsThumbnailUrlAndColor(cheermote.prefix, context)
            // A cheermote without a thumbnail or color is skipped
            if (imageUrl == null) {
                // This return leaves only this iteration; the other cheermotes are still added.
                return@forEach
            }
            if (color == null) {
                return@forEach
            }
            // The sponsored flag comes from the cheermote type; the click ignores its second
            // argument; if createNoText returns null that cheermote is dropped.
            BitRecyclerItem.createNoText(
                imageUrl,
                color,
                cheermote.prefix,
                cheermote.type == CheermoteType.SPONSORED
            ) { prefix, _ ->
                eventDispatcher.pushEvent(BitsPickerViewDelegate.Event.OnCheermoteClicked(prefix))
            }?.let {
                cheermoteItems.add(it)
            }
        }
        // All kept items go into one section under CHEERMOTE_SECTION_ID; if every cheermote is
        // skipped, the section is added with an empty list.
        twitchSectionAdapter.addContentSection(CHEERMOTE_SECTION_ID, cheermoteItems)
    }

    fun clear() {
        twitchSectionAdapter.clearAllContentSections()
    }

    companion object {
        private const val CHEERMOTE_SECTION_ID = "cheermotes"
    }
}
