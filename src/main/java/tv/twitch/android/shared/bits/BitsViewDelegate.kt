/*
 * Runs the pending-cheer panel that appears while a user composes a Bits cheer. It inflates the
 * panel into a host container and owns a balance view plus three info panels (spending, promo and
 * campaign) that share one container. Each public show method passes a setup lambda to
 * showInfoViewDelegate, which binds data into the chosen panel, shows it and hides the other two.
 * A countdown progress bar, passed in from outside, is started, cancelled and hidden from here.
 * The optional listener is told when the transaction warning starts and when the panel's
 * visibility changes.
 */
package tv.twitch.android.shared.bits

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast

import com.google.android.material.snackbar.Snackbar

import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.setMaxLines
import tv.twitch.android.app.core.setupDefaultColors
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.resources.R as CoreResourcesR
import tv.twitch.android.core.strings.R as CoreStringsR
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.bits.BitsBalanceModel
import tv.twitch.android.models.bits.CheermoteAnimationType
import tv.twitch.android.models.bits.CheermoteCampaign
import tv.twitch.android.models.bits.IapBundleModel
import tv.twitch.android.shared.bits.cheermote.CheermotesHelper
import tv.twitch.android.shared.bits.cheermote.PendingCheerModel
import tv.twitch.android.shared.bits.infopanel.BitsBalanceViewDelegate
import tv.twitch.android.shared.bits.infopanel.BitsCampaignInfoViewDelegate
import tv.twitch.android.shared.bits.infopanel.BitsPromoInfoViewDelegate
import tv.twitch.android.shared.ui.elements.progress.CountdownProgressBarWidget
import tv.twitch.android.util.inflateWithBackgroundColor

/**
 * The primary constructor takes an already inflated root. The secondary constructor inflates the
 * layout itself.
 */
class BitsViewDelegate(
    context: Context,
    root: View,
    private val spendBitsWarningProgressBar: CountdownProgressBarWidget,
    private val experience: Experience = Experience.getInstance()
) : BaseViewDelegate(context, root) {

    interface BitsViewListener {
        fun showBitsTransactionWarning()
        fun bitsVisibilityListener(visible: Boolean)
    }

    /**
     * Builds the delegate through the secondary constructor, so each call inflates a new
     * pending-spend layout into the container.
     */
    class Factory(private val context: Context, private val container: ViewGroup, private val spendBitsWarningProgressBar: CountdownProgressBarWidget) {
        fun createViewDelegate(): BitsViewDelegate {
            return BitsViewDelegate(context, container, spendBitsWarningProgressBar)
        }
    }

    companion object

    /**
     * All listener calls use ?., so nothing is reported while this is null.
     */
    var bitsViewListener: BitsViewListener? = null

    private val loadingIndicator: ProgressBar = root.findViewById(R.id.loading_indicator)

    private val bitsInfoViewDelegateContainer: ViewGroup = root.findViewById(R.id.bits_info_panel_container)
    private val bitsBalanceViewDelegate = BitsBalanceViewDelegate.create(context, root)
    /**
     * The promo and campaign panels are created and added to the container on first access. That
     * access comes from any show call, from hideAllBitsInfoViewDelegates or from
     * onConfigurationChanged, because each of these touches all three panels.
     */
    private val promoInfoViewDelegate by lazy { BitsPromoInfoViewDelegate.createHiddenAndAddToContainer(context, bitsInfoViewDelegateContainer) }
    private val campaignInfoViewDelegate by lazy { BitsCampaignInfoViewDelegate.createHiddenAndAddToContainer(context, bitsInfoViewDelegateContainer) }
    /**
     * Created eagerly, unlike the promo and campaign panels, so the init block below can use it.
     */
    private val spendingInfoViewDelegate = BitsSpendingInfoViewDelegate.createHiddenAndAddToContainer(context, bitsInfoViewDelegateContainer)

    /**
     * Init blocks run after the property initializers above them, so spendingInfoViewDelegate
     * already exists here.
     */
    init {
        spendingInfoViewDelegate.onConfigurationChanged()
    }

    /**
     * Inflates pending_spend_bits_widget into the container with a transparent background colour,
     * then hands the result to the primary constructor as root.
     */
    constructor(context: Context, container: ViewGroup, spendBitsWarningProgressBar: CountdownProgressBarWidget) : this(
            context,
            LayoutInflater.from(context).inflateWithBackgroundColor(
                    R.layout.pending_spend_bits_widget,
                    container,
                    true,
                    CoreResourcesR.color.transparent_background),
            spendBitsWarningProgressBar
    )

    /**
     * Touching the lazy promo and campaign panels here creates them if they do not exist yet.
     */
    override fun onConfigurationChanged() {
        spendingInfoViewDelegate.onConfigurationChanged()
        promoInfoViewDelegate.onConfigurationChanged()
        campaignInfoViewDelegate.onConfigurationChanged()
    }

    /**
     * All info panels are hidden whether isVisible is true or false. After the panel is shown
     * again, none of them appears until a show method runs.
     */
    fun setPendingSpendBitsVisible(isVisible: Boolean) {
        setVisible(isVisible)
        bitsViewListener?.bitsVisibilityListener(isVisible)
        hideAllBitsInfoViewDelegates()
    }

    fun showBitsErrorToast() {
        Toast.makeText(context, CoreStringsR.string.network_error, Toast.LENGTH_SHORT).show()
    }

    /**
     * True selects the generic send-cheer error; false selects the message saying the cheer is
     * pending AutoMod review.
     */
    fun showPendingCheerFailureSnackbar(hasUnknownError: Boolean) {
        val message = if (hasUnknownError) CoreStringsR.string.send_cheer_error else CoreStringsR.string.auto_mod_cheer_pending
        val autoShown =
                Snackbar.make(contentView, message, Snackbar.LENGTH_SHORT).apply {
                    setupDefaultColors()
                    setMaxLines(3)
                }
        autoShown.show()
    }

    fun warnUserOfTransaction(channelDisplayName: String, chatBitsList: PendingCheerModel, cheermotesHelper: CheermotesHelper) {
        // The listener is notified before the spending panel is bound and made visible.
        bitsViewListener?.showBitsTransactionWarning()
        showSpendingInfoViewDelegate { it.showSubmittingPendingCheer(channelDisplayName, chatBitsList, cheermotesHelper) }
    }

    fun showPromotion(iapBundleModel: IapBundleModel, learnMoreClickListener: () -> Unit, buyButtonClickAction: (StringResource?) -> Unit) {
        showPromoInfoViewDelegate {
            it.bindPromotion(iapBundleModel, learnMoreClickListener, buyButtonClickAction, experience.isLandscapeMode(it.context))
        }
    }

    /**
     * The bottom-sheet delegate is built on every call, before any tap. The info view's click
     * handler then hands that same instance to bottomSheetRequestedListener. Only the first
     * element of the helper's pair is used, for both views.
     */
    fun showCampaign(prefix: String, campaign: CheermoteCampaign, cheermotesHelper: CheermotesHelper, bottomSheetRequestedListener: (BaseViewDelegate) -> Unit) {
        val bitsThumbnailUrlAndColor = cheermotesHelper.getBitsThumbnailUrlAndColor(prefix, context)

        val bottomSheetViewDelegate = BitsCampaignInfoViewDelegate.createForBottomSheet(campaign, bitsThumbnailUrlAndColor.first, context)

        showCampaignViewDelegate { viewDelegate ->
            viewDelegate.bindForInfoView(campaign, bitsThumbnailUrlAndColor.first,
                    experience.isPhoneAndLandscapeMode(viewDelegate.context)) {
                bottomSheetRequestedListener(bottomSheetViewDelegate)
            }
        }
    }

    /**
     * Showing the indicator clears and hides the balance view. Hiding the indicator does not bring
     * the balance back; showBalance must be called again for that.
     */
    fun setLoadingIndicatorVisible(isVisible: Boolean) {
        if (isVisible) {
            clearView()
        }
        loadingIndicator.visibilityForBoolean(isVisible)
    }

    fun showBalance(balance: Int, helper: CheermotesHelper) {
        // The logo URL comes from the helper for the static "cheer" image and is bound together
        // with the balance before the balance view is shown.
        val logoUrl = helper.getBitsImageUrl("cheer", 100, CheermoteAnimationType.Static, context)
        bitsBalanceViewDelegate.bindAndShowBalance(balance, logoUrl)
        bitsBalanceViewDelegate.show()
    }

    fun setBadgeInfo(bitsBalanceModel: BitsBalanceModel) {
        bitsBalanceViewDelegate.bindAndShowBadgeInfo(bitsBalanceModel)
    }

    /**
     * Binding the buy button also makes the spending panel the only visible info panel.
     */
    fun bindBuyButton(label: StringResource, isPromo: Boolean, onClickAction: () -> Unit) {
        showSpendingInfoViewDelegate { it.bindBuyButton(label, isPromo, onClickAction) }
    }

    fun showValidPendingCheer(chatBitsList: PendingCheerModel, helper: CheermotesHelper) {
        showSpendingInfoViewDelegate { it.showValidPendingCheer(chatBitsList, helper) }
    }

    fun showBalanceTooLowForCheer(errorMessage: String, numBitsNeededToCheer: Int, numBitsPendingCheer: Int, helper: CheermotesHelper) {
        showSpendingInfoViewDelegate { it.showBalanceTooLowForCheer(errorMessage, numBitsNeededToCheer, numBitsPendingCheer, helper) }
    }

    /**
     * Reuses the spending panel with only its title text set to the error string.
     */
    fun showErrorMessage(error: String) {
        showSpendingInfoViewDelegate { it.setupOnlyTitleText(error) }
    }

    fun showDefault(learnMoreClickListener: () -> Unit) {
        showSpendingInfoViewDelegate { it.showDefault(learnMoreClickListener) }
    }

    /**
     * cancel is called only while the bar reports it is executing, so repeated calls do nothing
     * once it has stopped.
     */
    fun cancelSpendBitsWarning() {
        if (spendBitsWarningProgressBar.isExecuting()) {
            spendBitsWarningProgressBar.cancel()
        }
    }

    /**
     * The bar is made visible before start, so the countdown is on screen from its first tick. The
     * two true flags are passed to the widget unchanged.
     */
    fun startBitsTimer(duration: Int, interval: Int, listener: CountdownProgressBarWidget.Listener) {
        spendBitsWarningProgressBar.visibility = View.VISIBLE
        spendBitsWarningProgressBar.start(duration, interval, true, true, listener)
    }

    /**
     * Only sets the visibility to GONE and does not call cancel; use cancelSpendBitsWarning for
     * that.
     */
    fun hideBitsTimer() {
        spendBitsWarningProgressBar.visibility = View.GONE
    }

    fun isRunningBitsTimer(): Boolean {
        return spendBitsWarningProgressBar.isExecuting()
    }

    /**
     * Clears the balance view's bound data and hides it. The info panels are left as they are.
     */
    private fun clearView() {
        bitsBalanceViewDelegate.clearView()
        bitsBalanceViewDelegate.hide()
    }

    private fun hideAllBitsInfoViewDelegates() {
        listOf(campaignInfoViewDelegate, promoInfoViewDelegate, spendingInfoViewDelegate).forEach(BaseViewDelegate::hide)
    }

    private fun showCampaignViewDelegate(setup: (BitsCampaignInfoViewDelegate) -> Unit) {
        showInfoViewDelegate(campaignInfoViewDelegate, setup)
    }

    private fun showPromoInfoViewDelegate(setup: (BitsPromoInfoViewDelegate) -> Unit) {
        showInfoViewDelegate(promoInfoViewDelegate, setup)
    }

    private fun showSpendingInfoViewDelegate(setup: (BitsSpendingInfoViewDelegate) -> Unit) {
        showInfoViewDelegate(spendingInfoViewDelegate, setup)
    }

    /**
     * setup runs before any visibility change, so the panel is bound before it appears. Panels are
     * matched with ==. For example, showPromotion binds the promo panel, shows it and hides the
     * campaign and spending panels.
     */
    private fun <T : BaseViewDelegate> showInfoViewDelegate(visibleDelegate: T, setup: (T) -> Unit) {
        setup(visibleDelegate)

        listOf(campaignInfoViewDelegate, promoInfoViewDelegate,
                spendingInfoViewDelegate).forEach {
            if (it == visibleDelegate) {
                it.show()
            } else {
                it.hide()
            }
        }
    }
}
