/*
 * Wires a BillingUnavailableDialog from real parts on a Robolectric activity. The parts are an
 * RxBillingClient with every boolean experiment off, the account's billing preference file and a
 * commerce debug preference file. maybeShowBillingUnavailableDialog is then called twice on the
 * same dialog object. The first call reports true, the second reports false, and only one dialog
 * is recorded as shown. So the decision whether to show again depends on state kept between the
 * two calls.
 */
package tv.twitch.android.shared.billing.ui

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.app.core.GooglePlayServicesHelper
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.mvp.rxutil.SubscriptionHelper
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.billing.BillingClientProvider
import tv.twitch.android.shared.billing.RxBillingClient
import tv.twitch.android.shared.billing.data.BillingSharedPreferenceFile
import tv.twitch.android.shared.commerce.debug.CommerceDebugSharedPreferenceFile
import tv.twitch.android.util.UiTestUtilHelper

/**
 * On a device whose store takes no payments, the user is told once per app version.
 */
@RunWith(RobolectricTestRunner::class)
class BillingUnavailableDialogTest {

    @Test
    fun unavailableBillingIsToldOncePerAppVersion() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // AppCompat dialogs need an AppCompat theme on their context, so the theme is set before
        // the dialog is built.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        // The app-wide ApplicationContext singleton is pointed at this application before any
        // billing component is created.
        ApplicationContext.instance.context = activity.application
        // The same proxy rule as elsewhere: every method returning a primitive boolean answers
        // false and every other method answers null.
        val experiments = java.lang.reflect.Proxy.newProxyInstance(
            ExperimentHelper::class.java.classLoader, arrayOf(ExperimentHelper::class.java)
        ) { _, method, _ -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null } as ExperimentHelper
        val billingClient = RxBillingClient(
            BillingClientProvider(activity), GooglePlayServicesHelper(activity), UiTestUtilHelper(activity),
            CrashReporterUtil, experiments, SubscriptionHelper()
        )
        val dialog = BillingUnavailableDialog(
            activity,
            billingClient,
            BillingSharedPreferenceFile(activity, TwitchAccountManager(activity)),
            CommerceDebugSharedPreferenceFile(activity, activity.getSharedPreferences("commerce_debug", 0))
        )

        // The first call shows the dialog and emits true; the second finds it was already shown
        // and emits false without showing it again.
        assertEquals(true, dialog.maybeShowBillingUnavailableDialog().blockingGet())
        assertEquals(false, dialog.maybeShowBillingUnavailableDialog().blockingGet())
        // ShadowDialog keeps every dialog shown during the test, so a count of 1 proves the second
        // call showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }
}
