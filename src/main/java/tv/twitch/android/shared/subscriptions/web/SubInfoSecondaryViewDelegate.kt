/*
 * Builds the secondary subscription panel by filling a list container with one call-to-action row
 * per tier. bindTiers clears the container, then walks the tiers in order, creating a
 * SubInfoTierCtaViewDelegate for each and handing it a title, promotion, description and that
 * tier's emotes. A running emote total carries state from one tier to the next, so each
 * description quotes the emotes already unlocked below it. Only the last row shows the legal
 * notice.
 */
package tv.twitch.android.shared.subscriptions.web

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.shared.subscriptions.R
import tv.twitch.android.shared.subscriptions.models.web.ChannelInfoModel
import tv.twitch.android.shared.subscriptions.models.web.SubscriptionTier
import tv.twitch.android.util.toHtmlSpanned
import tv.twitch.android.core.strings.R as StringsR

class SubInfoSecondaryViewDelegate(
    context: Context,
    root: View
) : BaseViewDelegate(context, root) {

    private val mContainer: ViewGroup = root.findViewById(R.id.list_container)
    private val mCloseButton: View = root.findViewById(R.id.close_button)

    fun bindTiers(
        channelInfoModel: ChannelInfoModel,
        tiers: List<SubInfoFetcher.TierWithPromo>,
        onBuyButtonClick: (SubscriptionTier) -> Unit,
        onExternalLinkClick: (() -> Unit)?
    ) {
        // Clearing first lets bindTiers run again without stacking a second set of rows under the
        // first.
        mContainer.removeAllViews()

        // Emote count unlocked by the tiers shown so far
        var lastEmoteCount = channelInfoModel.filteredEmotes.size

        tiers.forEachIndexed { index, tierWithPromo ->
            val (tier, promo) = tierWithPromo

            val currentEmoteCount = tier.filteredEmotes.size

            // Tiers with their own emotes get the longer string. Example: a channel with 5 emotes
            // and a tier adding 3 gives (5, 3); a tier adding none gives (5).
            val tierDescription = (if (currentEmoteCount > 0) {
                context.resources.getString(
                    StringsR.string.subscribe_benefits_higher_tier_extra_emotes,
                    lastEmoteCount,
                    currentEmoteCount
                )
            } else {
                context.resources.getString(
                    StringsR.string.subscribe_benefits_higher_tier,
                    lastEmoteCount
                )
            }).toHtmlSpanned()

            // create inflates without attaching the row, so it has to be added to mContainer
            // before binding.
            val ctaViewDelegate = SubInfoTierCtaViewDelegate.create(context = context, parent = mContainer)
            ctaViewDelegate.removeFromParentAndAddTo(mContainer)
            ctaViewDelegate.bindCta(
                title = tier.customName,
                promotionModel = promo,
                onBuyButtonClick = { onBuyButtonClick(tier) },
                description = tierDescription,
                extraEmotes = tier.filteredEmotes,
                shouldShowLegalNotice = index == tiers.lastIndex,
                onTermsOfSaleClicked = onExternalLinkClick
            )

            // Adding after the bind keeps this tier's own emotes out of its description and puts
            // them into the next one. Example: 5, then 8.
            lastEmoteCount += currentEmoteCount
        }
    }

    fun setCloseButtonClickListener(onClick: () -> Unit) {
        mCloseButton.setOnClickListener { onClick.invoke() }
    }

    companion object {
        fun create(
            context: Context,
            parent: ViewGroup?
        ): SubInfoSecondaryViewDelegate {
            // Passing parent with attach set to false gives correct layout params, but the caller
            // still has to attach the view.
            val root = LayoutInflater.from(context).inflate(
                R.layout.sub_tier_info_secondary_panel,
                parent,
                false
            )
            return SubInfoSecondaryViewDelegate(context, root)
        }
    }
}
