/*
 * Finds pending store purchases, settles a verification status for each, consumes in-app ones that
 * need no further handling, and shows a dialog for revoked ones. One shared Rx chain fetches the
 * purchases, sends each one to every registered verifier, passes unresolved ones to the revoke
 * processor, then issues consume calls. processPurchasesFlowable wraps that chain for each caller
 * with the dialog and error logging. The verifier list is read when the chain runs, so verifiers
 * must be registered before then.
 */
package tv.twitch.android.shared.billing.purchase

import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.shared.billing.R
import tv.twitch.android.shared.billing.RxBillingClient
import tv.twitch.android.shared.billing.models.PurchaseSkuDetails
import tv.twitch.android.shared.billing.models.PurchaseVerificationStatus
import tv.twitch.android.shared.billing.ui.PurchaseFailedDialogPresenter
import tv.twitch.android.util.async

@Singleton
class PurchaseVerificationPresenter @Inject constructor(
    private val fetcher: PurchaseFetcher,
    private val dialogPresenter: PurchaseFailedDialogPresenter,
    private val billingClient: RxBillingClient,
    private val crashReporter: CrashReporterUtil,
    private val revokePurchaseProcessor: RevokePurchaseProcessorShim
) {
    companion object {}

    /**
     * Copy-on-write so registration can happen while a verification pass iterates the list;
     * registration order decides which verifier's status wins.
     */
    private val verifiers = CopyOnWriteArrayList<IPurchaseVerifier>()

    /**
     * Built once; share() lets concurrent subscribers join a single fetch-verify-consume run
     * instead of each starting their own.
     */
    private val processPurchaseSharedFlowable: Flowable<Map<PurchaseSkuDetails, PurchaseVerificationStatus>> =
        fetcher.queryPurchasesToProcess()
            .flatMap { verifyPurchaseList(it) }
            .flatMap { consumePurchases(it) }
            .toFlowable()
            .share()

    fun registerVerifier(verifier: IPurchaseVerifier) {
        // addIfAbsent keeps a verifier from being queried twice for the same purchase when it is
        // registered again.
        verifiers.addIfAbsent(verifier)
    }

    fun processPurchasesFlowable(activity: FragmentActivity): Flowable<Map<PurchaseSkuDetails, PurchaseVerificationStatus>> = if (billingClient.isAvailable()) {
        // Each emission is the full status map; only purchases marked Revoked go to the
        // failed-purchase dialog, and no dialog is shown when there are none.
        processPurchaseSharedFlowable.async()
            .doOnNext { result ->
                // present revoked purchases
                filterRevokedPurchases(result)
                    .takeIf { it.isNotEmpty() }
                    ?.let { dialogPresenter.show(activity, it) }
            }
            .doOnError {
                // An error anywhere in the shared chain is logged and then replaced by completion,
                // so callers never receive onError from this stream.
                crashReporter.logNonFatalException(
                    it,
                    R.string.failed_to_process_purchases
                )
            }
            .onErrorResumeNext(Flowable.empty())
    } else {
        // With no billing client nothing is fetched, and the caller gets a stream that just
        // completes.
        Flowable.empty()
    }

    private fun verifyPurchaseList(list: List<PurchaseSkuDetails>): Single<Map<PurchaseSkuDetails, PurchaseVerificationStatus>> =
        list.map(::verifyPurchase)
            .takeIf { it.isNotEmpty() }
            ?.let {
                // Waits for every purchase's verification and builds one map keyed by purchase; an
                // empty list skips zip and yields an empty map.
                Single.zip(it) { results ->
                    results.filterIsInstance<Pair<PurchaseSkuDetails, PurchaseVerificationStatus>>().toMap(mutableMapOf())
                }
            } ?: Single.just(mutableMapOf())

    /**
     * Runs every verifier in parallel on the io scheduler; an error from one verifier counts as
     * FatalError instead of failing the purchase.
     */
    private fun verifyPurchase(details: PurchaseSkuDetails) = verifiers.map {
        it.verify(details.purchase, details.skuDetails)
            .subscribeOn(Schedulers.io())
            .onErrorReturnItem(PurchaseVerificationStatus.FatalError())
    }
        // the first status other than PurchaseNotFound wins
        .let { Single.zip(it) { it.filterIsInstance<PurchaseVerificationStatus>().firstOrNull { it !is PurchaseVerificationStatus.PurchaseNotFound } ?: PurchaseVerificationStatus.PurchaseNotFound() } }
        .flatMap {
            // Example: verifier results [PurchaseNotFound, AlreadyHandled] resolve to
            // AlreadyHandled, and all PurchaseNotFound resolves to PurchaseNotFound; a status that
            // isTerminal reports as not final is handed to the revoke processor, whose result
            // replaces it.
            if (!it.isTerminal()) {
                // An error from the revoke call ends as FatalError for this purchase only, so one
                // failure does not fail the zip over the whole list.
                processPotentiallyOrphanedPurchases(details)
            } else {
                Single.just(it)
            }
        }
        .onErrorReturnItem(PurchaseVerificationStatus.FatalError())
        .map { details to it }

    // in-app purchases that are already handled or revoked get consumed
    private fun consumePurchases(purchases: Map<PurchaseSkuDetails, PurchaseVerificationStatus>): Single<Map<PurchaseSkuDetails, PurchaseVerificationStatus>> = purchases
        .mapNotNull { (purchase, status) ->
            if (purchase.skuDetails.type == BillingClient.SkuType.INAPP &&
                (status is PurchaseVerificationStatus.AlreadyHandled ||
                    status is PurchaseVerificationStatus.Revoked)
            ) {
                // Only these get consume calls; other sku types and statuses are left alone but
                // keep their entry in the returned map.
                Completable.fromSingle(billingClient.consume(purchase.purchase))
            } else {
                null
            }
        }
        .takeIf { it.isNotEmpty() }
        ?.let {
            // mergeDelayError lets every consume run even if one fails; a failure is logged and
            // dropped, so the map passes through unchanged. Example: three purchases with one
            // Revoked in-app purchase give one consume call and the same three-entry map.
            Completable.mergeDelayError(it)
                .doOnError { crashReporter.logNonFatalException(it, R.string.failed_to_consume_purchases) }
                .onErrorComplete()
                .toSingleDefault(purchases)
        } ?: Single.just(purchases)

    private fun processPotentiallyOrphanedPurchases(details: PurchaseSkuDetails):
        Single<PurchaseVerificationStatus> =
        revokePurchaseProcessor.revokePurchase(details)

    /**
     * Returns the purchase keys whose status is Revoked.
     */
    private fun filterRevokedPurchases(purchases: Map<PurchaseSkuDetails, PurchaseVerificationStatus>) =
        purchases.filter { it.value is PurchaseVerificationStatus.Revoked }.keys
}
