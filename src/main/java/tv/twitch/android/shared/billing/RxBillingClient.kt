/*
 * Wraps one BillingClient, built at construction with a listener that feeds a PublishSubject,
 * which turns store purchase updates into a stream. Each public call defers a connect step and
 * only then runs its own billing request. It turns the library's callback into a Single or
 * Completable whose error is a BillingException. Connection failures are logged through logError.
 * launchBillingFlow tells only whether the purchase screen opened, so callers must observe
 * purchasesUpdatedObservable before launching to see the outcome.
 */
package tv.twitch.android.shared.billing

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.app.core.GooglePlayServicesHelper
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.mvp.rxutil.SubscriptionHelper
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.billing.models.BillingException
import tv.twitch.android.util.UiTestUtilHelper

/**
 * The Play Billing client behind Rx calls. Every call first makes sure the client is connected;
 * a failed connection fails the call with a BillingException. Purchase results the store reports
 * later arrive on purchasesUpdatedObservable.
 */
@Singleton
class RxBillingClient @Inject constructor(
    billingClientProvider: BillingClientProvider,
    private val googlePlayServicesHelper: GooglePlayServicesHelper,
    private val uiTestUtilHelper: UiTestUtilHelper,
    private val crashReporterUtil: CrashReporterUtil,
    private val experimentHelper: ExperimentHelper,
    subscriptionHelper: SubscriptionHelper
) {
    /**
     * The outcome of opening the purchase screen, not of the purchase itself.
     */
    sealed class PurchaseResponse {
        object Success : PurchaseResponse()
        data class Error(val billingResponse: BillingResult) : PurchaseResponse()
    }

    /**
     * One store update: a purchase, a cancel by the user, or any other failure code.
     */
    sealed class PurchasesUpdate {
        data class Updated(val purchase: Purchase) : PurchasesUpdate()
        object Canceled : PurchasesUpdate()
        data class Error(val billingResponse: BillingResult) : PurchasesUpdate()
    }

    /**
     * A PublishSubject keeps nothing, so updates emitted while nobody observes are lost.
     */
    private val purchasesUpdatedSubject = PublishSubject.create<PurchasesUpdate>()

    /**
     * An OK result with three purchases emits three Updated events. An OK result with a null list
     * emits nothing.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK ->
                purchases.orEmpty().forEach { purchasesUpdatedSubject.onNext(PurchasesUpdate.Updated(it)) }
            BillingClient.BillingResponseCode.USER_CANCELED ->
                purchasesUpdatedSubject.onNext(PurchasesUpdate.Canceled)
            else ->
                purchasesUpdatedSubject.onNext(PurchasesUpdate.Error(billingResult))
        }
    }

    /**
     * Declared after the listener, whose initializer must run first because the client keeps the
     * listener it is given.
     */
    private val billingClient: BillingClient = billingClientProvider.createBillingClient(purchasesUpdatedListener)

    /**
     * Store updates of purchases started by launchBillingFlow, delivered on the main thread.
     */
    val purchasesUpdatedObservable: Observable<PurchasesUpdate> =
        purchasesUpdatedSubject.observeOn(AndroidSchedulers.mainThread())

    /**
     * Billing needs Play Services; UI test runs never reach the store.
     */
    fun isAvailable(): Boolean =
        googlePlayServicesHelper.arePlayServicesAvailable() && !uiTestUtilHelper.isRunningUiTests()

    /**
     * defer moves the isReady check to subscription time. A client that disconnected after the
     * call was built therefore reconnects. Any connect failure is logged through logError before
     * it reaches the caller.
     */
    private fun connect(): Completable = Completable.defer {
        if (billingClient.isReady) {
            Completable.complete()
        } else {
            // tryOnError is used because the setup listener can be called again after the
            // Completable has ended, such as a disconnect after a successful setup. The late error
            // is then dropped instead of going to the global error handler.
            Completable.create { emitter ->
                billingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            emitter.onComplete()
                        } else {
                            emitter.tryOnError(BillingException.fromResult(billingResult, "Failed to connect"))
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        emitter.tryOnError(BillingException.GenericBillingException(customMessage = "Billing service disconnected"))
                    }
                })
            }
        }
    }.doOnError { logError(it, R.string.failed_to_connect) }

    /**
     * Maps the details by sku. A null list gives an empty map, and if a sku appears twice, the
     * last entry wins.
     */
    fun fetchSkuDetails(params: SkuDetailsParams): Single<Map<String, SkuDetails>> =
        connect().andThen(
            Single.create<Map<String, SkuDetails>> { emitter ->
                billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        emitter.onSuccess(skuDetailsList.orEmpty().associateBy { it.sku })
                    } else {
                        emitter.tryOnError(BillingException.fromResult(billingResult, "Failed to fetch sku details"))
                    }
                }
            }
        )

    /**
     * The library's synchronous purchase query runs inside fromCallable once connected. Its result
     * keeps its own response code and is passed on as is.
     */
    fun queryPurchases(skuType: String): Single<Purchase.PurchasesResult> =
        connect().andThen(Single.fromCallable { billingClient.queryPurchases(skuType) })

    /**
     * Success means the store's purchase screen was shown; the outcome of the purchase arrives on
     * purchasesUpdatedObservable.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Single<PurchaseResponse> =
        connect().andThen(
            Single.fromCallable {
                // The subscribeOn below applies to this inner Single, so the flow launches on the
                // main thread even when connect completed on another thread.
                val billingResult = billingClient.launchBillingFlow(activity, params)
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    PurchaseResponse.Success
                } else {
                    // A failed launch is logged and returned as Error instead of failing the
                    // Single. A failed connection still fails it.
                    logError(BillingException.fromResult(billingResult), R.string.failed_to_launch_billing_flow)
                    PurchaseResponse.Error(billingResult)
                }
            }.subscribeOn(AndroidSchedulers.mainThread())
        )

    /**
     * Consumes an in-app purchase so it can be bought again; gives the purchase token.
     */
    fun consume(purchase: Purchase): Single<String> =
        connect().andThen(
            Single.create<String> { emitter ->
                val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                // On OK, the method gives the token the library reports back for the consumed
                // purchase.
                billingClient.consumeAsync(params) { billingResult, purchaseToken ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        emitter.onSuccess(purchaseToken)
                    } else {
                        emitter.tryOnError(BillingException.fromResult(billingResult, "Failed to consume purchase"))
                    }
                }
            }
        )

    /**
     * Completes once the store accepts the acknowledgement. Any result other than OK fails with a
     * BillingException.
     */
    fun acknowledgePurchase(purchase: Purchase): Completable =
        connect().andThen(
            Completable.create { emitter ->
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                billingClient.acknowledgePurchase(params) { billingResult ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        emitter.onComplete()
                    } else {
                        emitter.tryOnError(BillingException.fromResult(billingResult, "Failed to acknowledge purchase"))
                    }
                }
            }
        )

    /**
     * Reporting is skipped only for UnavailableBillingException, and only while the experiment's
     * on group is active; every other error is always reported. Called from connect's error path
     * and from a failed launch.
     */
    private fun logError(throwable: Throwable, messageId: Int) {
        val isUnavailable = throwable is BillingException.UnavailableBillingException
        if (isUnavailable && experimentHelper.isInOnGroupForBinaryExperiment(Experiment.BILLING_UNAVAILABLE_ERROR_LOGGING_DISABLED)) {
            return
        }
        crashReporterUtil.logNonFatalException(throwable, messageId)
    }
}
