/*
 * Renders a collapsible group header in the viewer list and turns taps on it into events.
 * ViewerListUserGroupHeaderItem holds the group's display model and supplies the header layout
 * plus a generator that builds the private view holder with the item's event dispatcher. The
 * holder binds the badge, title, description and arrow from the model. On a click it pushes
 * OnUserGroupClicked with the bound item's model, so any expand or collapse is left to whoever
 * handles that event.
 */
package tv.twitch.android.shared.chat.viewerlist.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.ImageSource
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.chat.viewerlist.ViewerListUserGroupDisplayModel
import tv.twitch.android.shared.chat.viewerlist.ViewerListV2ViewDelegate
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.core.resources.R as coreR
import tv.twitch.android.core.strings.R as coreStrings

class ViewerListUserGroupHeaderItem(
    context: Context,
    userGroup: ViewerListUserGroupDisplayModel,
    private val eventDispatcher: EventDispatcher<ViewerListV2ViewDelegate.Event>,
) : ModelRecyclerAdapterItem<ViewerListUserGroupDisplayModel>(context, userGroup) {

    /**
     * Each holder built here captures this item's dispatcher, so its clicks reach the same event
     * stream the item was created with.
     */
    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { view ->
            ViewerListUserGroupHeaderViewHolder(view, eventDispatcher)
        }
    }

    override fun getViewHolderResId(): Int {
        return R.layout.viewer_list_user_group_header
    }

    private class ViewerListUserGroupHeaderViewHolder(
        view: View,
        eventDispatcher: EventDispatcher<ViewerListV2ViewDelegate.Event>,
    ) : AbstractTwitchRecyclerViewHolder(view) {

        private val userGroupIcon: NetworkImageWidget = view.findViewById(
            R.id.user_group_icon
        )
        private val userGroupTitle: TextView = view.findViewById(R.id.user_group_title)
        private val userGroupDescription: TextView = view.findViewById(R.id.user_group_description)
        private val userGroupExpandedIndicator: ImageView = view.findViewById(
            R.id.user_group_expanded_indicator
        )

        init {
            // The listener is set once per holder, so it reads the bound item at tap time instead
            // of capturing a model; the safe cast drops the tap when no item is bound or it is of
            // another type.
            view.setOnClickListener {
                (getBindingDataItem() as? ViewerListUserGroupHeaderItem)?.let { headerItem ->
                    eventDispatcher.pushEvent(
                        ViewerListV2ViewDelegate.Event.OnUserGroupClicked(headerItem.model)
                    )
                }
            }
        }

        override fun onBindDataItem(item: RecyclerAdapterItem) {
            if (item is ViewerListUserGroupHeaderItem) {
                val display = item.model
                // Only remote and resource badges change the icon; any other ImageSource leaves it
                // as it was last set.
                when (val badge = display.badge) {
                    is ImageSource.Remote -> {
                        userGroupIcon.setImageURL(badge.url)
                        // Clearing the tint matters because holders are rebound, and a tint left
                        // from an earlier resource badge would otherwise recolor this remote
                        // image.
                        userGroupIcon.imageTintList = null
                    }

                    is ImageSource.Resource -> {
                        userGroupIcon.setImageResource(badge.resId)
                        // Local resource badges are tinted with the text_base color so they match
                        // the text around them.
                        userGroupIcon.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                item.context,
                                coreR.color.text_base
                            )
                        )
                    }

                    else -> {
                        // no-op
                    }
                }
                userGroupTitle.setText(display.titleRes)
                userGroupDescription.setText(display.descriptionRes)
                // The description shows only while the group is expanded.
                userGroupDescription.visibilityForBoolean(display.expanded)
                // The expanded flag picks both the spoken description and the arrow: expanded
                // gives the up arrow with the expanded description, collapsed gives the down arrow
                // with the collapsed one.
                val contentDescriptionRes = if (display.expanded) {
                    coreStrings.string.viewer_list_group_expanded_content_description
                } else {
                    coreStrings.string.viewer_list_group_collapsed_content_description
                }
                val imageResId = if (display.expanded) {
                    coreR.drawable.ic_arrow_up
                } else {
                    coreR.drawable.ic_arrow_down
                }
                val contentDescription = itemView.context.getString(
                    contentDescriptionRes
                )
                userGroupExpandedIndicator.contentDescription = contentDescription
                userGroupExpandedIndicator.setImageResource(imageResId)
            }
        }
    }
}
