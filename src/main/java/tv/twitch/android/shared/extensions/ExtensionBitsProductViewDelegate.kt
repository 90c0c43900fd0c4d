/*
 * Inflates and fills a card for an extension item bought with bits, showing its label, the
 * extension name, the bits price and an optional icon loaded from a URL. Callers build it through
 * create, then call bind with each payload.
 */
package tv.twitch.android.shared.extensions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.models.extensions.UseBitsModalOptions
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class ExtensionBitsProductViewDelegate(context: Context, view: View) : BaseViewDelegate(context, view) {

    companion object {
        /**
         * Inflates with attachToRoot false, so rootView only supplies layout params and the caller
         * must add the view itself; rootView defaults to null.
         */
        fun create(context: Context, rootView: ViewGroup? = null): ExtensionBitsProductViewDelegate {
            val view = LayoutInflater.from(context).inflate(R.layout.extension_bits_product, rootView, false)
            return ExtensionBitsProductViewDelegate(context, view)
        }
    }

    private val productTitle: TextView = view.findViewById(R.id.product_title)
    private val extensionTitle: TextView = view.findViewById(R.id.extension_title)
    private val bitsIcon: NetworkImageWidget = view.findViewById(R.id.bits_icon)
    private val priceAmount: TextView = view.findViewById(R.id.price_amount)

    /**
     * When bitsIconUrl is null the icon is left untouched, so a rebound view keeps any icon from
     * an earlier bind; bitsRequired is shown through toString with no formatting.
     */
    fun bind(model: UseBitsModalOptions.Payload, bitsIconUrl: String?) {
        productTitle.text = model.extensionItemLabel
        extensionTitle.text = model.extensionName
        priceAmount.text = model.bitsRequired.toString()
        bitsIconUrl?.let {
            bitsIcon.setImageURL(it)
        }
    }
}
