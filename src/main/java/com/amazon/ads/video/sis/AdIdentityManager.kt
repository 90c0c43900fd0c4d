/*
 * Checks preconditions for ad identity registration and exposes the identity values kept in
 * SisPreferences. verifyRegistration returns an error Completable for a blank app key or a denied
 * INTERNET permission. Otherwise it stores the key, puts the ad id cookie in place and fills in
 * default version settings. It then returns the device registration's own Completable. The getters
 * read the same preferences.
 */
package com.amazon.ads.video.sis

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.util.Optional

class AdIdentityManager @Inject constructor(
    private val appKey: String,
    private val context: Context,
    private val sisPreferences: SisPreferences,
    private val sisDeviceRegistration: SisDeviceRegistration
) {

    fun verifyRegistration(): Completable {
        // Failures are returned rather than thrown, so callers see them on subscribe. Both checks
        // run before any preference is written, so a failed check leaves stored state untouched.
        if (appKey.isBlank()) {
            return Completable.error(IllegalArgumentException("app key cannot be blank"))
        } else if (PackageManager.PERMISSION_DENIED ==
            context.checkCallingOrSelfPermission(Manifest.permission.INTERNET)) {
            return Completable.error(IllegalStateException("Missing network permission in manifest: " +
                    Manifest.permission.INTERNET))
        } else {
            sisPreferences.appKey = appKey
            AmazonAdsystemCookies.ensureAdIdCookieIsSavedInCookieStore(sisPreferences.adId)
            // Defaults are written only while no version is stored, so a stored version and its
            // flag survive later calls.
            if (sisPreferences.versionInUse.isNullOrBlank()) {
                sisPreferences.versionInUse = "1.2.0"
                sisPreferences.isGooglePlayServicesAvailable = true
            }
            return sisDeviceRegistration.verifyRegistration()
        }
    }

    fun getIDFA(): String {
        return sisPreferences.idfa.orEmpty()
    }

    fun getIDFASingle(): Single<Optional<String>> {
        return Single.just(Optional.of(sisPreferences.idfa))
    }

    fun getLimitAdTracking(): String {
        return if (sisPreferences.optOut) "1" else "0"
    }
}
