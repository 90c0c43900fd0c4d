/*
 * Runs the Bits store screen. loadBundles starts commerce session tracking, shows progress while
 * BitsIAPManager fetches bundles, then binds view models to the adapter or shows an error.
 * Choosing a bundle first asks the postal code presenter whether to prompt, and the purchase flow
 * starts whatever that source emits, completes or fails with. A purchase callback, registered at
 * construction and removed in onDestroy, closes the screen when verification completes, or when it
 * starts if this presenter began the flow, and each verification outcome clears
 * purchaseFlowStarted. attachViewDelegate must run before loadBundles, setOnCloseListener,
 * onConfigurationChanged or getViewDelegate, since they all use the lateinit view delegate.
 */
package tv.twitch.android.shared.bits.billing

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.bits.BitsBundleModel
import tv.twitch.android.models.bits.IapBundleModel
import tv.twitch.android.models.commerce.BitsPurchaseScreen
import tv.twitch.android.provider.experiments.helpers.LowerBitsSkuExperiment
import tv.twitch.android.shared.billing.postalcodecapture.PostalCodeCapturePresenter
import tv.twitch.android.shared.bits.BitsPurchaseViewDelegate
import tv.twitch.android.shared.bits.BitsTracker
import tv.twitch.android.shared.bits.models.IapBundleViewModel
import tv.twitch.android.shared.subscriptions.CommerceProductType
import tv.twitch.android.shared.subscriptions.CommercePurchaseTracker
import tv.twitch.android.shared.subscriptions.CommercePurchaseTrackingData
import tv.twitch.android.shared.subscriptions.CommerceSessionTrackingData

class BitsPurchasePresenter @Inject constructor(
    private val mActivity: FragmentActivity,
    private val iapManager: BitsIAPManager,
    private val mAdapterBinder: BitsPurchaseAdapterBinder,
    private val mBitsTracker: BitsTracker,
    private val lowerBitsSkuExperiment: LowerBitsSkuExperiment,
    private val bitsIAPBundleViewModelFactory: BitsIapBundleViewModelFactory,
    private val postalCodeCapturePresenter: PostalCodeCapturePresenter,
    private val purchaseTracker: CommercePurchaseTracker
) : BasePresenter() {

    @Suppress("ComplexCondition")
    private val purchaseCallback = object: BitsIAPManager.PurchaseCallback {
        override fun onPurchaseVerificationStarted() {
            // If this presenter started the purchase flow, close the window
            if (purchaseFlowStarted) {
                onCloseListener?.invoke()
            }
            purchaseFlowStarted = false
        }

        // Closes the screen on success whether or not this presenter started the flow, unlike the
        // started event.
        override fun onPurchaseVerificationCompleted(price: String, bitsAmount: Int) {
            onCloseListener?.invoke()
            purchaseFlowStarted = false
        }

        // The screen stays open on failure; only the flag is reset, so a later verification start
        // won't close it.
        override fun onPurchaseVerificationFailed(price: String, bitsAmount: Int) {
            purchaseFlowStarted = false
        }
    }

    /**
     * Set by attachViewDelegate; any member that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewDelegate: BitsPurchaseViewDelegate
    /**
     * Null until setOnCloseListener is called, in which case the purchase callbacks only reset the
     * flag.
     */
    private var onCloseListener: (() -> Unit)? = null
    /**
     * True from startPurchaseFlow until the next verification callback of any kind.
     */
    private var purchaseFlowStarted = false

    init {
        // Removed again in onDestroy so the manager stops calling into a destroyed presenter.
        iapManager.addPurchaseCallback(purchaseCallback)
    }

    fun attachViewDelegate(viewDelegate: BitsPurchaseViewDelegate) {
        mViewDelegate = viewDelegate
        mViewDelegate.setAdapter(mAdapterBinder.adapter)

        // The subscription ends when the view detaches; only BackPressed is handled, ending the
        // Bits session that loadBundles started.
        directSubscribe(viewDelegate.eventObserver(), DisposeOn.VIEW_DETACHED) { event ->
            if (event == BitsPurchaseViewDelegate.ViewEvent.BackPressed) {
                purchaseTracker.stopSessionTracking(CommercePurchaseTracker.ProductGroup.Bits)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        iapManager.removePurchaseCallback(purchaseCallback)
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        mViewDelegate.onConfigurationChanged()
    }

    /**
     * Session tracking and the click event are sent before the fetch, so they are recorded even
     * when loading fails.
     */
    fun loadBundles(channelId: Int, buttonText: StringResource, sourceScreen: BitsPurchaseScreen) {
        startSessionTracking(sourceScreen, channelId, buttonText)
        mBitsTracker.trackBuyBitsButtonClicked(channelId)

        mViewDelegate.showProgress()

        iapManager.fetchBitsBundles({ bitsBundles ->
            mViewDelegate.hideProgress()
            bindBundles(channelId, bitsBundles)
            // Checked after binding so the empty state reflects the list just bound.
            mViewDelegate.setNoResultsVisible(mAdapterBinder.isEmpty())
            mBitsTracker.trackBitsBundlesView(channelId)
            purchaseTracker.trackProductLoadedEvent(CommerceProductType.Bits)
        }, { throwable ->
            mViewDelegate.hideProgress()
            // Binding an empty list clears bundles left from an earlier load before the error is
            // shown.
            bindBundles(channelId, listOf())
            mViewDelegate.showError()
            purchaseTracker.trackProductLoadErrorEvent(CommerceProductType.Bits, throwable.localizedMessage)
        })
    }

    fun setOnCloseListener(listener: (() -> Unit)) {
        onCloseListener = listener
        // The same listener serves the close button and the purchase callbacks.
        mViewDelegate.setCloseButtonClickListener(listener)
    }

    fun getViewDelegate(): BaseViewDelegate {
        return mViewDelegate
    }

    private fun bindBundles(channelId: Int, bitsBundles: List<BitsBundleModel>) {
        // Entries that are not IapBundleModel pass this filter, but the map below throws on them,
        // so every element must be an IapBundleModel.
        val nonPromoBundles = bitsBundles.filter { bundleModel ->
            val bundle = bundleModel as? IapBundleModel
            bundle == null || !bundle.isPromo
        }
        // The first non-promo bundle becomes baseBundle for every view model; for [promo A, B, C]
        // it is B, and it is null when no non-promo bundle remains.
        val bestValueBundle: IapBundleModel? = nonPromoBundles.firstOrNull() as? IapBundleModel

        val bundleViewModels: List<IapBundleViewModel> = bitsBundles.map { bundle ->
            val iapBundle = bundle as? IapBundleModel ?: throw NoWhenBranchMatchedException()

            // The trailing lambda receives the bundle view model and is what starts a purchase for
            // that bundle.
            bitsIAPBundleViewModelFactory.create(
                channelId = channelId,
                iapBundle = iapBundle,
                baseBundle = bestValueBundle,
                isNewLabelEnabled = lowerBitsSkuExperiment.isNewLabelEnabled(bundle.product.id)
            ) { bundleViewModel ->

                val maybeShowPostalCode =
                    postalCodeCapturePresenter.maybeShowPostalCodePrompt(CommerceProductType.Bits)

                // Success, completion and error all lead to startPurchaseFlow, so the postal code
                // prompt only has to finish first and can never block the purchase.
                directSubscribe(maybeShowPostalCode, onSuccess = {
                    startPurchaseFlow(channelId, bundleViewModel.bundleModel)
                }, onComplete = {
                    startPurchaseFlow(channelId, bundleViewModel.bundleModel)
                }, onError = {
                    startPurchaseFlow(channelId, bundleViewModel.bundleModel)
                })
            }
        }
        mAdapterBinder.bindBundles(bundleViewModels)
    }

    private fun startPurchaseFlow(channelId: Int, bundleModel: IapBundleModel) {
        // Set before purchase() so a verification-started callback arriving during that call
        // already sees it.
        purchaseFlowStarted = true
        iapManager.purchase(mActivity, bundleModel, channelId)
        // Purchase tracking begins only after the purchase call returns.
        startPurchaseTracking(bundleModel)
        mBitsTracker.trackBuyBitsSingleBundleButtonClicked(
            channelId,
            bundleModel.bitsAmount.toString(),
            bundleModel.priceString
        )
    }

    /**
     * The storeName parameter is sent as the session's button text.
     */
    private fun startSessionTracking(sourceScreen: BitsPurchaseScreen, channelId: Int, storeName: StringResource) {
        purchaseTracker.startSessionTracking(
            CommerceSessionTrackingData(
                source = sourceScreen,
                productType = CommerceProductType.Bits,
                channelId = channelId
            ),
            buttonText = storeName
        )
    }

    /**
     * The bundle's display price string doubles as the tracked button text, and rawPrice is
     * converted to a string while normalizedPrice is passed as is.
     */
    private fun startPurchaseTracking(bundleModel: IapBundleModel) {
        purchaseTracker.startPurchaseTracking(
            CommercePurchaseTrackingData(
                productId = bundleModel.product.id,
                quantity = bundleModel.bitsAmount,
                currencyCode = bundleModel.currency,
                rawPrice = bundleModel.rawPrice.toString(),
                normalizedPrice = bundleModel.normalizedPrice,
                displayPrice = bundleModel.priceString
            ),
            productType = CommerceProductType.Bits,
            chargeIntervalMonth = null,
            buttonText = StringResource.fromString(bundleModel.priceString)
        )
    }
}
