/*
 * Builds one row of the community gift bundle list, showing the bundle's quantity text, price,
 * optional promotion details, a gift icon chosen by quantity, and a tiled background that fades in
 * when the anonymous gift option is selected. The item's view style picks the layout and decides
 * which optional views the view holder looks up. The holder finds its views once in init. After
 * that, onBindDataItem resets and refills them for whichever item is bound, and row clicks go back
 * as GiftRowClicked events through the bound item's dispatcher.
 */
package tv.twitch.android.shared.subscriptions.gift

import android.content.Context
import android.graphics.Shader
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.setTextAndVisible
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.shared.subscriptions.R
import tv.twitch.android.core.resources.R as CoreResourcesR
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.shared.subscriptions.pub.models.CommunityGiftBundleModel
import tv.twitch.android.shared.subscriptions.pub.models.Price
import tv.twitch.android.shared.ui.elements.AnimationUtil
import tv.twitch.android.shared.ui.elements.drawable.TileDrawable

class CommunityGiftRecyclerItem(
    context: Context,
    model: CommunityGiftBundleModel,
    private val eventDispatcher: EventDispatcher<CommunityGiftSubscriptionPresenter.Event.View>,
    private val experience: Experience,
    private val isAnonymousGiftOptionSelected: Boolean,
    private val communityGiftRecyclerItemViewStyle: ViewStyle
) : ModelRecyclerAdapterItem<CommunityGiftBundleModel>(context, model) {

    /**
     * Each style ties a layout to its anonymous background drawable. The alpha, promotion and icon
     * settings default to off, so OVERLAY has no alpha override, no promotion views and no gift
     * icon.
     */
    enum class ViewStyle(
        val getViewHolderResId: Int,
        @DrawableRes val anonymousBackgroundResId: Int,
        val anonymousBackgroundAlpha: Int? = null,
        val hasPromotionsData: Boolean = false,
        val hasGiftImage: Boolean = false
    ) {
        /**
         * 0.2 of the full 255 truncates to 51.
         */
        DEFAULT(
            getViewHolderResId = R.layout.community_gift_recycler_item_view_default,
            anonymousBackgroundResId = R.drawable.bg_anonymous_gift_tile,
            anonymousBackgroundAlpha = (0.2f * 255).toInt(),
            hasPromotionsData = true,
            hasGiftImage = true
        ),
        OVERLAY(
            getViewHolderResId = R.layout.community_gift_recycler_item_view_overlay,
            anonymousBackgroundResId = R.drawable.bg_anonymous_gift_tile_overlay
        )
    }

    override fun getViewHolderResId(): Int = communityGiftRecyclerItemViewStyle.getViewHolderResId
    override fun newViewHolderGenerator(): ViewHolderGenerator = ViewHolderGenerator { root ->
        CommunityGiftViewHolder(root, communityGiftRecyclerItemViewStyle, experience)
    }

    class CommunityGiftViewHolder(
        private val root: View,
        private val viewStyle: ViewStyle,
        private val experience: Experience
    ) : AbstractTwitchRecyclerViewHolder(root) {

        private val titleTextView: TextView = root.findViewById(R.id.bundle_text)
        private val priceButton: TextView = root.findViewById(R.id.purchase_button)
        private val anonymousGiftBackgroundImageView = root.findViewById<ImageView>(R.id.anonymous_gift_background)
        private var onLayoutChangeListener: View.OnLayoutChangeListener? = null

        private var promotionTextView: TextView? = null
        private var promotionOriginalPriceTextView: TextView? = null
        private var iconImageView: ImageView? = null

        init {
            // If the drawable resource resolves to null, null is passed along and the image view
            // is left with no drawable.
            anonymousGiftBackgroundImageView.let { imageView ->
                ContextCompat.getDrawable(root.context, viewStyle.anonymousBackgroundResId)?.let { drawable ->
                    TileDrawable(drawable, Shader.TileMode.REPEAT).apply {
                        // Only styles with an alpha set change the tile's opacity, so OVERLAY
                        // leaves it as it is.
                        viewStyle.anonymousBackgroundAlpha?.let { alpha = it }
                    }
                }.let { tileDrawable ->
                    imageView.setImageDrawable(tileDrawable)
                }

                // Initially hide background
                imageView.alpha = 0f
                // Because the background starts hidden and transparent, each bind's fade in or out
                // decides whether it shows.
                imageView.visibility = View.GONE
            }

            // The item is read when the click happens, not at init, so a recycled holder reports
            // the model it currently shows. If the bound item is of another type, nothing is sent.
            root.setOnClickListener {
                (getBindingDataItem() as? CommunityGiftRecyclerItem)?.let {
                    it.eventDispatcher.pushEvent(
                        CommunityGiftSubscriptionPresenter.Event.View.GiftRowClicked(
                            it.model,
                            StringResource.fromString(it.model.price.displayPrice)
                        )
                    )
                }
            }

            if (viewStyle.hasPromotionsData) {
                promotionTextView = root.findViewById(R.id.bundle_text_promotion)
                promotionOriginalPriceTextView = root.findViewById(R.id.purchase_button_promotion)
            }

            if (viewStyle.hasGiftImage) {
                iconImageView = root.findViewById<ImageView>(R.id.bundle_icon)
                // The icon's visibility depends on the row width, which is only final after
                // layout, so every layout change checks it again. Posting waits until the current
                // layout pass is done.
                setOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
                    view.post {
                        iconImageView?.let {
                            it.visibilityForBoolean(
                                shouldGiftIconBeVisible(view.context, view.width)
                            )
                        }
                    }
                }
            }
        }

        override fun onBindDataItem(item: RecyclerAdapterItem) {
            (item as? CommunityGiftRecyclerItem)?.let {
                val context = root.context
                // A missing quantity counts as 0, which still picks the single-bundle icon. The
                // quantity is used both to choose the plural form and as its format argument.
                val quantity = it.model.displayOffer.quantity ?: 0
                titleTextView.text = context.resources.getQuantityString(
                    StringsR.plurals.community_gift_bundle_text,
                    quantity,
                    quantity
                )
                priceButton.text = it.model.price.displayPrice
                // This clears any promotion highlight that a recycled row kept from its previous
                // item. bindPromotionData sets it again only for promoted prices.
                root.setBackgroundColor(ContextCompat.getColor(context, CoreResourcesR.color.transparent))

                // Any running fade is stopped first, so a previous item's animation can't finish
                // over the new selection state.
                anonymousGiftBackgroundImageView.clearAnimation()
                if (it.isAnonymousGiftOptionSelected) {
                    AnimationUtil.fadeIn(anonymousGiftBackgroundImageView)
                } else {
                    AnimationUtil.fadeOut(anonymousGiftBackgroundImageView)
                }

                if (viewStyle.hasPromotionsData) {
                    bindPromotionData(it.model.price)
                }

                if (viewStyle.hasGiftImage) {
                    bindGiftImage(quantity)
                }
            }
        }

        private fun bindPromotionData(price: Price) {
            val context = root.context

            // Both promotion views are hidden first, so a row reused from a promoted item shows
            // nothing when the new price is not a Price.Promotion.
            promotionTextView?.visibilityForBoolean(false)
            promotionOriginalPriceTextView?.visibilityForBoolean(false)

            if (price is Price.Promotion) {
                promotionTextView?.setTextAndVisible(
                    context.resources.getString(
                        StringsR.string.sub_gift_promotion_text,
                        price.discountPercent
                    )
                )
                promotionOriginalPriceTextView?.setTextAndVisible(
                    context.resources.getString(
                        StringsR.string.sub_gift_promotion_button_text,
                        price.displayPrice
                    )
                )
                itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        CoreResourcesR.color.unread_notification
                    )
                )
            }
        }

        private fun bindGiftImage(quantity: Int) {
            iconImageView?.let {
                val context = root.context
                // The check is also run here because the layout listener only fires after layout.
                // Before the first layout the width is 0, so on a landscape phone the icon stays
                // hidden until the listener runs.
                it.visibilityForBoolean(shouldGiftIconBeVisible(context, root.width))
                it.setImageResource(getBundleIconResId(quantity))
            }
        }

        @DrawableRes
        private fun getBundleIconResId(quantity: Int): Int {
            // The first matching range wins, so boundary values fall in the lower bucket: 3 gives
            // bundle_2, 5 gives bundle_5, 10 gives bundle_10, 25 gives bundle_25, 50 gives
            // bundle_50, and anything above 50 gives bundle_100.
            return when (quantity) {
                in 0..1 -> CoreResourcesR.drawable.ic_gift_bundle_1
                in 2..3 -> CoreResourcesR.drawable.ic_gift_bundle_2
                in 3..5 -> CoreResourcesR.drawable.ic_gift_bundle_5
                in 5..10 -> CoreResourcesR.drawable.ic_gift_bundle_10
                in 10..25 -> CoreResourcesR.drawable.ic_gift_bundle_25
                in 25..50 -> CoreResourcesR.drawable.ic_gift_bundle_50
                else -> CoreResourcesR.drawable.ic_gift_bundle_100
            }
        }

        private fun setOnLayoutChangeListener(listener: View.OnLayoutChangeListener) {
            // The earlier listener is removed first, so this method keeps at most one listener
            // attached.
            onLayoutChangeListener?.let { root.removeOnLayoutChangeListener(it) }
            root.addOnLayoutChangeListener(listener)
            onLayoutChangeListener = listener
        }

        private fun shouldGiftIconBeVisible(context: Context, itemWidth: Int): Boolean {
            // The icon is hidden only on a phone in landscape when the row is narrower than the
            // display height in pixels. For example, with a height of 1080, a 900-pixel row hides
            // it and a 1200-pixel row shows it.
            return !experience.isPhoneAndLandscapeMode(context) || itemWidth >= context.resources.displayMetrics.heightPixels
        }
    }
}
