package tv.twitch.android.shared.billing.ui

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterSection
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.shared.billing.R
import tv.twitch.android.shared.ui.elements.span.ISpanHelper
import tv.twitch.android.util.toHtmlSpanned

/**
 * The legal notice under a list of products: a section with no items whose header is the notice.
 * The notice is HTML, and its links open in the app when the list sits in an activity.
 */
class LegalFooterSection(
    @StringRes private val legalTextResId: Int,
    private val spanHelper: ISpanHelper
) : RecyclerAdapterSection() {

    override fun getViewHolderResId(): Int = R.layout.legal_footer_section

    override fun newViewHolderGenerator(): ViewHolderGenerator = ViewHolderGenerator { LegalFooterViewHolder(it) }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as? LegalFooterViewHolder ?: return
        val context = holder.itemView.context
        holder.legalText.text = context.getString(legalTextResId).toHtmlSpanned()
        holder.legalText.movementMethod = LinkMovementMethod.getInstance()
        (context as? FragmentActivity)?.let { spanHelper.replaceClickableSpansWithTwitchURLSpans(it, holder.legalText) }
    }

    private class LegalFooterViewHolder(view: View) : AbstractTwitchRecyclerViewHolder(view) {
        val legalText: TextView = view.findViewById(R.id.legal_text)
    }
}
