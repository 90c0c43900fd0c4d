/*
 * Shows one in-app bits bundle as a recycler row: a title with the bits amount, the price on the
 * buy button, an optional new label, promo text, a discount and a row of cheermote images. The
 * item supplies the layout id and a generator that builds BitsBundleViewHolder from the inflated
 * view. The holder looks up its views once and fills them on each bind from the item's
 * IapBundleViewModel. Taps on the buy button go back through the model's clickListener.
 */
package tv.twitch.android.shared.bits.billing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.strings.R as StringR
import tv.twitch.android.shared.bits.R as BitsR
import tv.twitch.android.shared.bits.models.IapBundleViewModel
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class BitsBundleRecyclerItem(
    private val model: IapBundleViewModel
) : RecyclerAdapterItem {

    class BitsBundleViewHolder(private val root: View) : AbstractTwitchRecyclerViewHolder(root) {

        private val title: TextView = root.findViewById(BitsR.id.bits_bundle_title)
        private val newLabel: TextView = root.findViewById(BitsR.id.bits_bundle_new)
        private val buyButton: TextView = root.findViewById(BitsR.id.bits_bundle_buy_button)
        private val cheermoteContainer: ViewGroup = root.findViewById(BitsR.id.cheermote_container)
        private var promoText: TextView = root.findViewById(BitsR.id.bits_bundle_promo_text)
        private var discountText: TextView = root.findViewById(BitsR.id.bits_bundle_discount_text)

        /**
         * The padding is read once per holder and reapplied on every bind.
         */
        private val cellPadding: Int = itemView.context.resources.getDimensionPixelSize(R.dimen.default_margin_large)

        init {
            // The listener is set once but looks up the bound item when the tap happens, so a
            // recycled holder reports the model it now shows. If no BitsBundleRecyclerItem is
            // bound, the tap does nothing.
            buyButton.setOnClickListener {
                (getBindingDataItem() as? BitsBundleRecyclerItem)?.run {
                    model.clickListener.invoke(model)
                }
            }
        }

        /**
         * Items of any other type are ignored, which leaves the views showing whatever they held
         * before.
         */
        override fun onBindDataItem(item: RecyclerAdapterItem) {
            (item as? BitsBundleRecyclerItem)?.run {
                val context = itemView.context
                title.text = context.getString(StringR.string.bits_amount, model.bundleModel.product.bitsAmount)

                newLabel.visibility = if (model.isNewLabelEnabled) View.VISIBLE else View.GONE

                buyButton.text = model.bundleModel.priceString

                promoText.text = model.bundleModel.product.localizedTitle
                // Visibility follows the text just set, so a null or blank localizedTitle hides
                // the promo line.
                val shouldShowPromo = promoText.text.isNullOrBlank().not()
                promoText.visibility = if (shouldShowPromo) View.VISIBLE else View.GONE

                // clear existing cheermotes on recycle
                cheermoteContainer.removeAllViews()
                // Each URL gets its own square image sized by bits_bundle_cheermote_size. An empty
                // list leaves the container empty after the clear above.
                model.cheermoteImageUrls.forEach { imageUrl ->
                    val image = NetworkImageWidget(context).apply {
                        val cellSize = context.resources.getDimensionPixelSize(R.dimen.bits_bundle_cheermote_size)
                        layoutParams = ViewGroup.LayoutParams(cellSize, cellSize)
                        setImageURL(imageUrl)
                    }

                    cheermoteContainer.addView(image)
                }

                // Zero or negative discounts hide the label. The factory returns these when the
                // bundle is no better value than the base bundle or when no base bundle is given.
                if (model.discountPercent > 0) {
                    discountText.visibility = View.VISIBLE
                    discountText.text = context.getString(StringR.string.bits_discount, model.discountPercent)
                } else {
                    discountText.visibility = View.GONE
                }

                // padding
                itemView.setPadding(cellPadding, cellPadding, cellPadding, cellPadding)
            }
        }
    }

    override fun getViewHolderResId(): Int {
        return BitsR.layout.bits_bundle_item
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { viewRoot ->
            BitsBundleViewHolder(
                viewRoot
            )
        }
    }
}
