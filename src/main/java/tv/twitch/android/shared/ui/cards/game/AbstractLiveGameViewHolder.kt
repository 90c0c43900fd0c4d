/*
 * Base view holder for game cards. It looks up the shared game views once, when the holder is
 * built, and sends each bind from onBindDataItem to the subclass's onBindGameItem with the item
 * typed as T.
 */
package tv.twitch.android.shared.ui.cards.game

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.shared.tags.TagRowViewDelegate
import tv.twitch.android.shared.ui.cards.R
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

abstract class AbstractLiveGameViewHolder<T : RecyclerAdapterItem?>(view: View) : AbstractTwitchRecyclerViewHolder(view) {
    /**
     * Each lookup below expects the inflated layout to have this id. If the view is missing, the
     * non-null cast throws while the holder is being built.
     */
    protected val gameName: TextView = view.findViewById<View>(R.id.game_name) as TextView
    protected val viewerIcon: ImageView = view.findViewById<View>(R.id.viewer_icon) as ImageView
    protected val viewers: TextView = view.findViewById<View>(R.id.viewers) as TextView
    protected val icon: NetworkImageWidget = view.findViewById<View>(R.id.game_icon) as NetworkImageWidget
    /**
     * The tag row delegate wraps the tags container and is made once per holder, so subclasses
     * rebind it with each item's tags.
     */
    protected val tagsViewDelegate: TagRowViewDelegate = TagRowViewDelegate(
        itemView.context, view.findViewById<View>(R.id.tags_container) as ViewGroup
    )

    @Suppress("UNCHECKED_CAST")
    override fun onBindDataItem(item: RecyclerAdapterItem) {
        // When the cast yields null, nothing is bound and the views keep their previous content.
        (item as? T)?.let { onBindGameItem(it) }
    }

    abstract fun onBindGameItem(item: T)
}
