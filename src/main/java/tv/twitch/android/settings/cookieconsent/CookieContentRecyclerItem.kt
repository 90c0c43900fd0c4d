/*
 * Binds one consent entry into a recycler row and turns taps on it into
 * CookieConsentStateUpdateEvent pushes. The generator wraps the inflated cookie_content_item
 * layout in CookieVendorViewHolder, whose views are looked up once. bindToViewHolder then writes
 * the title, background, tags and checkbox state from the model. Only vendor and purpose entries
 * get listeners: the detail icon pushes DetailsClicked and the checkbox pushes ContentChecked.
 */
package tv.twitch.android.settings.cookieconsent

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.settings.R

class CookieContentRecyclerItem(
    context: Context,
    cookieContentModel: CookieContentModel,
    private val eventDispatcher: EventDispatcher<CookieConsentStateUpdateEvent>
) : ModelRecyclerAdapterItem<CookieContentModel>(context, cookieContentModel) {

    override fun getViewHolderResId(): Int = R.layout.cookie_content_item

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { view ->
            CookieVendorViewHolder(view)
        }
    }

    /**
     * A holder of any other type is skipped without error. Holders are recycled, so background and
     * checkbox visibility are written in both branches.
     */
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? CookieVendorViewHolder)?.let { cookieVendorViewHolder ->
            if (model.isLastContentItem) {
                // The section's last entry gets rounded bottom corners. Any other entry restores
                // the background captured when its holder was built, which undoes rounding left by
                // an earlier bind.
                cookieVendorViewHolder.layoutView.setBackgroundResource(
                    R.drawable.cookie_consent_bottom_round_corners_background
                )
            } else {
                cookieVendorViewHolder.layoutView.background =
                    cookieVendorViewHolder.defaultLayoutBackground
            }
            // Tag built from the entry key, e.g. key "a1" yields "a1_consent_item".
            cookieVendorViewHolder.itemView.tag = "${model.cookieConsentVendor.key}_consent_item"
            cookieVendorViewHolder.titleText.text = model.titleText
            val consentVendor = model.cookieConsentVendor
            if (consentVendor is CookieConsentItem.CookieConsentVendor
                || consentVendor is CookieConsentItem.Purpose
            ) {
                cookieVendorViewHolder.detailButton.setOnClickListener {
                    eventDispatcher.pushEvent(
                        CookieConsentStateUpdateEvent.DetailsClicked(model.cookieConsentVendor)
                    )
                }
            }
            cookieVendorViewHolder.checkbox.let { checkbox ->
                if (model.hasCheckbox) {
                    checkbox.visibility = View.VISIBLE
                    checkbox.tag = model.cookieConsentVendor.key
                    if (consentVendor is CookieConsentItem.CookieConsentVendor
                        || consentVendor is CookieConsentItem.Purpose
                    ) {
                        checkbox.setOnClickListener {
                            // A CheckBox flips its own state before calling its click listener, so
                            // flipping again here puts it back. The box does not change by itself,
                            // and the state shown comes from model.isChecked when the row is
                            // bound.
                            checkbox.isChecked = !checkbox.isChecked
                            eventDispatcher.pushEvent(
                                CookieConsentStateUpdateEvent.ContentChecked(consentVendor)
                            )
                        }
                    }
                    // Setting isChecked in code does not fire the click listener, so this only
                    // syncs the view to the model.
                    checkbox.isChecked = model.isChecked
                } else {
                    checkbox.visibility = View.GONE
                }
            }
        }
    }

    class CookieVendorViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
        val layoutView: ConstraintLayout = view.findViewById(R.id.cookie_vendor_item_view)
        /**
         * Read before any bind can replace it, so it holds the layout's own background.
         */
        val defaultLayoutBackground: Drawable? = layoutView.background
        val titleText: TextView = view.findViewById(R.id.content_name)
        val detailButton: ImageView = view.findViewById(R.id.content_detail)
        val checkbox: CheckBox = view.findViewById(R.id.content_checkbox)
    }
}
