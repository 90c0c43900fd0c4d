/*
 * Sells bits through Play Billing: it loads the bits product catalog from the API, joins it with
 * Play SKU details, filters and orders the result, and keeps it in a bundle cache that
 * availability checks and bundle lookups read. A purchase first stores a BitsPurchaseEntity in the
 * DAO and only then opens the billing flow. When the presenter calls the verifier registered at
 * construction, the stored entity is looked up by SKU, handed to the purchase processor, and
 * deleted once the status is terminal. Registered callbacks hear of verification start, completion
 * and failure on the main thread, and cleanup resets the callbacks, subscriptions, cache and
 * active game.
 */
package tv.twitch.android.shared.bits.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import java.util.Locale
import java.util.NoSuchElementException
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.models.bits.BitsBalanceModel
import tv.twitch.android.models.bits.BitsBundleModel
import tv.twitch.android.models.bits.BitsProductModel
import tv.twitch.android.models.bits.IapBundleModel
import tv.twitch.android.network.exponentialBackoff
import tv.twitch.android.provider.experiments.helpers.ChevronBitsExperiment
import tv.twitch.android.provider.experiments.helpers.LowerBitsSkuExperiment
import tv.twitch.android.shared.api.pub.bits.BitsApi
import tv.twitch.android.shared.billing.RxBillingClient
import tv.twitch.android.shared.billing.models.PurchaseVerificationStatus
import tv.twitch.android.shared.billing.models.getNormalizedPrice
import tv.twitch.android.shared.billing.purchase.IPurchaseVerifier
import tv.twitch.android.shared.billing.purchase.PurchaseVerificationPresenter
import tv.twitch.android.shared.bits.R
import tv.twitch.android.shared.bits.db.BitsPurchaseDao
import tv.twitch.android.shared.bits.db.BitsPurchaseEntity
import tv.twitch.android.shared.bits.util.getPrice
import tv.twitch.android.shared.subscriptions.CommerceProductType
import tv.twitch.android.shared.subscriptions.CommercePurchaseEventType
import tv.twitch.android.shared.subscriptions.CommercePurchaseTracker
import tv.twitch.android.shared.subscriptions.CommercePurchaseValidationTrackingData
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.addTo
import tv.twitch.android.util.async
import tv.twitch.android.util.then

@Singleton
class BitsIAPManager @Inject constructor(
    private val billingClient: RxBillingClient,
    private val bitsApi: BitsApi,
    purchaseVerificationPresenter: PurchaseVerificationPresenter,
    private val bitsPurchaseDao: BitsPurchaseDao,
    private val lowerBitsSkuExperiment: LowerBitsSkuExperiment,
    private val crashReporterUtil: CrashReporterUtil,
    private val purchaseProcessor: BitsPurchaseProcessorShim,
    private val chevronBitsExperiment: ChevronBitsExperiment,
    private val purchaseTracker: CommercePurchaseTracker
) {
    /**
     * Completion and failure receive the stored entity's priceString and bitsAmount, not values
     * read from the Purchase.
     */
    interface PurchaseCallback {
        fun onPurchaseVerificationStarted()
        fun onPurchaseVerificationCompleted(purchaseValue: String, bitsEarned: Int)
        fun onPurchaseVerificationFailed(purchaseValue: String, bitsEarned: Int)
    }

    /**
     * Passed to the purchase processor with each verification; set by setActiveGame and reset to
     * null by cleanup.
     */
    private var lastActiveGame: String? = null
    /**
     * Holds the fetch and purchase subscriptions; cleanup clears it, which disposes them but lets
     * the same instance accept new ones afterwards.
     */
    private var disposables = CompositeDisposable()
    // Cache of available bits bundles
    private val bitsBundleCache = BitsBundleCache()
    /**
     * Backed by a ConcurrentHashMap so callbacks can be added or removed while a main-thread
     * dispatch is iterating; adding the same callback twice keeps one entry.
     */
    private val callbacks =
        Collections.newSetFromMap<PurchaseCallback>(ConcurrentHashMap<PurchaseCallback, Boolean>())

    /**
     * Given an expected sku, attempt to fetch and verify the corresponding purchase
     */
    private val purchaseVerifier = object : IPurchaseVerifier {
        override fun verify(purchase: Purchase, skuDetails: SkuDetails): Single<PurchaseVerificationStatus> {
            return attemptPurchaseVerification(purchase, skuDetails)
        }
    }

    init {
        // The presenter keeps this verifier from construction on, so verification can run for
        // purchases whose result arrives after the screen that started them is gone.
        purchaseVerificationPresenter.registerVerifier(purchaseVerifier)
    }

    /**
     * Returns a single indicating if billing client can be used to fetch products
     * and that some are available for purchase
     */
    fun isPurchasingAvailable(useCache: Boolean): Single<Boolean> {
        // With useCache true and an initialized cache the answer comes straight from memory;
        // otherwise refresh is !useCache, so useCache false always refetches and useCache true on
        // an empty cache fetches once.
        return if (useCache && bitsBundleCache.isInitialized()) {
            Single.just(bitsBundleCache.hasBundles())
        } else {
            fetchProductsAndSkuDetails(!useCache)
                .then { Single.just(it.isNotEmpty()) }
                .onErrorReturn {
                    crashReporterUtil.logTaggedNonFatalException(
                        LogTag.BITS_IAP_MANAGER,
                        it,
                        R.string.error_fetching_purchase_availability
                    )
                    // Fetch failures are logged and reported as "not available" instead of
                    // reaching the caller.
                    false
                }
        }
    }

    fun fetchBitsBundles(
        successCallback: (List<BitsBundleModel>) -> Unit,
        errorCallback: (Throwable) -> Unit
    ) {
        // refresh is false, so a populated cache is returned without a network call; only a real
        // fetch can fail and be retried up to MAX_RETRIES times.
        async(fetchProductsAndSkuDetails(false).exponentialBackoff(MAX_RETRIES))
            .subscribe(
                { successCallback(it) },
                {
                    crashReporterUtil.logTaggedNonFatalException(
                        LogTag.BITS_IAP_MANAGER,
                        it,
                        R.string.error_fetching_product_catalog
                    )
                    errorCallback(it)
                }
            )
            .addTo(disposables)
    }

    /**
     * Refreshes the product catalog, then fetches the user's bits balance for the channel
     * and hands it to the success callback.
     */
    fun fetchBitsBalanceAndBundles(
        channelId: Int,
        successCallback: (BitsBalanceModel) -> Unit,
        errorCallback: (Throwable) -> Unit
    ) {
        // Fetch the products and simply swallow any error here given we don't need it for the balance
        val fetchedProducts = fetchProductsAndSkuDetails(true).onErrorReturn { emptyList() }
        // The catalog refresh runs first so the cache is current, but its failure becomes an empty
        // list, so only a balance failure reaches the retry and the error callback.
        async(
            fetchedProducts.then { bitsApi.getBitsBalance(channelId) }
                .exponentialBackoff(MAX_RETRIES)
        )
            .subscribe(
                { successCallback(it) },
                {
                    crashReporterUtil.logTaggedNonFatalException(
                        LogTag.BITS_IAP_MANAGER,
                        it,
                        R.string.error_fetching_bits_balance_and_products
                    )
                    errorCallback(it)
                }
            )
            .addTo(disposables)
    }

    /**
     * Sorts by price ascending and takes the first bundle covering the amount; with bundles of 100
     * and 500 bits, an amount of 250 returns the 500 bundle, and an amount above every bundle
     * returns null.
     */
    fun getMinBundleForAmount(amount: Int): IapBundleModel? {
        return bitsBundleCache.getIapBundleList()
            .sortedBy { it.getPrice() }
            .firstOrNull { it.bitsAmount >= amount }
    }

    /**
     * The cache keeps catalog order, so this is the first promo as the catalog lists it.
     */
    fun getPromotion(): IapBundleModel? {
        return bitsBundleCache.getIapBundleList().firstOrNull { it.isPromo }
    }

    fun purchase(activity: Activity, iapBundleModel: IapBundleModel, channelId: Int) {
        val details = iapBundleModel.skuDetails
        // Records what the user is buying, keyed by SKU, so verification can later recover the
        // bits amount, price strings, offer id and channel.
        val bitsPurchaseEntity = BitsPurchaseEntity(
            details.sku,
            iapBundleModel.bitsAmount,
            details.getNormalizedPrice(),
            details.price,
            details.priceCurrencyCode,
            iapBundleModel.product.offerId,
            channelId.toString()
        )

        // The insert must finish before the billing flow launches, so the entity exists before any
        // verification looks it up by SKU. The flow's result is ignored and errors are only
        // logged, so the caller is never told of a failure.
        async(
            bitsPurchaseDao
                .insertPurchase(bitsPurchaseEntity)
                .toSingleDefault(bitsPurchaseEntity)
        )
            .flatMap {
                billingClient.launchBillingFlow(
                    activity,
                    BillingFlowParams.newBuilder()
                        .setSkuDetails(details)
                        .build()
                )
            }
            .subscribe(
                {
                    // Do nothing
                },
                {
                    crashReporterUtil.logTaggedNonFatalException(
                        LogTag.BITS_IAP_MANAGER,
                        it,
                        R.string.error_insert_purchase_or_launch_billing_flow
                    )
                }
            )
            .addTo(disposables)
    }

    fun addPurchaseCallback(callback: PurchaseCallback) {
        callbacks.add(callback)
    }

    fun removePurchaseCallback(callback: PurchaseCallback) {
        callbacks.remove(callback)
    }

    fun setActiveGame(lastActiveGame: String?) {
        this.lastActiveGame = lastActiveGame
    }

    /**
     * Clears every piece of mutable state; callbacks must be added again after this for dispatches
     * to reach anyone.
     */
    fun cleanup() {
        lastActiveGame = null
        callbacks.clear()
        disposables.clear()
        bitsBundleCache.clear()
    }

    private fun fetchProductsAndSkuDetails(refresh: Boolean): Single<List<BitsBundleModel>> {
        // Refetches when the cache was never filled or a refresh is asked for; the cache is
        // written only on success, so a failed fetch leaves the previous bundles in place.
        return if (!bitsBundleCache.isInitialized() || refresh) {
            bitsApi.getBitsBundleCatalog(chevronBitsExperiment.isInChevronBitsExperiment())
                .then { (products) ->
                    mergeProductsWithSkuDetails(
                        products.filter { it.productType == BitsProductModel.ProductType.PURCHASABLE }
                    ).flatMap { iapBundles ->
                        // filter products by current currency, managed experiments, and sort by product order
                        Single.just<List<BitsBundleModel>>(
                            iapBundles.filter {
                                // Drops products disabled by the experiment and products
                                // restricted to other currencies, then restores catalog order: for
                                // catalog [A, B, C] and SKU details returned as C, A, the result
                                // is A, C.
                                isProductOnExperiment(it.product.id) && isAllowedCurrency(it.currency, it.product.restrictedToCurrencies)
                            }
                                .sortedWith(
                                    Comparator { a, b -> products.indexOf(a.product).compareTo(products.indexOf(b.product)) }
                                )
                        )
                    }
                }
                .doOnSuccess { bitsBundleCache.cache(it) }
        } else {
            Single.just(bitsBundleCache.getBundleList())
        }
    }

    private fun mergeProductsWithSkuDetails(products: List<BitsProductModel>): Single<List<IapBundleModel>> {
        // The product id doubles as the Play SKU; products sharing an id collapse to the last one.
        val skuToProducts = products.associateBy { it.id }
        return fetchSkuDetails(skuToProducts.keys.toList())
            .then {
                val skuDetails = it.values
                // An empty SKU response yields no bundles; otherwise SKU details with no matching
                // product are dropped by mapNotNull.
                if (skuDetails.isEmpty()) {
                    Single.just(emptyList())
                } else {
                    Single.just(
                        it.values
                            .mapNotNull {
                                skuToProducts[it.sku]?.let { product ->
                                    IapBundleModel(product, it)
                                }
                            }
                    )
                }
            }
    }

    /**
     * Asks only for one-time in-app SKUs, not subscriptions.
     */
    private fun fetchSkuDetails(skus: List<String>): Single<Map<String, SkuDetails>> {
        return billingClient.fetchSkuDetails(
            SkuDetailsParams.newBuilder()
                .setType(BillingClient.SkuType.INAPP)
                .setSkusList(skus)
                .build()
        )
    }

    private fun attemptPurchaseVerification(
        purchase: Purchase,
        details: SkuDetails
    ): Single<PurchaseVerificationStatus> {
        // An empty Maybe makes flatMapSingle signal NoSuchElementException, which the error
        // handler below turns into PurchaseNotFound.
        return bitsPurchaseDao
            .getPurchaseBySku(purchase.sku)
            .flatMapSingle {
                handlePurchase(purchase, it, details)
            }
            .observeOn(Schedulers.io())
            .flatMap {
                // Deletion happens only for terminal statuses, so a non-terminal result keeps the
                // entity for a later attempt by the same SKU.
                if (it.isTerminal()) {
                    // Delete the purchase after the verification attempted succeeded or failed
                    bitsPurchaseDao.deletePurchaseBySku(purchase.sku).toSingleDefault(it)
                } else {
                    // There may be additional verification attempts needed
                    Single.just(it)
                }
            }
            .onErrorResumeNext {
                // a missing stored purchase maps to PurchaseNotFound, other errors propagate
                if (it is NoSuchElementException) {
                    // Any other error reaches the presenter unchanged, and because the delete step
                    // is skipped the stored entity remains.
                    Single.just(PurchaseVerificationStatus.PurchaseNotFound())
                } else {
                    Single.error(it)
                }
            }
    }

    /**
     * Validation tracking starts each time the verifier runs, before the processor is subscribed.
     */
    private fun handlePurchase(purchase: Purchase, bitsPurchase: BitsPurchaseEntity, skuDetails: SkuDetails): Single<PurchaseVerificationStatus> {
        purchaseTracker.startValidationTracking(
            CommercePurchaseValidationTrackingData(purchase.orderId),
            bitsPurchase.channelId?.toInt(),
            CommerceProductType.Bits
        )
        return purchaseProcessor.processPurchase(purchase, bitsPurchase, skuDetails, lastActiveGame)
            .doOnSubscribe {
                // Dispatched on subscribe, so listeners hear "started" once per verification
                // attempt, including attempts that end non-terminal.
                dispatchOnPurchaseVerificationStarted()
            }
            .doOnSuccess {
                // Only Fulfilled and FatalError notify listeners and track an event; other
                // statuses stay silent.
                if (it is PurchaseVerificationStatus.Fulfilled) {
                    dispatchOnPurchaseVerificationCompleted(bitsPurchase)
                    purchaseTracker.trackValidationEvent(
                        CommercePurchaseEventType.Validation.ValidationSuccess,
                        CommerceProductType.Bits,
                        bitsPurchase.channelId?.toInt()
                    )
                } else if (it is PurchaseVerificationStatus.FatalError) {
                    dispatchOnPurchaseVerificationFailed(bitsPurchase)
                    purchaseTracker.trackValidationEvent(
                        CommercePurchaseEventType.Validation.ValidationFailure,
                        CommerceProductType.Bits,
                        bitsPurchase.channelId?.toInt()
                    )
                }
            }
            .doOnError {
                // The failure is logged and dispatched here, yet the error still travels on to
                // attemptPurchaseVerification.
                crashReporterUtil.logTaggedNonFatalException(
                    LogTag.BITS_IAP_MANAGER,
                    it,
                    R.string.error_consuming_purchase
                )
                dispatchOnPurchaseVerificationFailed(bitsPurchase)
            }
    }

    private fun dispatchOnPurchaseVerificationStarted() {
        // Verification runs on io threads, so each dispatch is posted to the main thread before
        // the callbacks are invoked.
        AndroidSchedulers.mainThread().scheduleDirect {
            callbacks.forEach { it.onPurchaseVerificationStarted() }
        }
    }

    private fun dispatchOnPurchaseVerificationCompleted(bitsPurchaseEntity: BitsPurchaseEntity) {
        AndroidSchedulers.mainThread().scheduleDirect {
            callbacks.forEach {
                it.onPurchaseVerificationCompleted(
                    bitsPurchaseEntity.priceString,
                    bitsPurchaseEntity.bitsAmount
                )
            }
        }
    }

    private fun dispatchOnPurchaseVerificationFailed(bitsPurchaseEntity: BitsPurchaseEntity) {
        AndroidSchedulers.mainThread().scheduleDirect {
            callbacks.forEach {
                it.onPurchaseVerificationFailed(
                    bitsPurchaseEntity.priceString,
                    bitsPurchaseEntity.bitsAmount
                )
            }
        }
    }

    private fun isProductOnExperiment(id: String): Boolean {
        // A product is excluded exactly when the experiment lists its id as disabled.
        return !lowerBitsSkuExperiment.getDisabledBitsProductIds().contains(id)
    }

    private fun isAllowedCurrency(currency: String, allowed: List<String>): Boolean {
        // An empty restriction list allows every currency; otherwise the currency matches an entry
        // written fully upper or lower case, so "USD" or "usd" in the list both accept a currency
        // of "Usd".
        return allowed.isEmpty() || allowed.contains(currency.toUpperCase(Locale.ENGLISH)) || allowed.contains(currency.toLowerCase(Locale.ENGLISH))
    }

    companion object {
        /**
         * Used as the retry limit for the exponential backoff on both bundle and balance fetches.
         */
        private const val MAX_RETRIES = 3
    }
}
