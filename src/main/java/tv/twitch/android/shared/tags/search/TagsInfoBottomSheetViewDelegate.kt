/*
 * Shows a tag's name and localized description in the tag details bottom sheet. The secondary
 * constructor inflates tags_info_bottom_sheet_view itself, and bind can be called again to reuse
 * the same view for another tag.
 */
package tv.twitch.android.shared.tags.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.shared.tags.R

class TagsInfoBottomSheetViewDelegate(context: Context, root: View) : BaseViewDelegate(context, root) {
    private val title: TextView = root.findViewById(R.id.tag_info_name)
    private val description: TextView = root.findViewById(R.id.tag_info_description)

    constructor(context: Context, container: ViewGroup? = null)
            : this(context, LayoutInflater.from(context).inflate(R.layout.tags_info_bottom_sheet_view, container, false))

    fun bind(tag: CuratedTag) {
        title.text = tag.displayName
        tag.localizedDescription.let {
            // A blank description, whether empty or whitespace only, hides the view so no empty
            // text block takes up space.
            if (it.isNotBlank()) {
                description.visibility = View.VISIBLE
                description.text = it
            } else {
                description.visibility = View.GONE
            }
        }
    }
}
