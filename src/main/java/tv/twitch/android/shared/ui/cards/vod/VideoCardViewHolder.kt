/*
 * Base holder for video cards: construction looks up the shared card views and adds a
 * BottomInfoViewDelegate to the metadata container, and each bind narrows the adapter item to the
 * subclass's item type T before handing it to onBindVideoDataItem. Subclasses only fill these
 * views.
 */
package tv.twitch.android.shared.ui.cards.vod

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.shared.ui.cards.R
import tv.twitch.android.shared.ui.cards.common.BottomInfoViewDelegate
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

abstract class VideoCardViewHolder<T : RecyclerAdapterItem>(view: View) : AbstractTwitchRecyclerViewHolder(view) {

    protected val root: View = view.findViewById(R.id.root)
    protected val viewCount: TextView = view.findViewById(R.id.vod_views)
    protected val duration: TextView = view.findViewById(R.id.vod_length)
    protected val date: TextView = view.findViewById(R.id.vod_date)
    protected val thumbnailLayout: FrameLayout = view.findViewById(R.id.vod_thumbnail_layout)
    protected val thumbnail: NetworkImageWidget = view.findViewById(R.id.vod_thumbnail)
    protected val progressWatchedSeekBar: ProgressBar = view.findViewById(R.id.vod_progress_watched)
    protected val subscribeButton: TextView = view.findViewById(R.id.sub_only_subscribe_button)
    protected val tier2PlusTextLayout: LinearLayout = view.findViewById(R.id.tier_2_plus_text)
    protected val tierText: TextView = view.findViewById(R.id.tier_title)
    private val metadataContainer: ViewGroup = view.findViewById(R.id.metadata_widget)
    /**
     * Created once per holder, so the bottom info view is added to metadata_widget a single time
     * rather than on every bind.
     */
    protected val bottomInfoViewDelegate: BottomInfoViewDelegate = BottomInfoViewDelegate.createAndAddToContainer(view.context, metadataContainer)
    @Suppress("UNCHECKED_CAST")
    override fun getBindingDataItem(): T? = super.getBindingDataItem() as? T

    @Suppress("UNCHECKED_CAST")
    override fun onBindDataItem(item: RecyclerAdapterItem) {
        // When the cast yields null, nothing is bound and the views keep whatever the last bind set.
        (item as? T)?.let {
            onBindVideoDataItem(it)
        }
    }

    /**
     * Called from onBindDataItem on each bind whose item casts to T.
     */
    abstract fun onBindVideoDataItem(item: T)
}
