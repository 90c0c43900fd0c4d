/*
 * Drives the cheer information panel: a title, subtitle, learn-more link, buy button with promo
 * text, and a list of cheer items filled through CheerAdapterBinder. Each show method first calls
 * clearView, which hides everything and empties the binder, then reveals only its own parts.
 * Counts are formatted by the injected NumberFormat and colored by tier through spans. Whether the
 * list may appear is the shouldShowBitsList flag, set from orientation in onConfigurationChanged
 * and applied by maybeShowBitsListViewDelegate. createHiddenAndAddToContainer inflates the layout
 * into the given container, joins the list to the binder's adapter and returns the delegate
 * hidden.
 */
package tv.twitch.android.shared.bits

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.text.NumberFormat
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.setTextAndVisible
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.shared.bits.cheermote.CheerAdapterBinder
import tv.twitch.android.shared.bits.cheermote.CheermotesHelper
import tv.twitch.android.shared.bits.cheermote.PendingCheerModel
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewDelegateConfig
import tv.twitch.android.shared.ui.elements.list.NoContentConfig

class BitsSpendingInfoViewDelegate(
        context: Context,
        root: View,
        private val bitsListViewDelegate: ContentListViewDelegate,
        private val bitsListAdapterBinder: CheerAdapterBinder,
        private val numberFormat: NumberFormat = NumberFormat.getInstance(),
        private val experience: Experience = Experience.getInstance(),
) : BaseViewDelegate(context, root) {

    private val title: TextView = root.findViewById(R.id.bits_title)
    private val bitsImage: NetworkImageWidget = root.findViewById(R.id.bits_img)
    private val subtitle: TextView = root.findViewById(R.id.bits_subtitle)
    private val learnMore: TextView = root.findViewById(R.id.learn_more)
    private val promoText: TextView = root.findViewById(R.id.promo_text)
    private val bitsButton: TextView = root.findViewById(R.id.bits_button)

    /**
     * Starts false and is set only in onConfigurationChanged, so until that runs every show path
     * keeps the list hidden.
     */
    private var shouldShowBitsList = false

    override fun onConfigurationChanged() {
        val isLandscape = experience.isPhoneAndLandscapeMode(context)
        setBitsImageSize()
        // The list is kept out of phone landscape; in any other configuration it may be shown.
        shouldShowBitsList = !isLandscape
        bitsListViewDelegate.onConfigurationChanged()
        // The flag is reapplied at once when the list holds items, so turning the device updates
        // a list in use.
        if (bitsListAdapterBinder.adapter.itemCount > 0) {
            maybeShowBitsListViewDelegate()
        }
    }

    fun setupOnlyTitleText(spannable: String) {
        val spannableTitle = SpannableString(spannable)
        setupOnlyTitleText(spannableTitle)
    }

    private fun setupOnlyTitleText(title: Spannable) {
        clearView()
        setTextAndVisible(this.title, title)
    }

    fun showDefault(learnMoreClickListener: () -> Unit) {
        clearView()
        setTextAndVisible(subtitle, context.getString(tv.twitch.android.core.strings.R.string.bits_default_title))

        setTextAndVisible(learnMore, context.getString(tv.twitch.android.core.strings.R.string.learn_more))
        learnMore.setOnClickListener {
            learnMoreClickListener()
        }
    }

    fun showValidPendingCheer(pendingCheerModel: PendingCheerModel, helper: CheermotesHelper) {
        clearView()

        val totalBonusBits = pendingCheerModel.getBonusBitsTotal().first
        showCheeringTitle(helper, pendingCheerModel.numBits, totalBonusBits)

        bitsListAdapterBinder.addItems(helper, pendingCheerModel.bitsItems, totalBonusBits)
        // Scrolls to the last position so the most recently added cheer item is in view;
        // showSubmittingPendingCheer skips this step.
        bitsListViewDelegate.scrollToPosition(bitsListAdapterBinder.adapter.itemCount-1)
        maybeShowBitsListViewDelegate()
    }

    fun showBalanceTooLowForCheer(errorMessage: String, pendingCheerBits: Int, highestTierInPendingCheer: Int, helper: CheermotesHelper) {
        val pendingCheerAsStr = numberFormat.format(pendingCheerBits)
        val tierColor = helper.getTierColorForBitsAmount(highestTierInPendingCheer)
        val spannableMessage: SpannableString
        // Coloring is skipped when the helper has no color for the tier or the formatted amount
        // does not appear in the message; the plain text is shown instead.
        if (tierColor == null || !errorMessage.contains(pendingCheerAsStr)) {
            spannableMessage = SpannableString(errorMessage)
        } else {
            // Only the first occurrence is colored. Example: 1500 bits formats as "1,500" in an
            // English locale, so in "You need 1,500 Bits" the span covers those five characters.
            val startIndex = errorMessage.indexOf(pendingCheerAsStr)
            spannableMessage = SpannableString(errorMessage)
            spannableMessage.setSpan(ForegroundColorSpan(tierColor), startIndex, startIndex + pendingCheerAsStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        // This goes through setupOnlyTitleText, which calls clearView, so the list, subtitle and
        // button are hidden and only the title remains.
        setupOnlyTitleText(spannableMessage)
    }

    /**
     * Does not call clearView, and clearView hides the button and promo text, so this must run
     * after the show method it belongs with or the button is hidden again.
     */
    fun bindBuyButton(label: StringResource, showPromo: Boolean, onClickAction: () -> Unit) {
        setTextAndVisible(bitsButton, label.getString(context))
        bitsButton.setOnClickListener { onClickAction() }
        promoText.visibility = if (showPromo) View.VISIBLE else View.GONE
    }

    fun showSubmittingPendingCheer(displayName: String, pendingCheerModel: PendingCheerModel, helper: CheermotesHelper) {
        clearView()

        val totalBonusBits = pendingCheerModel.getBonusBitsTotal().first
        showCheeringTitle(helper, pendingCheerModel.numBits, totalBonusBits)

        bitsListAdapterBinder.addItems(helper, pendingCheerModel.bitsItems, totalBonusBits)
        maybeShowBitsListViewDelegate()

        val bitCountAsStr = numberFormat.format(pendingCheerModel.numBits)
        // The plural form is chosen by the raw numBits, while the number shown is the
        // locale-formatted string, followed by the display name.
        val subtitleText = context.resources.getQuantityString(tv.twitch.android.core.strings.R.plurals.you_are_using_x_bits_plural, pendingCheerModel.numBits, bitCountAsStr, displayName)
        setTextAndVisible(subtitle, subtitleText)
    }

    /**
     * Resets to a blank state: the list and all six views are hidden and the binder's items are
     * removed, so the next show method starts from an empty list.
     */
    fun clearView() {
        bitsListViewDelegate.hide()
        title.visibility = View.GONE
        subtitle.visibility = View.GONE
        bitsImage.visibility = View.GONE
        learnMore.visibility = View.GONE
        promoText.visibility = View.GONE
        bitsButton.visibility = View.GONE
        bitsListAdapterBinder.clear()
    }

    private fun showCheeringTitle(cheermotesHelper: CheermotesHelper, bitsCount: Int, totalBonusBits: Int) {
        val bitsCountAsStr = numberFormat.format(bitsCount)
        val hasBonusBits = totalBonusBits > 0

        val bonusCountAsStr = if (hasBonusBits) {
            numberFormat.format(totalBonusBits)
        } else {
            null
        }

        // Example: 100 bits with 20 bonus gives "100 + 20", and the plural is chosen for 120; with
        // no bonus only "100" is shown and the plural uses 100.
        val summaryBitCount = if (hasBonusBits) {
            "$bitsCountAsStr + $bonusCountAsStr"
        } else {
            bitsCountAsStr
        }

        val titleText = context.resources.getQuantityString(tv.twitch.android.core.strings.R.plurals.cheering_title_total, bitsCount + totalBonusBits, summaryBitCount)
        val spannableTitle = SpannableString(titleText)

        val mainCheerResult = addForegroundColorSpan(cheermotesHelper, spannableTitle, bitsCountAsStr, bitsCount, 0)

        // The bonus search starts at the end of the main count's match, so with 200 bits and 20
        // bonus the "20" inside "200" is passed over and the bonus number itself is colored.
        if (hasBonusBits && bonusCountAsStr != null) {
            addForegroundColorSpan(cheermotesHelper, spannableTitle, bonusCountAsStr, totalBonusBits, mainCheerResult.second)
        }

        setTextAndVisible(title, spannableTitle)
    }

    private fun addForegroundColorSpan(cheermotesHelper: CheermotesHelper,
                                       titleText: Spannable,
                                       bitCount: String,
                                       bitCountInt: Int,
                                       searchFromIndex: Int): Pair<Int, Int> {
        // Falls back to the app's purple color when the helper gives no tier color for this
        // amount.
        val colorInt = cheermotesHelper.getTierColorForBitsAmount(bitCountInt)
                ?: ContextCompat.getColor(context, tv.twitch.android.core.resources.R.color.twitch_purple)
        // Searches from searchFromIndex and returns the match's start and end; the caller uses the
        // end to start the next search after it.
        val startIndex = titleText.indexOf(bitCount, searchFromIndex)
        val endIndex = startIndex + bitCount.length
        titleText.setSpan(ForegroundColorSpan(colorInt), startIndex, startIndex + bitCount.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return startIndex to endIndex
    }

    /**
     * Applies the flag last set by onConfigurationChanged, so show methods follow the current
     * orientation.
     */
    private fun maybeShowBitsListViewDelegate() {
        if (shouldShowBitsList) {
            bitsListViewDelegate.show()
        } else {
            bitsListViewDelegate.hide()
        }
    }

    private fun setBitsImageSize() {
        with (bitsImage) {
            val lp = layoutParams
            // The dimension is read from the current resources on each call, so a configuration
            // change can pick up a different size; the layout params are reassigned so the view
            // lays out again.
            val size = this@BitsSpendingInfoViewDelegate.context.resources.getDimensionPixelSize(tv.twitch.android.core.resources.R.dimen.bits_pending_image_size)
            lp.width = size
            lp.height = size
            layoutParams = lp
        }
    }

    companion object {
        fun createHiddenAndAddToContainer(context: Context, container: ViewGroup): BitsSpendingInfoViewDelegate {
            val inflater = LayoutInflater.from(context)
            val infoViewRoot = inflater.inflate(R.layout.bits_spending_info_view, container, false)

            container.addView(infoViewRoot)

            val recyclerViewContainer: ViewGroup = infoViewRoot.findViewById(R.id.bits_recycler_view_container)
            val listViewDelegate: ContentListViewDelegate = ContentListViewDelegate.createCustom(
                inflater, recyclerViewContainer, ListViewDelegateConfig.cardsInListOnly(context), NoContentConfig.createDefaultConfig(context), R.layout.bits_spending_recycler_view
            )
            recyclerViewContainer.addView(listViewDelegate.contentView)

            // The binder's adapter is set on the list before the delegate is built, so the binder
            // and the list share one adapter.
            val adapterBinder = CheerAdapterBinder.create(context)
            listViewDelegate.setAdapter(adapterBinder.adapter)

            val infoViewDelegate = BitsSpendingInfoViewDelegate(context, infoViewRoot, listViewDelegate, adapterBinder)
            infoViewDelegate.hide()
            return infoViewDelegate
        }
    }

}
