/*
 * Fills the actions section of a subscription product card: tier title, emote count, status line,
 * title icon and manage text. Binding reads the product model and its optional benefit, where a
 * benefit means the viewer already holds the subscription. Without a benefit only the title and
 * description can show. With a benefit the title is tinted, and the status, icon and manage text
 * are derived from renewal, gift, Prime and platform flags. Dates are formatted with the device's
 * long date format.
 */
package tv.twitch.android.shared.subscriptions.iap

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import java.util.Date

import tv.twitch.android.app.core.setTextAndVisibilityIfValid
import tv.twitch.android.core.resources.R.dimen
import tv.twitch.android.core.strings.R.plurals
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.models.subscriptions.SubscriptionProductTier
import tv.twitch.android.shared.emotes.lockedemoteupsellcard.models.ChannelEmoteUiModel
import tv.twitch.android.shared.subscriptions.R
import tv.twitch.android.shared.subscriptions.models.SubscriptionProductViewModel
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionBenefitModel
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionPlatform
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductModel
import tv.twitch.android.util.NullableUtils

class SubscriptionProductActionsSectionViewHolder(private val context: Context, root: View) {

    private val titleTextView = root.findViewById<TextView>(R.id.title_text)
    private val titleIconImageView = root.findViewById<ImageView>(R.id.title_icon_image_view)
    private val statusTextView = root.findViewById<TextView>(R.id.status_text)
    private val descriptionTextView = root.findViewById<TextView>(R.id.description_text)
    private val manageTextView = root.findViewById<TextView>(R.id.manage_text)

    /**
     * Created once from the context, so dates follow the locale that was active when the holder
     * was built.
     */
    private val dateFormat = android.text.format.DateFormat.getLongDateFormat(context)

    fun bind(
        viewModel: SubscriptionProductViewModel,
        emotes: List<ChannelEmoteUiModel>,
        titleColor: Int,
        iconResId: Int,
        canCancelOnWeb: Boolean
    ) {
        val model = viewModel.model
        val subscriptionBenefitModel = model.benefit
        // Passing whether a benefit exists makes the title tinted only for a current subscription.
        titleTextView.text = getSubscriptionTitleText(model.tier, subscriptionBenefitModel != null, titleColor)
        descriptionTextView.setTextAndVisibilityIfValid(
            model.emotes?.let {
                context.resources.getQuantityString(
                    plurals.subscribe_benefits_description,
                    emotes.size,
                    emotes.size
                )
            }
        )
        val statusText = getSubscriptionStatusText(subscriptionBenefitModel, model.tier)
        statusTextView.setTextAndVisibilityIfValid(statusText)
        // Icon and manage text are hidden first, so a rebind without a benefit clears what an
        // earlier subscribed bind showed; the block below turns them back on only when a benefit
        // exists.
        titleIconImageView.visibility = View.GONE
        manageTextView.visibility = View.GONE
        subscriptionBenefitModel?.let {
            setupTitleIcon(iconResId)
            setupManageSubscriptionTextAndButton(it, canCancelOnWeb)
        }
    }

    private fun getSubscriptionTitleText(
        tier: SubscriptionProductTier,
        isSubscribed: Boolean,
        titleColor: Int
    ): CharSequence {
        val tierString = tier.toReadableString(context)
        val spannableString = SpannableString(tierString)
        // The span covers the whole tier string; an unsubscribed title stays as plain text with no
        // color span.
        if (isSubscribed) {
            val span = ForegroundColorSpan(ContextCompat.getColor(context, titleColor))
            spannableString.setSpan(span, 0, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    /**
     * Cases are checked in order. With no benefit the result is null. With no end date the status
     * is lifetime. Renewing with a known renewal date gives the renews text with that date.
     * Anything else gives the end text, prefixed by the canceled string unless the benefit is a
     * gift or Prime, or the tier is unknown.
     */
    private fun getSubscriptionStatusText(model: SubscriptionBenefitModel?, tier: SubscriptionProductTier): CharSequence? {
        if (model == null) {
            return null
        }

        val endsAt = model.endsAt
        if (endsAt == null) {
            return context.getString(string.subscription_status_lifetime)
        }

        val renewsAt = model.renewsAt
        // A benefit flagged as renewing but with no renewal date falls through to the end-date
        // text.
        if (model.isRenewing && renewsAt != null) {
            val renewsOn = dateFormat.format(renewsAt)
            return context.getString(string.subscription_status_renews, renewsOn)
        } else {
            val endsOn = dateFormat.format(endsAt)
            val endsOnString = context.getString(string.subscription_benefit_end, endsOn)
            return if (model.isGift || model.isPrime || tier == SubscriptionProductTier.UNKNOWN) {
                endsOnString
            } else {
                "${context.getString(string.subscription_status_canceled)} $endsOnString"
            }
        }
    }

    /**
     * Gifts never show manage text. Otherwise text shows only for a web-cancellable subscription
     * not bought on Android, or for one that is not renewing. Example: a renewing Android
     * subscription fails both tests and stays hidden. A non-renewing Android one shows the
     * cancelled text with its end date. A Prime benefit not bought on Android shows nothing.
     */
    private fun setupManageSubscriptionTextAndButton(model: SubscriptionBenefitModel, canCancelOnWeb: Boolean) {
        if (model.isGift) {
            return
        }
        if ((!model.isAndroidSubscription && canCancelOnWeb) || !model.isRenewing) {
            if (model.isAndroidSubscription) {
                manageTextView.setTextAndVisibilityIfValid(
                    getCancelledSubscriptionText(model.endsAt)
                )
            } else if (!model.isPrime) {
                manageTextView.setTextAndVisibilityIfValid(
                    getNonAndroidSubscriptionText(model.platform)
                )
            }
        }
    }

    private fun setupTitleIcon(iconResId: Int) {
        val icon = ContextCompat.getDrawable(context, iconResId)?.let {
            // Icon bounds are a square sized from the small-font dimension, so the icon matches
            // the text height.
            val size = context.resources.getDimensionPixelSize(dimen.font_small)
            it.setBounds(0, 0, size, size)
            return@let it
        }
        icon?.let { titleIconImageView.setImageDrawable(icon) }
        titleIconImageView.visibility = NullableUtils.getVisibility(icon)
    }

    private fun getCancelledSubscriptionText(endsAt: Date?): CharSequence? {
        // With no end date nothing is formatted and null is returned for the caller to handle.
        endsAt?.let {
            val endsAtString = dateFormat.format(it)
            return Html.fromHtml(context.getString(string.manage_dnr_subscription, endsAtString))
        }
        return null
    }

    private fun getNonAndroidSubscriptionText(subscriptionPlatform: SubscriptionPlatform): CharSequence {
        // Only iOS gets its own device name; every other non-Android platform is described as a
        // web browser.
        val platform = when (subscriptionPlatform) {
            SubscriptionPlatform.IOS -> context.getString(string.ios_device)
            else -> context.getString(string.web_browser)
        }
        return Html.fromHtml(context.getString(string.manage_non_android_subscription, platform))
    }
}
