/*
 * Renders an IAB information row. The generator wraps the cookie_iab_information_item layout in
 * CookieIabInformationViewHolder, and bindToViewHolder writes the model's title and learn-more
 * text. Tapping the learn-more text pushes DetailsClicked carrying the model's IabDetail to the
 * dispatcher.
 */
package tv.twitch.android.settings.cookieconsent

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.settings.R

class CookieIabInformationRecyclerItem(
    context: Context,
    model: CookieIabInformationModel,
    private val eventDispatcher: EventDispatcher<CookieConsentStateUpdateEvent>
) : ModelRecyclerAdapterItem<CookieIabInformationModel>(context, model) {

    override fun getViewHolderResId(): Int = R.layout.cookie_iab_information_item

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { view ->
            CookieIabInformationViewHolder(view)
        }
    }

    /**
     * The click listener is replaced on every bind, so a recycled holder opens the detail of the
     * model it currently shows.
     */
    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? CookieIabInformationViewHolder)?.let { holder ->
            holder.titleText.text = model.titleText
            with(holder.learnMoreText) {
                text = model.learnMoreText
                setOnClickListener {
                    eventDispatcher.pushEvent(CookieConsentStateUpdateEvent.DetailsClicked(model.iabDetail))
                }
                // Tag derived from the title, e.g. title "Info" gives "Info_learn_more".
                tag = "${model.titleText}_learn_more"
            }
        }
    }

    class CookieIabInformationViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
        val titleText: TextView = view.findViewById(R.id.iab_title)
        val learnMoreText: TextView = view.findViewById(R.id.iab_detail)
    }
}
