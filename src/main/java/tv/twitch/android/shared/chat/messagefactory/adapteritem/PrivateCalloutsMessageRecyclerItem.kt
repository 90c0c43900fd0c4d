/*
 * Builds the chat row for a private callout and binds it to a recycled view holder. The row shows
 * an icon, a title and a share button. getViewHolderResId and bindToViewHolder each ask the shared
 * Experience instance for the current orientation. That choice decides both the layout file and
 * which title and button fields of the model are shown. Tapping the button pushes a share event
 * carrying the whole model to the injected dispatcher.
 */
package tv.twitch.android.shared.chat.messagefactory.adapteritem

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.provider.chat.ChatAdapterItem
import tv.twitch.android.shared.callouts.PrivateCalloutIconUiModel
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.chat.model.CalloutMessageUiModel
import tv.twitch.android.shared.chat.util.ChatItemClickEvent
import tv.twitch.android.shared.ui.elements.GlideHelper
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class PrivateCalloutsMessageRecyclerItem(
    private val context: Context,
    private val model: CalloutMessageUiModel,
    private val clickEventDispatcher: EventDispatcher<ChatItemClickEvent>
) : RecyclerAdapterItem, ChatAdapterItem {

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { view ->
            CalloutMessageViewHolder(view)
        }
    }

    /**
     * The orientation is read again on every call rather than cached, so an item built in one
     * orientation picks the other layout after a rotation.
     */
    override fun getViewHolderResId(): Int {
        return if (experience.isPortraitMode(context)) {
            R.layout.callout_chat_item
        } else {
            R.layout.callout_chat_item_land
        }
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // Any other holder type is ignored, so a mismatched layout binds nothing rather than
        // crashing.
        if (viewHolder is CalloutMessageViewHolder) {
            renderCalloutIcon(viewHolder.thumbnail, model.icon)
            // The body text is the value of this if expression. In landscape it is titleLandscape,
            // which may be null and then leaves the body without text. In portrait it is the
            // non-null title.
            viewHolder.body.text = if (experience.isLandscapeMode(context)) {
                // In landscape the button is hidden when no icon is set, and its text is never
                // assigned here.
                viewHolder.button.visibilityForBoolean(model.ctaButtonLandscapeIcon != null)
                // A resource id of 0 means no drawable, which clears a left icon that a recycled
                // holder may still carry.
                viewHolder.button.setCompoundDrawablesWithIntrinsicBounds(model.ctaButtonLandscapeIcon ?: 0, 0, 0, 0)
                model.titleLandscape?.getString(this.context)
            } else {
                // Portrait always shows the button and clears any icon left from a landscape bind,
                // because holders are reused across items.
                viewHolder.button.visibility = View.VISIBLE
                viewHolder.button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                viewHolder.button.text = this.model.ctaButtonText.getString(this.context)
                this.model.title.getString(this.context)
            }
            // The listener is replaced on every bind so a recycled button always reports this
            // item's model.
            viewHolder.button.setOnClickListener { clickEventDispatcher.pushEvent(ChatItemClickEvent.PrivateCalloutShareEvent(model)) }
        }
    }

    /**
     * Every branch sets the widget background explicitly, so a reused widget never keeps the
     * previous item's background. URL icons always get the thumbnail drawable, while animated ones
     * get it only when iconBackgroundVisible is true.
     */
    private fun renderCalloutIcon(widget: NetworkImageWidget, model: PrivateCalloutIconUiModel) {
        when (model) {
            is PrivateCalloutIconUiModel.UrlIconUiModel -> {
                widget.setImageURL(model.imageUrl)
                widget.background = ContextCompat.getDrawable(context, tv.twitch.android.shared.callouts.R.drawable.callouts_thumbnail_drawable)
            }
            is PrivateCalloutIconUiModel.AnimatedGifIconUiModel -> {
                if (!model.iconBackgroundVisible) {
                    widget.background = null
                } else {
                    widget.background = ContextCompat.getDrawable(context, tv.twitch.android.shared.callouts.R.drawable.callouts_thumbnail_drawable)
                }
                // Passes repeatsCount through to the helper with the resource id, rather than a
                // URL.
                GlideHelper.loadAnimatedResource(context, model.iconResourceId, widget, model.repeatsCount)
            }
        }
    }

    /**
     * These rows report a fixed 0 for both user id and timestamp.
     */
    override fun getUserId(): Int = 0
    override fun getTimeStamp(): Int = 0

    class CalloutMessageViewHolder(itemView: View) : AbstractTwitchRecyclerViewHolder(itemView) {
        val thumbnail: NetworkImageWidget = itemView.findViewById(R.id.pc_thumbnail)
        val body: TextView = itemView.findViewById(R.id.pc_title_text)
        val button: Button = itemView.findViewById(R.id.pc_share_cta)
    }

    /**
     * The property initialises during construction, so the bind methods, which run afterwards,
     * always see it set.
     */
    private val experience = Experience.getInstance()
    private val eventDispatcher = PublishSubject.create<Unit>()
}
