// STAND-IN (stubs/): the Amazon ads SDK's SIS (device identity service) helpers that
// SisDeviceRegistration, SisPreferences and AdIdentityManager call and that no project file holds:
// AmazonAdsystemCookies, DeviceData, PackageNativeData, CommonUtils, SisConstants and
// GooglePlayServices. The SDK is not served, so these are small working stand-ins: the service
// address is a setting (system property "tv.twitch.sis.endpoint", default this machine), device
// data comes from android.os.Build and the package manager, and the advertising id is read from
// Play Services' AdvertisingIdClient when that class is present (it is not served: then none).
package com.amazon.ads.video.sis

import android.content.Context
import android.os.Build
import java.net.CookieHandler
import java.net.CookieManager
import java.net.HttpCookie
import java.net.URI
import java.net.URLEncoder
import org.json.JSONObject

object SisConstants {
    @JvmField
    val SIS_END_POINT: String = System.getProperty("tv.twitch.sis.endpoint") ?: "http://localhost:8090"
}

object CommonUtils {
    @JvmStatic
    fun getURLEncodedString(value: String?): String =
        if (value == null) "" else URLEncoder.encode(value, "UTF-8")
}

/** Keeps the SIS ad id as the "ad-id" cookie of the ad system in the process cookie store. */
object AmazonAdsystemCookies {
    private const val COOKIE_NAME = "ad-id"

    private fun store(): CookieManager {
        val handler = CookieHandler.getDefault()
        if (handler is CookieManager) return handler
        return CookieManager().also { CookieHandler.setDefault(it) }
    }

    private fun uri(): URI = URI(SisConstants.SIS_END_POINT)

    @JvmStatic
    fun saveAdIdCookieToStore(adId: String) {
        val cookie = HttpCookie(COOKIE_NAME, adId).apply { path = "/"; version = 0 }
        store().cookieStore.add(uri(), cookie)
    }

    @JvmStatic
    fun ensureAdIdCookieIsSavedInCookieStore(adId: String?) {
        if (adId.isNullOrBlank()) return
        val saved = store().cookieStore.get(uri()).any { it.name == COOKIE_NAME && it.value == adId }
        if (!saved) saveAdIdCookieToStore(adId)
    }
}

class DeviceData private constructor(context: Context) {
    val deviceParams: Map<String, Any?> = mapOf(
        "dt" to "android",
        "make" to Build.MANUFACTURER,
        "model" to Build.MODEL,
        "os" to "Android",
        "osVersion" to Build.VERSION.RELEASE,
        "sw" to context.resources.displayMetrics.widthPixels,
        "sh" to context.resources.displayMetrics.heightPixels
    )

    fun getOptionalParams(): Map<String, Any?> = mapOf("deviceType" to Build.DEVICE)

    companion object {
        @Volatile private var instance: DeviceData? = null

        @JvmStatic
        fun getDeviceDataInstance(context: Context): DeviceData =
            instance ?: synchronized(this) { instance ?: DeviceData(context.applicationContext ?: context).also { instance = it } }
    }
}

class PackageNativeData private constructor(context: Context) {
    /** The app's package name and version as a JSON string, or null when the package manager has no entry. */
    val paramsJson: String? = try {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        JSONObject().put("pn", context.packageName).put("v", info.versionName).toString()
    } catch (e: Exception) {
        null
    }

    companion object {
        @Volatile private var instance: PackageNativeData? = null

        @JvmStatic
        fun getPackageNativeDataInstance(context: Context): PackageNativeData =
            instance ?: synchronized(this) { instance ?: PackageNativeData(context).also { instance = it } }
    }
}

class AdvertisingInfo(val advertisingId: String?, val isLimitAdTrackingEnabled: Boolean) {
    fun hasAdvertisingIdentifier(): Boolean = !advertisingId.isNullOrBlank()
}

/** Reads the advertising id through Play Services' AdvertisingIdClient, found by reflection. */
class GooglePlayServices(private val sisPreferences: SisPreferences) {
    fun getAdvertisingIdentifierInfo(context: Context): AdvertisingInfo {
        return try {
            val client = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient")
            val info = client.getMethod("getAdvertisingIdInfo", Context::class.java).invoke(null, context)
            sisPreferences.isGooglePlayServicesAvailable = true
            AdvertisingInfo(
                info.javaClass.getMethod("getId").invoke(info) as String?,
                info.javaClass.getMethod("isLimitAdTrackingEnabled").invoke(info) as Boolean
            )
        } catch (e: ClassNotFoundException) {
            sisPreferences.isGooglePlayServicesAvailable = false
            AdvertisingInfo(null, false)
        } catch (e: Exception) {
            AdvertisingInfo(null, false)
        }
    }
}
