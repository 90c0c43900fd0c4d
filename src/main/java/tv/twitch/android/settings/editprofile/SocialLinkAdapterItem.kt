/*
 * Shows one social media link as a list row with icon, label and URL, and turns taps on the row
 * into an EditLink event. The item holds the link and the binder's dispatcher, and its view holder
 * reads both back from the bound item rather than storing them itself.
 */
package tv.twitch.android.settings.editprofile

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.profile.SocialMediaLink
import tv.twitch.android.settings.R
import tv.twitch.android.shared.socialmedia.pub.getDrawableRes

/**
 * The dispatcher is the one the binder passes to every row, so edit events from all rows reach the
 * same stream.
 */
class SocialLinkAdapterItem(context: Context, item: SocialMediaLink, private val eventDispatcher: EventDispatcher<SocialLinksListAdapterBinder.SocialLinksListEvent>) : ModelRecyclerAdapterItem<SocialMediaLink>(context, item) {
    override fun getViewHolderResId(): Int = R.layout.social_link_list_item

    override fun newViewHolderGenerator(): ViewHolderGenerator =
        ViewHolderGenerator { view -> SocialLinkListViewHolder(view) }


    class SocialLinkListViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {

        private val root = view.rootView

        private val icon: ImageView = view.findViewById(R.id.social_link_icon)
        private val name: TextView = view.findViewById(R.id.social_link_name)
        private val url: TextView = view.findViewById(R.id.social_link_url)

        init {
            // The listener is set once per holder and looks up the bound item at click time. If
            // that item is not a SocialLinkAdapterItem, the tap is ignored.
            root.setOnClickListener {
                (getBindingDataItem() as? SocialLinkAdapterItem)?.let { dataItem ->
                    dataItem.eventDispatcher.pushEvent(SocialLinksListAdapterBinder.SocialLinksListEvent.EditLink(dataItem.model))
                }
            }
        }

        override fun onBindDataItem(item: RecyclerAdapterItem) {
            (item as? SocialLinkAdapterItem)?.let {
                it.model.let { model ->
                    name.text = model.text
                    url.text = model.url

                    // The icon is picked from the link's type, while name and URL are copied
                    // straight from the model.
                    icon.setImageResource(model.type.getDrawableRes())
                }
            }
        }


    }
}
