/*
 * A RecyclerAdapterSection that is also the item for its own header row. It reports the header
 * layout, makes a HeaderViewHolder and binds the current HeaderConfig into it. The header's
 * display mode comes from the config at construction. updateHeaderConfig sets it again and also
 * swaps the config that later binds read.
 */
package tv.twitch.android.core.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A section whose header shows the title and optional action of its [HeaderConfig].
 */
open class ContentAdapterSection @JvmOverloads constructor(
    headerConfig: HeaderConfig = HeaderConfig(SectionHeaderDisplayConfig.IF_CONTENT),
    items: List<RecyclerAdapterItem> = mutableListOf(),
    spanCountStrategy: SpanCountStrategy = SpanCountStrategy.default
) : RecyclerAdapterSection(
    // An ArrayList is held as given (its owner may fill it later, as the notification center's
    // binder does); any other list is copied.
    items as? ArrayList<RecyclerAdapterItem> ?: items.toMutableList(),
    headerConfig.displayConfig, spanCountStrategy
) {

    /**
     * For callers with only items: the default IF_CONTENT header and the default span count.
     */
    constructor(items: List<RecyclerAdapterItem>) : this(HeaderConfig(SectionHeaderDisplayConfig.IF_CONTENT), items)

    var headerConfig: HeaderConfig = headerConfig
        /**
         * Changed only through updateHeaderConfig, which keeps the base section's header mode in
         * step with the config.
         */
        private set

    /** Gives the header a new title/action and display mode. */
    fun updateHeaderConfig(headerConfig: HeaderConfig) {
        this.headerConfig = headerConfig
        setHeaderMode(headerConfig.displayConfig)
    }

    override fun getViewHolderResId(): Int = R.layout.recycler_header_item

    override fun newViewHolderGenerator(): ViewHolderGenerator = ViewHolderGenerator { HeaderViewHolder(it) }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // A holder of another type is left untouched.
        val holder = viewHolder as? HeaderViewHolder ?: return
        holder.headerText.text = headerConfig.titleText
        // A null or empty title hides the text view instead of leaving a blank line.
        holder.headerText.visibility = if (headerConfig.titleText.isNullOrEmpty()) View.GONE else View.VISIBLE
        // When gravity, description or tag is null, that view property is left as it is.
        headerConfig.gravity?.let { holder.headerText.gravity = it }
        headerConfig.contentDescription?.let { holder.itemView.contentDescription = it }
        headerConfig.headerTag?.let { holder.itemView.tag = it }

        val actionListener = headerConfig.actionListener
        val actionText = headerConfig.actionText
        // The action views may be missing from the layout, hence the safe calls.
        holder.actionText?.text = actionText
        holder.actionText?.visibility = if (actionText.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The icon needs both a listener and useActionIcon. With useActionIcon false, only the
        // action text can show.
        holder.actionIcon?.visibility = if (actionListener != null && headerConfig.useActionIcon) View.VISIBLE else View.GONE
        holder.actionWrapper?.apply {
            visibility = if (actionListener != null) View.VISIBLE else View.GONE
            // headerConfig is read when the click happens, so a listener set on the config, or a
            // config swapped in later, is used without rebinding.
            setOnClickListener { headerConfig.actionListener?.onActionRequested() }
        }
    }

    class HeaderViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
        /**
         * header_text must exist in the layout; the three action views are null when the layout
         * lacks them.
         */
        val headerText: TextView = view.findViewById(R.id.header_text)
        val actionText: TextView? = view.findViewById(R.id.action_text)
        val actionIcon: ImageView? = view.findViewById(R.id.action_icon)
        val actionWrapper: View? = view.findViewById(R.id.action_wrapper)
    }
}
