/*
 * Holds one VideoSectionMvpHelper for each video content type, each owning one section of a shared
 * TwitchSectionAdapter. It forwards binds, see-more changes, clears and removals to the helper for
 * the given type. Binding and clearing then notify the adapter wrapper so the list redraws.
 * showSeeMore and removeVodItem leave any redraw to the helper. create builds the helpers and adds
 * their sections in the order of videoContentTypes, which sets the order of sections on screen.
 */
package tv.twitch.android.shared.videos.list.sectioned

import androidx.fragment.app.FragmentActivity
import java.util.HashMap
import tv.twitch.android.core.adapters.ActionListener
import tv.twitch.android.core.adapters.TwitchSectionAdapter
import tv.twitch.android.core.adapters.TwitchSectionAdapterWrapper
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher
import tv.twitch.android.shared.ui.cards.collection.CollectionRecyclerItem
import tv.twitch.android.shared.ui.elements.list.IsHeaderDelegate
import tv.twitch.android.shared.videos.list.VideoContentType
import tv.twitch.android.shared.videos.list.VodModelAdapterItem
import tv.twitch.android.models.CollectionModel

class SectionedVideoListAdapterBinder : IsHeaderDelegate {
    private val mVodSectionMap: Map<VideoContentType, VideoSectionMvpHelper>
    private val mAdapterWrapper: TwitchSectionAdapterWrapper

    constructor(
        mVodSectionMap: Map<VideoContentType, VideoSectionMvpHelper>,
        mAdapterWrapper: TwitchSectionAdapterWrapper
    ) {
        this.mVodSectionMap = mVodSectionMap
        this.mAdapterWrapper = mAdapterWrapper
    }

    fun bindVodItems(videoContentType: VideoContentType, vodAdapterItems: List<VodModelAdapterItem>) {
        // A content type with no section is silently ignored, but the adapter is still notified.
        this.mVodSectionMap[videoContentType]?.bindVodItems(vodAdapterItems)
        mAdapterWrapper.notifyDataSetChanged()
    }

    fun bindCollections(collections: List<CollectionModel>, collectionListener: CollectionRecyclerItem.CollectionListener) {
        // Collections always go to the COLLECTIONS section. This does nothing if COLLECTIONS was
        // not in the list passed to create.
        this.mVodSectionMap[VideoContentType.COLLECTIONS]?.bindCollections(collections, collectionListener)
        mAdapterWrapper.notifyDataSetChanged()
    }

    fun showSeeMore(videoContentType: VideoContentType, showSeeMore: Boolean, seeMoreListener: ActionListener?) {
        this.mVodSectionMap[videoContentType]?.showSeeMore(showSeeMore, seeMoreListener)
    }

    fun areAllSectionsEmpty(): Boolean {
        // True when no helper reports content. An empty map also gives true.
        return !this.mVodSectionMap.values.any { x: VideoSectionMvpHelper? -> !x!!.isEmpty() }
    }

    fun clear() {
        // Every section is cleared first, so a single notify covers all of them.
        for (vodSectionMvpHelper in this.mVodSectionMap.values) {
            vodSectionMvpHelper.clear()
        }
        mAdapterWrapper.notifyDataSetChanged()
    }

    fun removeVodItem(videoContentType: VideoContentType, vodId: String) {
        this.mVodSectionMap[videoContentType]?.removeVodItem(vodId)
    }

    val adapter: TwitchSectionAdapter
        get() = mAdapterWrapper.adapter

    override fun isHeaderAtIndex(adapterPosition: Int): Boolean {
        return true
    }

    companion object {
        fun create(
            activity: FragmentActivity,
            videoContentTypes: List<VideoContentType>,
            resumeWatchingFetcher: IResumeWatchingFetcher
        ): SectionedVideoListAdapterBinder {
            val vodSectionMap: MutableMap<VideoContentType, VideoSectionMvpHelper> = HashMap()
            val adapter = TwitchSectionAdapter()
            // If a type appears twice, the map keeps only the later helper, but both sections are
            // added to the adapter.
            for (contentType in videoContentTypes) {
                // Each section's header text comes from its content type's header string resource.
                val helper = VideoSectionMvpHelper.create(activity, activity.getString(contentType.headerResId), resumeWatchingFetcher)
                vodSectionMap[contentType] = helper
                adapter.addSection(helper.videosAdapterSection)
            }
            return SectionedVideoListAdapterBinder(vodSectionMap, TwitchSectionAdapterWrapper(adapter))
        }
    }
}
