/*
 * Keeps the list of highlight items in a TwitchAdapter. New highlights go in at the top, and items
 * can be looked up by position, id or event type. Lookups by id or type scan from position 0 to
 * itemCount and return the first match, skipping positions that come back null. An update replaces
 * the model in place and refreshes only the rows that changed. A removal refreshes the whole data
 * set.
 */
package tv.twitch.android.shared.community.highlights

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.adapters.RecyclerViewAdapterWrapper
import tv.twitch.android.core.adapters.TwitchAdapter

class CommunityHighlightAdapterBinder @Inject constructor(
    private val activity: FragmentActivity,
    private val adapter: TwitchAdapter
) {

    val adapterWrapper: RecyclerViewAdapterWrapper = RecyclerViewAdapterWrapper(adapter)

    fun addHighlight(model: CommunityHighlightViewModel) {
        // Inserting at index 0 puts the newest highlight first, so a later scan by type finds the
        // most recently added highlight of that type.
        adapter.addItem(
            CommunityHighlightAdapterItem(
                activity,
                model
            ), 0
        )
    }

    /**
     * Returns null when the position yields no item or an item of another kind, thanks to the safe
     * cast.
     */
    fun getTypeByPosition(position: Int): CommunityHighlightType? {
        return (adapter.getItemAtPosition(position) as? CommunityHighlightAdapterItem)?.model?.eventType
    }

    fun getHighlightByPosition(position: Int): CommunityHighlightViewModel? {
        return (adapter.getItemAtPosition(position) as? CommunityHighlightAdapterItem)?.model
    }

    fun getHighlightById(highlightId: String): CommunityHighlightViewModel? {
        (0 until adapter.itemCount).forEach { index ->
            val item = adapter.getItemAtPosition(index) as CommunityHighlightAdapterItem? ?: return@forEach
            // Returns on the first hit, so with duplicate ids the one nearest the top wins.
            if (item.model.highlightId == highlightId) {
                return item.model
            }
        }
        return null
    }

    fun getHighlightByType(eventType: CommunityHighlightType): CommunityHighlightViewModel? {
        (0 until adapter.itemCount).forEach { index ->
            val item = adapter.getItemAtPosition(index) as CommunityHighlightAdapterItem? ?: return@forEach
            if (item.model.eventType == eventType) {
                return item.model
            }
        }
        return null
    }

    fun adapterContainsByType(type: CommunityHighlightType): Boolean {
        return getHighlightByType(type) != null
    }

    fun adapterContains(highlightId: String): Boolean {
        return getHighlightById(highlightId) != null
    }

    /**
     * Unlike the lookups, this keeps scanning, so every item with a matching id gets the new model
     * and its own notifyItemChanged.
     */
    fun updateHighlight(viewModel: CommunityHighlightViewModel) {
        (0 until adapter.itemCount).forEach { index ->
            val item = adapter.getItemAtPosition(index) as CommunityHighlightAdapterItem? ?: return@forEach
            if (item.model.highlightId == viewModel.highlightId) {
                item.model = viewModel
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * A non-null id decides the match and the type is ignored; only when id is null are items
     * matched by eventType. Returns true only when removeItem hands back an item.
     */
    fun removeHighlight(type: CommunityHighlightType, id: String?): Boolean {
        val item = adapter.removeItem { (it as CommunityHighlightAdapterItem).let { item ->
            if (id != null) {
                item.model.highlightId == id
            } else {
                item.model.eventType == type
            }
        } }
        if (item != null) {
            adapter.notifyDataSetChanged()
            return true
        }
        return false
    }

    fun isEmpty(): Boolean = adapter.isEmpty()

    fun size(): Int = adapter.itemCount
}
