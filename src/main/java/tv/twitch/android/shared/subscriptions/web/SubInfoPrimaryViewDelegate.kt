/*
 * Builds and binds the main subscription info panel. create inflates the layout, builds an emote
 * list delegate and a tier CTA delegate, and moves each one into its container. The constructor
 * then wires the emote adapter into the list. bindChannelInfo pushes channel data into the adapter
 * binder and the CTA, and configuration changes are forwarded to the list delegate.
 */
package tv.twitch.android.shared.subscriptions.web

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.twitch.android.core.adapters.SpanCountStrategy
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.resources.R.dimen
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.shared.subscriptions.R
import tv.twitch.android.shared.subscriptions.models.gifts.PromotionModel
import tv.twitch.android.shared.subscriptions.models.web.ChannelInfoModel
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListOrGridSpacingItemDecoration
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.shared.ui.elements.list.NoContentConfig

/**
 * View Delegate for the main panel of a channel's subscription info. Consists of a close button,
 * a list of the channel's subscriber emotes, and a bottom button cta.
 */
class SubInfoPrimaryViewDelegate(
    context: Context,
    root: View,
    private val mContentListViewDelegate: ContentListViewDelegate,
    private val mCtaViewDelegate: SubInfoTierCtaViewDelegate,
    private val mAdapterBinder: SubEmotesAdapterBinder
) : BaseViewDelegate(context, root) {
    /**
     * This view is looked up once from root, so the inflated layout must contain close_button.
     */
    private val mCloseButton: View = root.findViewById(R.id.close_button)

    init {
        // The adapter is attached once here, and bindChannelInfo then updates content through the
        // binder instead of resetting the adapter.
        mContentListViewDelegate.setAdapter(mAdapterBinder.adapter)
    }

    fun bindChannelInfo(
        channelDisplayName: String,
        channelInfoModel: ChannelInfoModel,
        promotionModel: PromotionModel,
        otherTiersWithPromo: List<SubInfoFetcher.TierWithPromo>?,
        onBuyButtonClick: () -> Unit,
        onSeeMoreButtonClick: (() -> Unit)?,
        onSecondaryButtonClick: (() -> Unit)?
    ) {
        mAdapterBinder.bindChannelInfo(channelDisplayName, channelInfoModel)
        // The primary button always uses the paid subscription label. The secondary button is
        // flagged visible only when a secondary callback is given, and two arguments are passed as
        // null.
        mCtaViewDelegate.bindCta(
            context.getString(string.subscription_paid),
            promotionModel,
            onBuyButtonClick,
            null,
            null,
            onSecondaryButtonClick != null,
            onSecondaryButtonClick
        )
        // The see-more button is shown whenever the tier list is non-null, even when it is empty,
        // as for a single-plan channel. If onSeeMoreButtonClick is null, a tap does nothing.
        otherTiersWithPromo?.let {
            mCtaViewDelegate.bindAndShowSeeMoreButton {
                onSeeMoreButtonClick?.invoke()
            }
        }
    }

    fun setCloseButtonClickListener(onClick: () -> Unit) {
        mCloseButton.setOnClickListener { onClick() }
    }

    override fun onConfigurationChanged() {
        mContentListViewDelegate.onConfigurationChanged()
    }

    companion object {
        fun create(context: Context, parent: ViewGroup?): SubInfoPrimaryViewDelegate {
            val inflater = LayoutInflater.from(context)
            // attachToRoot is false, so the returned root is not added to parent here.
            val root = inflater.inflate(R.layout.sub_tier_info_main_panel, parent, false)
            val listContainer = root.findViewById<ViewGroup>(R.id.list_container)
            val ctaContainer = root.findViewById<ViewGroup>(R.id.cta_container)

            val adapterBinder = SubEmotesAdapterBinder.create(context)
            // Spacing uses the large default margin, and the column count is derived from the
            // maximum emote column width.
            val listConfig = ListViewDelegateConfig.custom(
                ListOrGridSpacingItemDecoration(
                    context,
                    dimen.default_margin_large
                ),
                SpanCountStrategy.MaxItemWidth(dimen.subscriber_emote_palette_column_width)
            )
            val listViewDelegate = ContentListViewDelegate.createCustom(
                inflater,
                listContainer,
                listConfig,
                NoContentConfig.createDefaultConfig(context)
            )

            val ctaViewDelegate = SubInfoTierCtaViewDelegate.create(context, ctaContainer)
            // Each child delegate was created against its container and is then moved into it, so
            // both views end up inside the inflated panel.
            listViewDelegate.removeFromParentAndAddTo(listContainer)
            ctaViewDelegate.removeFromParentAndAddTo(ctaContainer)

            return SubInfoPrimaryViewDelegate(context, root, listViewDelegate, ctaViewDelegate, adapterBinder)
        }
    }
}
