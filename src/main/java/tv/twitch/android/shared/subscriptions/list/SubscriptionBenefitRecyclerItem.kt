/*
 * Renders one subscription benefit as a list row. bindToViewHolder fills the avatar, title, status
 * line and platform line from the model, and makes the whole row call the supplied click listener
 * with that model. newViewHolderGenerator and getViewHolderResId give the adapter the row layout
 * and a holder that looks up its four views once, so each later bind can reuse them.
 */
package tv.twitch.android.shared.subscriptions.list

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.DateFormat
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.models.subscriptions.SubscriptionProductTier
import tv.twitch.android.shared.subscriptions.R
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionBenefitNodeModel
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionPlatform
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class SubscriptionBenefitRecyclerItem(
    context: Context,
    model: SubscriptionBenefitNodeModel,
    private val clickListener: (SubscriptionBenefitNodeModel) -> Unit
) : ModelRecyclerAdapterItem<SubscriptionBenefitNodeModel>(context, model) {

    /**
     * Medium date style in the device's default locale, created once per item and used for both
     * the renewal date and the end date.
     */
    private val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // Holders of any other type are skipped, so the row stays unbound instead of throwing.
        val holder = viewHolder as? SubscriptionBenefitViewHolder ?: return
        holder.profileAvatar.setImageURL(model.channelImageUrl)
        // Custom or unknown tiers show only the channel name. Other tiers use a formatted title
        // that also gets the tier number.
        holder.title.text = if (model.tier.isCustomOrUnknownTier()) {
            model.channelDisplayName
        } else {
            context.getString(string.subscription_benefit_title, model.channelDisplayName, model.tier.tierNumber)
        }

        val endsAt = model.endsAt
        val renewsAt = model.renewsAt
        // The order matters. A null end date means lifetime even when a renewal date exists.
        // Otherwise a renewal date wins over the end date.
        holder.status.text = when {
            endsAt == null -> {
                context.getString(string.subscription_status_lifetime)
            }
            renewsAt != null -> {
                context.getString(string.subscription_status_renews, dateFormat.format(renewsAt))
            }
            else -> {
                val sideString = context.getString(string.subscription_benefit_end, dateFormat.format(endsAt))
                // Gifts, Prime purchases and the UNKNOWN tier show only the end date. Any other
                // non-renewing subscription gets the canceled label and a space in front of it.
                if (model.giftSubInfo.isGift || model.purchasedWithPrime || model.tier == SubscriptionProductTier.UNKNOWN) {
                    sideString
                } else {
                    context.getString(string.subscription_status_canceled) + " " + sideString
                }
            }
        }

        // Prime is checked before gift, so a Prime purchase that is also a gift shows the Prime
        // label.
        if (model.purchasedWithPrime) {
            holder.platform.text = context.getString(string.prime_subscription)
        } else if (model.giftSubInfo.isGift) {
            // A missing gifter name falls back to the anonymous-user string.
            val gifterDisplayName = model.giftSubInfo.gifterDisplayName ?: context.getString(string.anonymous_user)
            holder.platform.text = context.getString(string.gifted_from, gifterDisplayName)
        } else {
            // Platforms with no label clear the platform text.
            holder.platform.text = getPlatformString(model.platform)?.let { platformString ->
                context.getString(string.subscribed_via, platformString)
            } ?: ""
        }
        // The listener is set again on each bind, so a recycled row reports the model it now
        // shows.
        holder.itemView.setOnClickListener { clickListener(model) }
    }

    override fun getViewHolderResId(): Int = R.layout.subscription_benefit_item

    /**
     * Maps IOS, ANDROID and WEB to labels. Every other platform returns null, which the caller
     * turns into empty text.
     */
    private fun getPlatformString(platform: SubscriptionPlatform) = when (platform) {
        SubscriptionPlatform.IOS -> {
            context.getString(string.apple_subscriptions)
        }
        SubscriptionPlatform.ANDROID -> {
            context.getString(string.google_play)
        }
        SubscriptionPlatform.WEB -> {
            context.getString(string.twitch_tv)
        }
        else -> null
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator = ViewHolderGenerator { view ->
        SubscriptionBenefitViewHolder(view)
    }

    private class SubscriptionBenefitViewHolder(root: View) : AbstractTwitchRecyclerViewHolder(root) {
        val profileAvatar = root.findViewById<NetworkImageWidget>(R.id.profile_avatar)
        val title: TextView = root.findViewById(R.id.subscription_title)
        val status: TextView = root.findViewById(R.id.subscription_status)
        val platform: TextView = root.findViewById(R.id.subscription_platform)
    }
}
