/*
 * Returns the shared cast context only when Play Services are available. It returns null when they
 * are not, or when getting the context throws, in which case the error is logged.
 */
package tv.twitch.android.shared.chromecast

import android.content.Context

import com.google.android.gms.cast.framework.CastContext

import javax.inject.Inject

import tv.twitch.android.app.core.GooglePlayServicesHelper
import tv.twitch.android.util.Logger

class CastContextProvider @Inject constructor(
    private val context: Context,
    private val googlePlayServicesHelper: GooglePlayServicesHelper
) {
    fun getCastContext(): CastContext? {
        // CastContext.getSharedInstance can throw if not properly initialized.
        try {
            if (googlePlayServicesHelper.arePlayServicesAvailable()) {
                return CastContext.getSharedInstance(context)
            }
        } catch (e: Exception) {
           Logger.e("Unable to initialize CastContext for Casting", e)
        }

        return null
    }
}
