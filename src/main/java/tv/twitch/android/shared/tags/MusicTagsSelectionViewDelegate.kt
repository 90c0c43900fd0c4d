/*
 * Inflates the music tag selection layout, turns a click on its search area into an AddTagClicked
 * event for subscribers, and exposes a TagsListViewDelegate built over the tags container so
 * callers can fill in the tag list.
 */
package tv.twitch.android.shared.tags

import android.content.Context
import android.view.View
import android.view.ViewGroup
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate

class MusicTagsSelectionViewDelegate(
    context: Context,
    view: View = View.inflate(context, R.layout.view_music_tag_selection, null)
) :RxViewDelegate<SelectedTagsState, SelectedTagsEvent>(context,view) {

    private val clickLayout: View = findView(R.id.music_tag_search_click_layout)
    private val tagsContainer: ViewGroup = findView(R.id.music_tags_container)
    val tagsViewDelegate = TagsListViewDelegate(context,tagsContainer,true,true)

    init {
        clickLayout.setOnClickListener { pushEvent(SelectedTagsEvent.AddTagClicked) }
    }

    /**
     * Incoming state is ignored; what the tag list shows depends entirely on calls made through
     * tagsViewDelegate.
     */
    override fun render(state: SelectedTagsState) = Unit


}
