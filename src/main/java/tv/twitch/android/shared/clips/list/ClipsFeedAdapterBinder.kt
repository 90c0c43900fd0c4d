/*
 * Keeps the clip feed's sectioned adapter in step with loaded clips: a sort-criteria section on
 * top, a clip section, and a trailing loading section. create wires the three sections in that
 * order. bindClips appends new clip items to a list keyed by slug id and pushes the whole list to
 * the clip section. A parallel id list answers which clips follow a given one. addPostLoading and
 * removePostLoading show or hide the loading row, clear resets both lists and the clip section,
 * and tracking positions are shifted so that they count clips only.
 */
package tv.twitch.android.shared.clips.list

import android.app.Activity
import javax.inject.Provider
import tv.twitch.android.core.adapters.ContentAdapterSection
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.adapters.TwitchSectionAdapterWrapper
import tv.twitch.android.core.adapters.UniqueArrayList
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.clips.ClipsSort
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.StringUtils

class ClipsFeedAdapterBinder(
    private val activity: Activity,
    private val sectionAdapterWrapper: TwitchSectionAdapterWrapper,
    private val sortSection: ContentAdapterSection,
    private val clipsSection: ContentAdapterSection,
    private val postLoadingSection: LoadingAccessoryAdapterSection,
    private val playerType: VideoRequestPlayerType?,
    private val presenterProvider: Provider<ClipAutoPlayPresenter>,
    private val coreDateUtil: CoreDateUtil
) {

    /**
     * Clip items keyed by slug id. The list grows across bindClips calls until clear, so each call
     * republishes every item bound so far.
     */
    private val mClips: UniqueArrayList<ClipRecyclerItem> = UniqueArrayList()

    /**
     * Slug ids of all bound clips, used to look up the clips that follow a given one.
     */
    private val mClipIds: UniqueArrayList<String> = UniqueArrayList()

    val adapter: TwitchSectionAdapter
        get() = sectionAdapterWrapper.adapter

    fun addPostLoading() {
        sectionAdapterWrapper.adapter.addSectionIfNotAdded(postLoadingSection)
    }

    fun removePostLoading() {
        sectionAdapterWrapper.adapter.removeSection(postLoadingSection)
    }

    fun addSortCriteria(
        selectedSort: ClipsSort, listener: ClipsCriteriaSectionItem.OnCriteriaClickListener
    ) {
        // itemsExist is read before clear, so the notification matches what was on screen. An
        // existing item is changed in place, and a first item is inserted.
        val itemsExist = !sortSection.getAdapterItems().isEmpty()
        sortSection.clear()
        val sortCriteriaSectionItem = ClipsCriteriaSectionItem(selectedSort, listener)
        sortSection.add(sortCriteriaSectionItem)

        if (itemsExist) {
            // The section was already shown, so refresh its item in place.
            val sectionPosition =
                sectionAdapterWrapper.adapter.firstPositionForSection(sortSection)
            sectionAdapterWrapper.adapter.notifyItemChanged(sectionPosition)
        } else {
            // The sort section is the first section.
            sectionAdapterWrapper.adapter.notifyItemInserted(0)
        }
    }

    fun bindClips(
        clipModels: List<ClipModel>,
        showFollowButton: Boolean,
        clipInteractionListener: ClipRecyclerItem.ClipInteractionListener
    ): Int {
        // A first pass records the id of every model with a non-null slug id, before any item is
        // built.
        for (model in clipModels) {
            model.clipSlugId?.let { mClipIds.add(it, it) }
        }
        var numAdded = 0
        for (model in clipModels) {
            val clipId = model.clipSlugId
            // Models whose slug id is empty or already bound get no item. For example, binding [a,
            // b] and then [b, c] adds only c on the second call, which returns 1.
            if (!StringUtils.isEmpty(clipId) && !mClips.containsId(clipId)) {
                val item = ClipRecyclerItem(
                    activity, model, clipInteractionListener, presenterProvider, coreDateUtil
                )
                setupClipRecyclerItem(item, showFollowButton)
                mClips.add(item, clipId)
                ++numAdded
            }
        }
        // The full accumulated list is set and the whole adapter is refreshed, not only the newly
        // added range.
        clipsSection.setAdapterItems(mClips)
        sectionAdapterWrapper.notifyDataSetChanged()
        return numAdded
    }

    /**
     * Returns up to 100 ids that follow currentId in bind order, or null when the id is not in the
     * list or is last. For example, with five ids and currentId at index 1, startIndex is 2 and
     * subLength is min(3, 100) = 3, so ids 2 to 4 come back. At index 4, subLength is 0 and the
     * result is null.
     */
    fun getFollowingClipIds(currentId: String): Array<String>? {
        var clipIdStrings: Array<String>? = null
        val clipId = mClipIds.indexOfItemWithId(currentId)
        if (clipId in 0 until mClipIds.size) {
            val startIndex = clipId + 1
            // only take the next 100 clips
            var subLength = Math.min(mClipIds.size - startIndex, 100)
            if (subLength > 0 && subLength < mClipIds.size) {
                clipIdStrings = Array(subLength) { i -> mClipIds[startIndex + i] }
            }
        }
        return clipIdStrings
    }

    private fun setupClipRecyclerItem(item: ClipRecyclerItem, showFollowButton: Boolean) {
        item.showFollowButton = showFollowButton
        // When create was given a null type, each item keeps its CLIP default.
        if (playerType != null) {
            item.playerType = playerType
        }
    }

    fun hasClips(): Boolean {
        return mClips.size > 0
    }

    /**
     * The clip section and both lists are cleared together, so ids and items stay in step and the
     * next bindClips starts from empty.
     */
    fun clear() {
        clipsSection.clear()
        mClips.clear()
        mClipIds.clear()
        sectionAdapterWrapper.adapter.notifyDataSetChanged()
    }

    /**
     * Normalizes the actual list item position to a position that only counts clips,
     * by subtracting the sort section's items when the position is at or after that section.
     */
    fun getNormalizedPositionForTracking(listPosition: Int): Int {
        // For example, if the sort section starts at 0 and sizeWithHeader is 1, list position 3
        // becomes 2. When the sort section is empty, the position is returned unchanged.
        val sectionStartPosition =
            sectionAdapterWrapper.adapter.firstPositionForSection(sortSection)
        val sectionItemCount = sortSection.sizeWithHeader()
        return if (listPosition >= sectionStartPosition && sortSection.sizeWithHeader() > 0) {
            listPosition - sectionItemCount
        } else {
            listPosition
        }
    }

    companion object {
        fun create(
            activity: Activity,
            type: VideoRequestPlayerType?,
            presenterProvider: Provider<ClipAutoPlayPresenter>
        ): ClipsFeedAdapterBinder {
            val adapter = TwitchSectionAdapter()
            val sortSection = ContentAdapterSection()
            val clipsSection = ContentAdapterSection()
            val postLoadingSection = LoadingAccessoryAdapterSection()
            // Section order fixes list order. addSortCriteria relies on the sort section coming
            // first when it notifies an insert at position 0.
            adapter.addSection(sortSection)
            adapter.addSection(clipsSection)
            adapter.addSection(postLoadingSection)
            sortSection.adapter = null
            return ClipsFeedAdapterBinder(
                activity,
                TwitchSectionAdapterWrapper(adapter),
                sortSection,
                clipsSection,
                postLoadingSection,
                type,
                presenterProvider,
                CoreDateUtil()
            )
        }
    }
}
