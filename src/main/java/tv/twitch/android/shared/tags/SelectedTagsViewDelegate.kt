/*
 * Menu item with an add-tag button that emits AddTagClicked, a container whose tag pills are drawn
 * by a nested TagsListViewDelegate, and an empty-state text. render only toggles that text,
 * showing it exactly when the tag list is empty.
 */
package tv.twitch.android.shared.tags

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate

class SelectedTagsViewDelegate constructor(
    context: Context, view: View = View.inflate(context, R.layout.tags_menu_item, null)
) : RxViewDelegate<SelectedTagsState, SelectedTagsEvent>(context, view) {

    private val addTagsButton = contentView.findViewById<FrameLayout>(R.id.add_tag_group)
    private val emptyTagsView = contentView.findViewById<TextView>(R.id.empty_tags_text)

    /**
     * Public so the presenter can attach its list presenter to this container.
     */
    val tagsViewDelegate: TagsListViewDelegate = TagsListViewDelegate(
        context,
        view.findViewById<ViewGroup>(R.id.selected_tags_container),
        // Removal comes with the REMOVABLE style the presenter binds; the pills flow centred.
        isBigTag = false,
        useFlowLayout = true
    )

    init {
        addTagsButton.setOnClickListener { pushEvent(SelectedTagsEvent.AddTagClicked) }
    }

    override fun render(state: SelectedTagsState) {
        when (state) {
            is SelectedTagsState.TagsUpdated -> emptyTagsView.visibilityForBoolean(state.tags.isEmpty())
        }
    }
}
