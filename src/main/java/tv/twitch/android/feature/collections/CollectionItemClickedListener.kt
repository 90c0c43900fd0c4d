package tv.twitch.android.feature.collections

import android.view.View
import tv.twitch.android.models.videos.VodModel

/**
 * Told when a video of a collection is tapped, with its adapter position and thumbnail.
 */
fun interface CollectionItemClickedListener {
    fun onCollectionItemClicked(model: VodModel, adapterPosition: Int, transitionView: View?)
}
