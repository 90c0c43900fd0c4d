package tv.twitch.android.testing

import android.app.Dialog
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.widget.TextView
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesUtilLight
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import tv.twitch.android.shared.billing.models.BillingException

/**
 * Play services on the device, as their availability check reads them from the package manager: Play services
 * and the Play Store installed, signed with the certificate the check accepts (the served library's own), and
 * current.
 */
fun installPlayServices() {
    val certificate = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zzc").apply { isAccessible = true }.get(null)
    val bytes = Class.forName("com.google.android.gms.common.zzi").getDeclaredMethod("zzc").apply { isAccessible = true }
        .invoke(certificate) as ByteArray
    for (name in listOf(GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE, GooglePlayServicesUtilLight.GOOGLE_PLAY_STORE_PACKAGE)) {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = name
            versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
            signatures = arrayOf(Signature(bytes))
            applicationInfo = ApplicationInfo().apply { packageName = name }
        })
    }
}

/** The server's answer to PurchasableOfferQuery: the offer [id], eligible, bought in the store as [sku]. */
fun purchasableOffer(id: String, sku: String, giftType: String?) = """{"purchasableOffer":{"__typename":"Offer","id":"$id",
    "platform":"ANDROID","eligibility":{"isEligible":true,"reasonCode":null},"listing":{"chargeModel":{"external":{"self":
    {"checkoutSKU":"$sku"},"provider":"GOOGLE"}}},"giftType":${giftType?.let { "\"$it\"" }},"quantity":{"min":1,"max":1}}}"""

/**
 * After a purchase is tapped on [sheet]: the store was asked to take the payment and answered that billing is
 * unavailable, and the app shows its error dialog.
 */
fun awaitTheStoreTakingNoPayment(sheet: Dialog?) {
    awaitOnMain({ "no dialog over the sheet" }) { ShadowDialog.getLatestDialog()?.let { it !== sheet && it.isShowing } == true }
    val texts = ShadowDialog.getLatestDialog().window!!.decorView.allViews().filterIsInstance<TextView>().map { it.text.toString() }
    assertTrue(texts.toString(), "Something went wrong" in texts && "Please try again later." in texts)
    assertTrue(ShadowLog.getLogs().any { it.throwable is BillingException.UnavailableBillingException })
}
