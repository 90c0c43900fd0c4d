/*
 * Binds a user's bits balance and badge progress into an existing info panel layout.
 * bindAndShowBalance fills the balance line and its icon, while bindAndShowBadgeInfo resets the
 * badge views and then shows the text, the current badge and the next badge with a proportional
 * overlay when the model provides them. clearView empties and hides these views, and create
 * locates the panel container inside a parent view.
 */
package tv.twitch.android.shared.bits.infopanel

import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import java.text.NumberFormat
import tv.twitch.android.app.core.setTextAndVisible
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.models.bits.BitsBalanceModel
import tv.twitch.android.shared.bits.R
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.util.NumberFormatUtil
import tv.twitch.android.core.strings.R as StringsR

class BitsBalanceViewDelegate(
    context: Context,
    root: View,
    private val numberFormat: NumberFormat = NumberFormat.getInstance()
) : BaseViewDelegate(context, root) {

    private val balanceText = root.findViewById<TextView>(R.id.balance)
    private val badgeText = root.findViewById<TextView>(R.id.badge_text)
    private val balanceImage = root.findViewById<NetworkImageWidget>(R.id.balance_img)
    private val curBadgeImage = root.findViewById<NetworkImageWidget>(R.id.cur_badge)
    private val nextBadgeImage = root.findViewById<NetworkImageWidget>(R.id.next_badge)
    private val nextBadgeWrapper = root.findViewById<View>(R.id.next_badge_wrapper)
    private val badgeDistanceOverlay = root.findViewById<View>(R.id.badge_distance)

    fun bindAndShowBalance(bitsBalance: Int, bitsImageUrl: String?) {
        // The formatted count is put into the string resource and the result is parsed as HTML, so
        // markup in the resource renders as styled text.
        balanceText.setTextAndVisible(Html.fromHtml(context.getString(
            StringsR.string.your_bits,
            numberFormat.format(
                bitsBalance
            )
        )))
        bitsImageUrl?.let {
            balanceImage.setImageURL(
                bitsImageUrl
            )
        }
        // With a null URL the icon is only hidden, not cleared, so the earlier image stays loaded.
        balanceImage.visibility = bitsImageUrl?.let { View.VISIBLE } ?: View.GONE
    }

    fun bindAndShowBadgeInfo(bitsBalanceModel: BitsBalanceModel) {
        // Hiding everything first keeps a model without URLs from leaving views shown by an
        // earlier call.
        badgeText.visibility = View.GONE
        curBadgeImage.visibility = View.GONE
        nextBadgeImage.visibility = View.GONE
        badgeDistanceOverlay.visibility = View.GONE

        // A distance of zero or less leaves the whole badge section hidden.
        if (bitsBalanceModel.distanceToNextBadge <= 0) return

        val totalBitsLeftText = bitsBalanceModel.distanceToNextBadge
        // The plural form is chosen from the exact count, while the displayed number is its
        // localized abbreviation.
        val leftText = context.resources.getQuantityString(
            StringsR.plurals.x_bits_to_badge_plural,
            totalBitsLeftText,
            NumberFormatUtil.api24PlusLocalizedAbbreviation(totalBitsLeftText.toLong())
        )
        badgeText.setTextAndVisible(leftText)
        bitsBalanceModel.currentBadgeImageUrl?.let {
            curBadgeImage.visibility = View.VISIBLE
            curBadgeImage.setImageURL(it)
        }
        bitsBalanceModel.nextBadgeImageUrl?.let {
            nextBadgeImage.visibility = View.VISIBLE
            badgeDistanceOverlay.visibility = View.VISIBLE
            nextBadgeImage.setImageURL(it)

            // These values come from the wrapper's last layout, so they are 0 if it has not been
            // laid out yet.
            val width = nextBadgeWrapper.width
            val height = nextBadgeWrapper.height

            // The overlay covers the remaining distance, anchored to the right
            val layoutParams = FrameLayout.LayoutParams(
                (width * bitsBalanceModel.percentDistance).toInt(),
                height
            )
            layoutParams.gravity = Gravity.RIGHT
            badgeDistanceOverlay.layoutParams = layoutParams
        }
    }

    fun clearView() {
        balanceText.text = null
        badgeText.text = null
        balanceImage.setImageURL(null)
        balanceText.visibility = View.GONE
        badgeText.visibility = View.GONE
        curBadgeImage.visibility = View.GONE
        nextBadgeImage.visibility = View.GONE
        badgeDistanceOverlay.visibility = View.GONE
    }

    companion object {
        /**
         * The delegate's root is the current_bits_container found inside parent, not parent
         * itself.
         */
        fun create(context: Context, parent: View) =
            BitsBalanceViewDelegate(
                context,
                parent.findViewById(R.id.current_bits_container)
            )
    }
}
