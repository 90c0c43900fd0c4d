/*
 * Binds one profile panel into a recycler row: the title, image and Markdown description are each
 * hidden when null. Tapping the image pushes a click event carrying the panel's link through the
 * shared dispatcher. The row's views are looked up once in PanelViewHolder, which the generator
 * creates from the item's layout.
 */
package tv.twitch.android.feature.profile.about

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.noties.markwon.Markwon
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.feature.profile.R.id
import tv.twitch.android.feature.profile.R.layout
import tv.twitch.android.models.ProfilePanelModel
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class ProfileInfoRecyclerItem(
    context: Context,
    model: ProfilePanelModel,
    private val eventDispatcher: EventDispatcher<Event>
) : ModelRecyclerAdapterItem<ProfilePanelModel>(context, model) {
    override fun bindToViewHolder(holder: RecyclerView.ViewHolder) {
        (holder as? PanelViewHolder)?.let { panelHolder ->
            panelHolder.header.text = model.title
            panelHolder.header.visibilityForBoolean(model.title != null)

            panelHolder.image.setImageURL(model.imageURL)
            panelHolder.image.visibilityForBoolean(model.imageURL != null)
            panelHolder.image.setOnClickListener {
                // Panels without a link stay tappable but push no event.
                model.linkURL?.let { url -> eventDispatcher.pushEvent(Event.OnPanelClicked(url)) }
            }

            panelHolder.text.visibilityForBoolean(model.description != null)
            // Markwon parses the description as Markdown and sets the styled result on the text
            // view.
            model.description?.let { Markwon.setMarkdown(panelHolder.text, it) }
        }
    }

    override fun getViewHolderResId() = layout.profile_panel_recycler_item
    override fun newViewHolderGenerator(): ViewHolderGenerator = ViewHolderGenerator { view -> PanelViewHolder(view) }

    class PanelViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
        val header: TextView = view.findViewById(id.panel_header)
        val image: NetworkImageWidget = view.findViewById(id.panel_image)
        val text: TextView = view.findViewById(id.panel_text)
    }

    sealed class Event {
        data class OnPanelClicked(val url: String) : Event()
    }
}
