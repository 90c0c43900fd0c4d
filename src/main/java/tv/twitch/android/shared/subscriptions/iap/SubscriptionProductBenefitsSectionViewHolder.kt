/*
 * Fills the benefits section of a subscription product card: badge, emotes and ad-free rows. Each
 * benefit row is a constraint layout group whose visibility follows whether the data for it
 * exists. The first subscriber badge and the first emote supply the sample images, and the full
 * emote list supplies the count in the emote text.
 */
package tv.twitch.android.shared.subscriptions.iap

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.strings.R.plurals
import tv.twitch.android.shared.emotes.lockedemoteupsellcard.models.ChannelEmoteUiModel
import tv.twitch.android.shared.subscriptions.R
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductModel
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class SubscriptionProductBenefitsSectionViewHolder(private val context: Context, root: View) {

    private val badgeGroup = root.findViewById<Group>(R.id.badge)
    private val emoteGroup = root.findViewById<Group>(R.id.emote)
    private val adGroup = root.findViewById<Group>(R.id.ad)
    private val badgeImage = root.findViewById<NetworkImageWidget>(R.id.badge_image)
    private val emoteText = root.findViewById<TextView>(R.id.emote_text)
    private val emoteImage = root.findViewById<NetworkImageWidget>(R.id.emote_image)

    fun bind(product: SubscriptionProductModel, emotes: List<ChannelEmoteUiModel>) {
        // Only the first badge is shown; with no badges, or a first badge without an image URL,
        // the badge group is turned off.
        val badgeUrl = product.subscriberBadges.firstOrNull()?.imageUrl
        val hasAdFree = product.hasAdFree

        setBadgeVisibility(badgeUrl, badgeGroup, badgeImage)
        setEmoteVisibility(emotes, emoteGroup, emoteImage, emoteText)
        adGroup.visibilityForBoolean(hasAdFree)
    }

    private fun setBadgeVisibility(url: String?, group: Group, image: NetworkImageWidget) {
        // Visibility is set before loading, so a recycled view without a badge URL drops the group
        // and keeps whatever image it held.
        group.visibilityForBoolean(url != null)
        url?.let { image.setImageURL(it) }
    }

    private fun setEmoteVisibility(
        emotes: List<ChannelEmoteUiModel>,
        group: Group,
        emoteImage: NetworkImageWidget,
        emoteText: TextView
    ) {
        // An empty emote list, or a first emote without a URL, turns the group off and leaves the
        // old image and text in place.
        val url = emotes.firstOrNull()?.url
        group.visibilityForBoolean(url != null)
        url?.let {
            emoteImage.setImageURL(it)

            // The count covers every emote in the list, not just the one shown. For example, five
            // emotes load the first one's image and pass 5 as both quantity and format argument.
            val text = context.resources.getQuantityString(
                plurals.subscriber_benefits_emotes,
                emotes.size,
                emotes.size
            )
            emoteText.text = text
        }
    }
}
