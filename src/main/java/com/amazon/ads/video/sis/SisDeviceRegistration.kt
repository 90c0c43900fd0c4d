/*
 * Registers the device with the SIS service and keeps that registration current, using
 * SisPreferences as the shared store for the ad id, the platform advertising identifier, the new
 * and changed flags, and the check-in and ping timestamps. verifyRegistration calls registerDevice
 * only when no ad id is stored. registerDevice checks connectivity at once, then puts the network
 * work in a Completable callable. That callable refreshes the advertising info, which sets the
 * flags, then reads and clears them and picks generate_did, update_dev_info or no request,
 * followed by a rate-limited ping. Errors inside sendRequestToSis and pingSis are logged and
 * swallowed, so they do not fail the Completable.
 */
package com.amazon.ads.video.sis

import android.content.Context
import android.net.ConnectivityManager
import com.amazon.ads.video.AdsHttpClient
import io.reactivex.Completable
import java.io.IOException
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger

class SisDeviceRegistration @Inject constructor(
    private val httpClient: AdsHttpClient,
    private val sisPreferences: SisPreferences,
    private val context: Context,
) {
    private var amznAdId: String? = null
    private var appId: String?

    init {
        amznAdId = sisPreferences.adId
        appId = sisPreferences.appKey
    }

    /** Returns a Completable which verifies the registration status. If the device is not registered,
     * register it.
     */
    fun verifyRegistration(): Completable {
        Logger.d(TAG, "Verifying if device is registered...")
        return try {
            // Read fresh from preferences, and null and blank both count as unregistered; once any
            // ad id is stored this returns complete without reaching the check-in expiry branch.
            val adId = sisPreferences.adId
            if (adId.isNullOrBlank()) {
                Logger.d(TAG, "Device is not registered. Registering with identity service...")
                registerDevice()
            } else {
                Logger.d(TAG, "Advertising Identifier is already present.")
                Completable.complete()
            }
        } catch (e: Exception) {
            // Covers only the synchronous work, including registerDevice's connectivity check;
            // errors thrown later inside the callable reach the subscriber through the Completable
            // instead.
            Logger.e(TAG, "SIS Verification Failure: " + e.message, e)
            Completable.error(e)
        }
    }

    /**
     * The lock covers only building the Completable; the callable body runs later on subscription,
     * outside this lock.
     */
    @Synchronized
    private fun registerDevice(): Completable {
        Logger.d(TAG, "registering the device...")
        // Connectivity is checked when the Completable is built, not when it is subscribed.
        return if (!checkConnectivity()) {
            Logger.d(TAG, "Network connection is not available")
            Completable.error(IllegalStateException("Internet connectivity unavailable."))
        } else {
            Completable.fromCallable {
                Logger.d(TAG, "amznAdId=[$amznAdId] - appId=[$appId]")

                // Must run before the flags are read below, because it sets them by comparing the
                // current advertising identifier with the stored one.
                initializeAdvertisingInfo()

                val sisEndpoint = sisPreferences.getSisEndpoint()
                val urlBuilder = StringBuilder(sisEndpoint)
                val currentTime = System.currentTimeMillis()
                // Defaults to 0, so before the first successful check-in the elapsed time always
                // exceeds the 24-hour limit.
                val lastCheckIn = sisPreferences.sisLastCheckIn
                val isNewAdvertisingIdentifier = sisPreferences.isNewAdvertisingIdentifier
                val isChangedAdvertisingIdentifier = sisPreferences.isChangedAdvertisingIdentifier
                // Reset before registration
                sisPreferences.isChangedAdvertisingIdentifier = false
                // The flags are read first so this run still uses them; sendRequestToSis may set
                // the changed flag again when the server reports idChanged, and that value is kept
                // for the next run.
                sisPreferences.isNewAdvertisingIdentifier = false

                // Example: fresh install with an advertising identifier and no stored idfa sets
                // the new flag in initializeAdvertisingInfo, so this branch calls generate_did.
                if (isNewAdvertisingIdentifier || amznAdId == null) {
                    Logger.d(TAG, "Trying to register ad id..")
                    // Call SIS generate_did API for a new advertising identifier or a missing adId
                    urlBuilder.append("/generate_did")
                    sendRequestToSis(urlBuilder.toString())
                    // Runs even when sendRequestToSis failed; pingSis then uses whatever ad id is
                    // stored, or skips when there is none.
                    pingSis(sisEndpoint, appId)
                } else if (currentTime - lastCheckIn > 86400000L ||
                    isChangedAdvertisingIdentifier
                ) {
                    // 86400000 ms is 24 hours; a last check-in 25 hours ago, or a changed
                    // identifier, selects update_dev_info.
                    Logger.d(TAG, "Trying to update ad id..")
                    // Call SIS update_dev_info API if advertising identifier has changed or the last check-in expired
                    urlBuilder.append("/update_dev_info")
                    sendRequestToSis(urlBuilder.toString())
                    pingSis(sisEndpoint, appId)
                } else {
                    Logger.d(
                        TAG,
                        "SIS call not required, last registration duration: " +
                                (currentTime - lastCheckIn).toString() +
                                ", expiration: 86400000",
                    )
                }
            }
        }
    }

    /**
     * Method to check if active network connection is available.
     */
    private fun checkConnectivity(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // With no ConnectivityManager the device is treated as connected; a null active network
        // counts as disconnected.
        return if (cm == null) true else cm.activeNetworkInfo?.isConnected == true
    }

    private fun initializeAdvertisingInfo() {
        Logger.d(TAG, "Initializing advertising info using Google Play Service")
        val googlePlayServices = GooglePlayServices(sisPreferences)
        val advertisingInfo = googlePlayServices.getAdvertisingIdentifierInfo(context)
        val currentAdvertisingIdentifier = advertisingInfo.advertisingId
        val storedAdvertisingIdentifier = sisPreferences.idfa
        // Flags are set only when a non-blank identifier is available: a blank stored idfa marks
        // it new, a different stored idfa marks it changed, and an equal one sets neither.
        if (advertisingInfo.hasAdvertisingIdentifier() &&
            currentAdvertisingIdentifier != null &&
            !currentAdvertisingIdentifier.isBlank()
        ) {
            if (storedAdvertisingIdentifier.isNullOrBlank()) {
                sisPreferences.isNewAdvertisingIdentifier = true
                Logger.d(TAG, "Advertising identifier is new. Idfa = $currentAdvertisingIdentifier")
            } else if (!storedAdvertisingIdentifier.isBlank() &&
                storedAdvertisingIdentifier != currentAdvertisingIdentifier
            ) {
                sisPreferences.isChangedAdvertisingIdentifier = true
                Logger.d(
                    TAG,
                    "Advertising identifier has changed. CurrentIdfa = " +
                        currentAdvertisingIdentifier +
                        " storedIdfa = " +
                        storedAdvertisingIdentifier,
                )
            }
        }

        // An identifier that was stored before but is unavailable now is treated as new, sending
        // the next registration to generate_did.
        if (!advertisingInfo.hasAdvertisingIdentifier() &&
            !storedAdvertisingIdentifier.isNullOrBlank()
        ) {
            sisPreferences.isNewAdvertisingIdentifier = true
        }

        // The stored idfa is only ever replaced by a non-blank value, so a missing identifier
        // leaves the old one in place.
        if (!currentAdvertisingIdentifier.isNullOrBlank()) {
            sisPreferences.idfa = currentAdvertisingIdentifier
        }

        // Store the optOut
        sisPreferences.optOut = advertisingInfo.isLimitAdTrackingEnabled
        Logger.d(TAG, "Advertising identifier intialization process complete")
        Logger.d(
            TAG,
            "Google AdId intialized using Google Play Service. AdvertisingIdentifier = " +
                currentAdvertisingIdentifier +
                " isLimitAdTrackingEnabled = " +
                advertisingInfo.isLimitAdTrackingEnabled,
        )
    }

    private fun sendRequestToSis(urlBuilder: String) {
        Logger.d(TAG, "Saving device identity...")
        try {
            // POST with no headers; the body parameters come from buildSISParams.
            val response = makeHttpCall(urlBuilder, HashMap(), buildSISParams(appId), AdsHttpClient.HTTPMethod.POST)
            // Success requires rcode 1, a msg field and an adId field; otherwise nothing is
            // stored, so the check-in time stays old and the next run tries again.
            if (isResponseSuccessful(response) &&
                response.has(FIELD_ADID)
            ) {
                val adIdVal = response.getString(FIELD_ADID)
                // If the server responds with idChanged field set to true, a new ad id has been created;
                // update our perception of the advertising id change state
                if (response.has("idChanged") && response.getBoolean("idChanged")) {
                    Logger.d(TAG, "ad id has changed, updating..")
                    sisPreferences.isChangedAdvertisingIdentifier = true
                }
                // Once this is stored, verifyRegistration returns complete without registering.
                sisPreferences.adId = adIdVal

                AmazonAdsystemCookies.saveAdIdCookieToStore(adIdVal)
                sisPreferences.sisLastCheckIn = System.currentTimeMillis()
                Logger.d(TAG, "ad id is registered or updated successfully.")
            } else {
                Logger.d(TAG, "ad id failed registration: $response")
            }
        } catch (e: Exception) {
            // Catches everything, including HTTP, JSON parse and cast failures, and does not
            // rethrow.
            Logger.e(TAG, "Failed to register device identity with Amazon Ad Systems. " + e.message, e)
        }
    }

    private fun isResponseSuccessful(response: JSONObject): Boolean {
        // getInt throws JSONException when rcode is not numeric; the caller's catch handles it.
        return (
            response.has(FIELD_RCODE) &&
                response.getInt(FIELD_RCODE) == SUCCESS_RCODE &&
                response.has(FIELD_MESSAGE)
            )
    }

    /**
     * Pings SIS with the stored ad id, at most once per ping interval.
     */
    private fun pingSis(sisEndpoint: String, appId: String?) {
        Logger.d(TAG, "sending a ping request to sis")
        val pingUrl = "$sisEndpoint/ping"

        val currentTime = System.currentTimeMillis()
        try {
            val sisLastPing = sisPreferences.sisLastPing
            // 2592000000 ms is 30 days; a last ping 10 days ago skips the request, while the
            // default of 0 always allows the first ping.
            if (currentTime - sisLastPing < 2592000000L) {
                Logger.d(TAG, "Sis ping is not required")
                return
            }

            // Read from preferences rather than the field, so an ad id just stored by
            // sendRequestToSis is used.
            val adId = sisPreferences.adId
            if (adId.isNullOrBlank()) {
                Logger.d(TAG, "error retrieving ad id, cancelling sis ping")
                return
            }

            val requestParams = HashMap<String, Any?>().apply {
                put("appId", appId)
                put("adId", adId)
            }
            val response = makeHttpCall(pingUrl, HashMap(), requestParams, AdsHttpClient.HTTPMethod.GET)
            // Unlike registration, a ping needs only rcode 1, not a msg field.
            if (response.has(FIELD_RCODE) && response.getInt(FIELD_RCODE) == SUCCESS_RCODE) {
                sisPreferences.sisLastPing = System.currentTimeMillis()
                Logger.d(TAG, "ad id is registered or updated successfully.")
            } else {
                Logger.d(TAG, "sis ping failed $response")
            }
        } catch (e: Exception) {
            Logger.e(TAG, "Error pinging sis: " + e.message, e)
        }
    }

    @Throws(JSONException::class, IOException::class, InterruptedException::class)
    private fun makeHttpCall(
        urlString: String,
        headers: HashMap<String, Any?>,
        params: HashMap<String, Any?>,
        hTTPMethod: AdsHttpClient.HTTPMethod,
    ): JSONObject {
        val response = httpClient.executeRequest(urlString, hTTPMethod, true, headers, params, 0, null)
        // A null or empty body becomes an IOException, which the callers catch.
        if (response == null || response.isEmpty()) {
            val errorMessage = "HTTP Response is empty. URL: $urlString"
            Logger.e(TAG, errorMessage)
            throw IOException(errorMessage)
        }
        // Malformed JSON throws JSONException, and a body that is an array or a primitive throws
        // ClassCastException; both are caught by the callers.
        return JSONTokener(response).nextValue() as JSONObject
    }

    private fun buildSISParams(appId: String?): HashMap<String, Any?> {
        // Device parameters are copied into a new map, so the entries added below go only into
        // that map.
        val sisParams = HashMap<String, Any?>(DeviceData.getDeviceDataInstance(context).deviceParams)
        val idfa = sisPreferences.idfa
        val optOut = sisPreferences.optOut

        // The idfa is sent when present; otherwise the optional device parameters are sent
        // instead.
        if (!idfa.isNullOrBlank()) {
            sisParams["idfa"] = idfa
        } else {
            sisParams.putAll(DeviceData.getDeviceDataInstance(context).getOptionalParams())
        }
        // Sent as "1" only when optOut is true.
        sisParams["oo"] = convertBooleanToFlag(optOut)

        if (appId != null) {
            sisParams["appId"] = appId
        }

        val packageNativeData = PackageNativeData.getPackageNativeDataInstance(context)
        // pkg is added only when package data has a JSON form.
        packageNativeData.paramsJson?.let {
            sisParams["pkg"] = it
        }

        return sisParams
    }

    /**
     * Both null and false map to "0".
     */
    private fun convertBooleanToFlag(bool: Boolean?): String = if (bool == true) "1" else "0"

    companion object {
        private const val FIELD_RCODE = "rcode"
        private const val FIELD_MESSAGE = "msg"
        private const val FIELD_ADID = "adId"
        /**
         * Both registration and ping compare rcode with this value.
         */
        private const val SUCCESS_RCODE = 1
        private val TAG = LogTag.SisDeviceRegistration
    }
}
