/*
 * Shows one username as a viewer list row and reports taps on it. The item's model is the username
 * string, and its generator builds a holder that shares the item's dispatcher. The holder writes
 * the name into user_name on bind, and on a click it pushes OnUserRowClicked with the bound item's
 * username.
 */
package tv.twitch.android.shared.chat.viewerlist.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.chat.viewerlist.ViewerListV2ViewDelegate

class ViewerListUserRowItem(
    context: Context,
    username: String,
    private val eventDispatcher: EventDispatcher<ViewerListV2ViewDelegate.Event>,
) : ModelRecyclerAdapterItem<String>(context, username) {

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { view ->
            ViewerListUserRowViewHolder(view, eventDispatcher)
        }
    }

    override fun getViewHolderResId(): Int {
        return R.layout.viewer_list_user_row
    }

    private class ViewerListUserRowViewHolder(
        view: View,
        eventDispatcher: EventDispatcher<ViewerListV2ViewDelegate.Event>,
    ) : AbstractTwitchRecyclerViewHolder(view) {

        private val userNameTextView: TextView = view.findViewById(R.id.user_name)

        init {
            // Reading the bound item at tap time keeps the event tied to whichever username the
            // reused holder now shows; if no row item is bound, nothing is sent.
            view.setOnClickListener {
                (getBindingDataItem() as? ViewerListUserRowItem)?.let { item ->
                    eventDispatcher.pushEvent(
                        ViewerListV2ViewDelegate.Event.OnUserRowClicked(item.model)
                    )
                }
            }
        }

        /**
         * A non-row item, or a null model, leaves the previous name in place.
         */
        override fun onBindDataItem(item: RecyclerAdapterItem) {
            (item as? ViewerListUserRowItem)?.model?.let { name ->
                userNameTextView.setText(name)
            }
        }
    }
}
