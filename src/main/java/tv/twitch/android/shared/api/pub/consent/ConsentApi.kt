/*
 * Declares RxJava Single calls that fetch a user's data tracking consent and update it under one
 * privacy law. The update takes vendor consent settings plus optional GDPR preferences, and both
 * calls return UserDataConsent.
 */
package tv.twitch.android.shared.api.pub.consent

import io.reactivex.Single

import tv.twitch.android.models.privacy.GdprUserPreferences
import tv.twitch.android.models.privacy.PrivacyLaw
import tv.twitch.android.models.privacy.UserDataConsent
import tv.twitch.android.models.privacy.VendorConsentSetting

interface ConsentApi {
    fun fetchDataTrackingConsent(userId: String): Single<UserDataConsent>
    fun updateUserConsent(userId: String, privacyLaw: PrivacyLaw, vendorConsentSettings: List<VendorConsentSetting>, preferences: GdprUserPreferences?): Single<UserDataConsent>
}
