/*
 * Buys a channel subscription with Prime and reports progress to registered listeners. purchase
 * takes one of two paths. When the product carries a Prime offer, it goes through the chevron
 * purchase processor. Otherwise it spends the user's Prime credit through the subscription API.
 * Both paths map the outcome to a SubscriptionPurchaseResponse, and both send a started callback,
 * then a completed or failed one, through notifyListeners. isEligibleForPurchase gates the option
 * on the product tier and, unless Prime linking is on, on the cached Amazon connection.
 */
package tv.twitch.android.shared.subscriptions.purchasers

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import tv.twitch.android.core.resources.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.provider.experiments.helpers.PrimeLinkingExperiment
import tv.twitch.android.shared.billing.models.PurchaseVerificationStatus
import tv.twitch.android.shared.subscriptions.amazon.AmazonAccountConnectionFetcher
import tv.twitch.android.shared.subscriptions.iap.SubscriptionPurchaseChevronProcessor
import tv.twitch.android.shared.subscriptions.models.SubscriptionProductViewModel
import tv.twitch.android.shared.subscriptions.pub.SubscriptionApi
import tv.twitch.android.shared.subscriptions.pub.SubscriptionEligibilityHelper
import tv.twitch.android.shared.subscriptions.pub.models.AmazonConnectionStatus
import tv.twitch.android.shared.subscriptions.pub.models.SpendPrimeSubscriptionCreditResponse
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductModel
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PrimeSubscriptionPurchaser @Inject constructor(
    private val subscriptionApi: SubscriptionApi,
    private val googlePlaySubscriptionPurchaser: GooglePlaySubscriptionPurchaser,
    private val primeLinkingExperiment: PrimeLinkingExperiment,
    private val twitchAccountManager: TwitchAccountManager,
    private val amazonAccountConnectionFetcher: AmazonAccountConnectionFetcher,
    private val subscriptionPurchaseChevronProcessor: SubscriptionPurchaseChevronProcessor
) {

    /**
     * Backed by a ConcurrentHashMap, so iterating it on the main thread does not throw if another
     * thread adds or removes a listener meanwhile, and a listener added twice is stored once.
     */
    private val listeners: MutableSet<SubscriptionUpdateListener> =
        Collections.newSetFromMap(ConcurrentHashMap())

    /**
     * The Prime option is offered only when the Google Play purchaser reports itself available.
     */
    fun isAvailable(): Boolean {
        return googlePlaySubscriptionPurchaser.isAvailable()
    }

    /**
     * Nothing is sent until the returned Single is subscribed. An error from the upstream call
     * skips flatMap, so the caller gets that error and listeners see only the started callback,
     * never completed or failed.
     */
    fun purchase(product: SubscriptionProductViewModel): Single<SubscriptionPurchaseResponse> {
        val channelId = product.model.channelId
        val channelDisplayName = product.model.channelDisplayName
        val skuId = product.model.id

        // Copied to a local so the null check smart-casts it; a non-null offer takes the chevron
        // path.
        val primeSubscriptionOffer = product.primeSubscriptionOfferModel
        if (primeSubscriptionOffer != null) {
            // Passes the offer id, the literal 1, the channel id as a string and the SKU id.
            return subscriptionPurchaseChevronProcessor.processPurchaseOffer(
                primeSubscriptionOffer.offerId,
                1,
                channelId.toString(),
                skuId
            )
                .flatMap { response ->
                    if (response is PurchaseVerificationStatus.Fulfilled) {
                        notifyListeners {
                            onPurchaseVerificationCompleted(
                                channelId = channelId,
                                channelDisplayName = channelDisplayName
                            )
                        }
                        Single.just(SubscriptionPurchaseResponse.Success)
                    } else {
                        // Any status other than Fulfilled becomes an UnexpectedError whose
                        // description is that status's toString().
                        notifyListeners {
                            onPurchaseVerificationFailed(
                                channelId = channelId,
                                channelDisplayName = channelDisplayName
                            )
                        }
                        Single.just(
                            SubscriptionPurchaseResponse.Error.UnexpectedError(
                                response.toString()
                            )
                        )
                    }
                }
                .doOnSubscribe {
                    // Runs at subscribe time, before any outcome exists, so the started callback
                    // is queued ahead of the completed or failed one; each new subscription sends
                    // it again.
                    notifyListeners {
                        onPurchaseVerificationStarted(
                            channelId = channelId,
                            channelDisplayName = channelDisplayName
                        )
                    }
                }
        } else {
            // Spends a credit for the signed-in user on this channel, with both ids sent as
            // strings.
            return subscriptionApi.spendPrimeSubscriptionCredit(
                twitchAccountManager.getUserId().toString(),
                channelId.toString()
            )
                .flatMap { response: SpendPrimeSubscriptionCreditResponse ->
                    val errorCode = response.errorCode
                    // A null errorCode counts as a successful spend.
                    if (errorCode != null) {
                        // For example, TOO_MANY_RECENT_SPENDS and UNABLE_TO_SPEND both yield
                        // Ineligible with a failed callback; any other code yields UnexpectedError
                        // with a fixed message.
                        val error = when (errorCode) {
                            SpendPrimeSubscriptionCreditResponse.SpendSubscriptionCreditErrorCode.UNABLE_TO_SPEND -> SubscriptionPurchaseResponse.Error.Ineligible
                            SpendPrimeSubscriptionCreditResponse.SpendSubscriptionCreditErrorCode.TOO_MANY_RECENT_SPENDS -> SubscriptionPurchaseResponse.Error.Ineligible
                            else -> {
                                SubscriptionPurchaseResponse.Error.UnexpectedError("Unknown error spending prime credit")
                            }
                        }
                        notifyListeners {
                            onPurchaseVerificationFailed(
                                channelId = channelId,
                                channelDisplayName = channelDisplayName
                            )
                        }
                        return@flatMap Single.just(error)
                    } else {
                        notifyListeners {
                            onPurchaseVerificationCompleted(
                                channelId = channelId,
                                channelDisplayName = channelDisplayName
                            )
                        }
                        return@flatMap Single.just(SubscriptionPurchaseResponse.Success)
                    }
                }
                .doOnSubscribe {
                    notifyListeners {
                        onPurchaseVerificationStarted(
                            channelId = channelId,
                            channelDisplayName = channelDisplayName
                        )
                    }
                }
        }
    }

    val colorResId: Int
        get() = R.color.twitch_purple

    val iconResId: Int
        get() = R.drawable.ic_prime

    /**
     * Returns true only when the tier qualifies for Prime. With Prime linking on, the tier alone
     * decides.
     */
    fun isEligibleForPurchase(product: SubscriptionProductModel): Boolean {
        val isProductEligible =
            SubscriptionEligibilityHelper.isProductEligibleForPrimeSubscription(product.tier)
        val usePrimeLinking = primeLinkingExperiment.isPrimeLinkingEnabled()
        if (usePrimeLinking) {
            return isProductEligible
        } else {
            // Without prime linking, the cached Amazon connection must already report Prime
            if (isProductEligible) {
                // The safe cast gives null when nothing is cached or the status is not Connected,
                // and the == true check turns that null into false.
                val hasPrime =
                    (amazonAccountConnectionFetcher.getCachedValue() as? AmazonConnectionStatus.Connected)?.hasPrime == true
                if (hasPrime) {
                    return true
                }
            }
        }
        return false
    }

    // Listeners are always notified on the main thread
    private fun notifyListeners(notify: SubscriptionUpdateListener.() -> Unit) {
        // scheduleDirect queues the loop on the main thread instead of running it inline, so the
        // Single may emit its result before listeners hear of it.
        AndroidSchedulers.mainThread().scheduleDirect {
            listeners.forEach { it.notify() }
        }
    }
}
