/*
 * Builds a real RxBillingClient on Robolectric's application, which has no store to reach, and
 * checks both billing paths. PurchaseFetcher queries purchases through that client.
 * launchBillingFlow returns a stream whose single response is read only after the main looper has
 * been drained. The context, the proxy that switches experiments off and the client are shared
 * fields built once per test instance.
 */
package tv.twitch.android.shared.billing.purchase

import android.app.Activity
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.twitch.android.app.core.GooglePlayServicesHelper
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.mvp.rxutil.SubscriptionHelper
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.billing.BillingClientProvider
import tv.twitch.android.shared.billing.RxBillingClient
import tv.twitch.android.shared.billing.models.BillingException
import tv.twitch.android.util.UiTestUtilHelper

/**
 * A device whose store holds no purchases and takes no payment: the purchases to verify come out
 * empty, and a billing flow ends in an unavailable-billing error instead of a purchase.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseFetcherTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * A dynamic proxy answers every ExperimentHelper call: methods returning a primitive boolean
     * get false and all other methods get null, so every boolean experiment reads as off.
     */
    private val experimentsOff = Proxy.newProxyInstance(
        ExperimentHelper::class.java.classLoader,
        arrayOf(ExperimentHelper::class.java)
    ) { _, method, _ -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null } as ExperimentHelper

    private val billingClient = RxBillingClient(
        BillingClientProvider(context),
        GooglePlayServicesHelper(context),
        UiTestUtilHelper(context),
        CrashReporterUtil,
        experimentsOff,
        SubscriptionHelper()
    )

    @Test
    fun unpaidStoreLeavesNothingToVerifyAndRefusesPayment() {
        // blockingGet waits for the query's Single to finish; an empty list means nothing is
        // handed on for verification.
        val purchases = PurchaseFetcher(billingClient).queryPurchasesToProcess().blockingGet()
        assertTrue(purchases.isEmpty())

        val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The SkuDetails is built from its JSON form. price_amount_micros 1400000 is 1.40 at one
        // million micros per unit. In a Kotlin raw string, a $ followed by a digit is not a
        // template, so "$1.40" stays literal.
        val sku = SkuDetails("""{"productId":"bits_100","type":"inapp","price":"$1.40","price_amount_micros":1400000,"price_currency_code":"USD"}""")
        val observer = billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(sku).build()).test()
        // Draining the main looper runs the work posted to it, so the billing response is emitted
        // before the observer is read.
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails the test if no response or more than one response arrived; the cast
        // requires that response to be an Error.
        val response = observer.values().single() as RxBillingClient.PurchaseResponse.Error
        assertEquals(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, response.billingResponse.responseCode)
        // The same result code also maps to the unavailable-billing subtype of BillingException.
        assertTrue(BillingException.fromResult(response.billingResponse) is BillingException.UnavailableBillingException)
    }
}
