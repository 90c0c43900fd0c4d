/*
 * Renders the add-link footer under the social links list and turns taps on its button into an
 * AddLink event. The binder decides whether adding is allowed. onBindDataItem applies that flag to
 * the button's clickable state and tints the text and icon with either the link color or the
 * disabled color.
 */
package tv.twitch.android.settings.editprofile

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.settings.R
import tv.twitch.android.core.resources.R as CoreR

class SocialLinksBottomSection(
    private val eventDispatcher: EventDispatcher<SocialLinksListAdapterBinder.SocialLinksListEvent>,
    private val isAddButtonClickable: Boolean) : RecyclerAdapterItem {

    override fun getViewHolderResId(): Int = R.layout.edit_social_links_bottom_section

    override fun newViewHolderGenerator(): ViewHolderGenerator =
        ViewHolderGenerator { SocialLinksBottomSectionViewHolder(it) }


    /**
     * The click listener is attached in init, and attaching it makes the button clickable.
     * onBindDataItem runs later and sets the real clickable state, so touches on a disabled footer
     * fire no AddLink event.
     */
    private class SocialLinksBottomSectionViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {

        private val addLinkButton: ViewGroup = view.findViewById(R.id.add_link_button)
        private val addLinkText: TextView = view.findViewById(R.id.add_text)
        private val addLinkIcon: ImageView = view.findViewById(R.id.ic_add)

        init {
            // The event goes to the dispatcher held by the currently bound footer item. Nothing is
            // pushed if the bound item is of another type.
            addLinkButton.setOnClickListener {
                (getBindingDataItem() as? SocialLinksBottomSection)?.eventDispatcher?.pushEvent(SocialLinksListAdapterBinder.SocialLinksListEvent.AddLink)
            }
        }

        override fun onBindDataItem(item: RecyclerAdapterItem) {
            (item as? SocialLinksBottomSection)?.let {
                addLinkButton.isClickable = it.isAddButtonClickable
                // One color serves both text and icon. It is the link color when adding is allowed
                // and the disabled menu color otherwise.
                val textColorRes =  if (it.isAddButtonClickable) CoreR.color.text_link else CoreR.color.text_menu_disabled
                ContextCompat.getColor(itemView.context, textColorRes).let { color ->
                    addLinkText.setTextColor(color)
                    addLinkIcon.setColorFilter(color)
                }
            }
        }
    }

}
