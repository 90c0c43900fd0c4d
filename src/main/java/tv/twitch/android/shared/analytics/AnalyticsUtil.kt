/*
 * Builds the Spade payloads for analytics events. Device, OS and app facts are gathered once at
 * construction into an unmodifiable map. Per-event values such as session IDs, login, time and
 * network type are written into the caller's mutable map by
 * addChangingDefaultPropertiesIfNotPresent. buildEventForSpade then merges both into a JSONObject
 * of the form {"event": name, "properties": {...}}, so callers run the first step before the
 * second.
 */
package tv.twitch.android.shared.analytics

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONException
import org.json.JSONObject
import tv.twitch.android.app.core.Device
import tv.twitch.android.app.core.Display
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.buildconfig.IBuildConfig
import tv.twitch.android.core.device.locale.LocaleUtil
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.network.NetworkManager
import tv.twitch.android.util.UniqueDeviceIdentifier

/**
 * Class that builds up the static device/OS properties as well as holding methods for converting Android
 * representations of device/OS properties into strings we want to report to the server.
 */
@Singleton
class AnalyticsUtil @Inject constructor(
    private val context: Context,
    private val twitchAccountManager: TwitchAccountManager,
    private val displayUtil: Display,
    private val adIdentifierProvider: AdIdentifierProvider,
    private val buildConfigUtil: BuildConfigUtil,
    private val buildConfig: IBuildConfig,
    private val networkManager: NetworkManager
) {

    companion object {
        /**
         * Formats the platform API level, for example SDK_INT 30 gives "android-30".
         */
        private const val FORMAT_HEIGHT_WIDTH = "android-%d"
    }

    /**
     * Must stay declared above staticGlobalProperties: Kotlin runs property initializers in
     * declaration order, and createStaticGlobalProperties reads this value.
     */
    private val distinctId: String = UniqueDeviceIdentifier.getInstance().getUniqueID(context)
    /**
     * Computed once when this singleton is built, so later changes to language, display or build
     * flags are not reflected.
     */
    val staticGlobalProperties: Map<String, Any> = createStaticGlobalProperties()

    /**
     * Re-evaluated on each read, but only read while building the static map. Both Fire TV
     * generations report "firetv", and unlisted devices report "unknown".
     */
    private val deviceType: String
        get() = when (Device.create(context).currentDevice) {
            Device.SupportedDevices.Android -> "android"
            Device.SupportedDevices.NvidiaShield -> "nvidia shield"
            Device.SupportedDevices.GameStick -> "gamestick"
            Device.SupportedDevices.AmazonKindle -> "amazon"
            Device.SupportedDevices.AmazonFireTV, Device.SupportedDevices.AmazonFireTV2 -> "firetv"
            Device.SupportedDevices.AmazonFireTVStick -> "firetv_stick"
            Device.SupportedDevices.AndroidTV -> "androidtv"
            else -> "unknown"
        }

    fun getCurrentNetworkType(): String {
        return networkManager.networkTypeAsString
    }

    /**
     * Session IDs, login, user ID, turbo and orientation are only set when the key is absent, so
     * values the caller supplied win. Time, advertising ID and connection type are always
     * overwritten. Login and user ID are added only while an account is logged in.
     */
    fun addChangingDefaultPropertiesIfNotPresent(
        properties: MutableMap<String, Any>,
        appSessionId: String?,
        pageSessionId: String?
    ) {
        putIfNotPresent(properties, EventProperty.APP_SESSION_ID.toString(), appSessionId)
        putIfNotPresent(properties, EventProperty.PAGE_SESSION_ID.toString(), pageSessionId)
        if (twitchAccountManager.isLoggedIn) {
            putIfNotPresent(properties, EventProperty.LOGIN.toString(), twitchAccountManager.username)
            putIfNotPresent(properties, EventProperty.USER_ID.toString(), twitchAccountManager.getUserId())
        }
        putIfNotPresent(properties, EventProperty.TURBO.toString(), twitchAccountManager.hasTurbo)
        if (!properties.containsKey(EventProperty.ORIENTATION.toString())) {
            properties[EventProperty.ORIENTATION.toString()] = stringForOrientation()
        }
        // Whole seconds, truncated, so 1,999 ms becomes 1.
        properties[EventProperty.TIME.toString()] = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        properties[EventProperty.ADV_ID.toString()] = adIdentifierProvider.adIdentifier

        properties[EventProperty.MOBILE_CONNECTION_TYPE.toString()] = getCurrentNetworkType()
    }

    @Suppress("UNCHECKED_CAST")
    private fun putIfNotPresent(map: MutableMap<String, Any>, key: String, value: Any?) {
        // Uses containsKey rather than a null check, so a key the caller already mapped to null
        // keeps its null.
        if (!map.containsKey(key)) {
            // Null values are stored as well
            (map as MutableMap<String, Any?>)[key] = value
        }
    }

    /**
     * Works on a copy and leaves eventProperties untouched. When static properties are included
     * they are applied last, so a static key overrides an event property of the same name.
     */
    internal fun buildEventForSpade(
        eventName: String,
        eventProperties: Map<String, Any>,
        excludeStaticProperties: Boolean
    ): JSONObject {
        val properties = HashMap(eventProperties)

        // Add all static global properties where changing properties should've already been setup
        if (!excludeStaticProperties) {
            properties.putAll(staticGlobalProperties)
        }

        val event = JSONObject()
        try {
            event.put("event", eventName)
            event.put("properties", JSONObject(properties))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return event
    }

    private fun createStaticGlobalProperties(): Map<String, Any> {
        val properties = HashMap<String, Any>()
        properties[EventProperty.DEVICE_TYPE.toString()] = deviceType
        properties[EventProperty.PLATFORM.toString()] = "android"
        properties[EventProperty.DEVICE_SOFTWARE.toString()] = String.format(Locale.US, FORMAT_HEIGHT_WIDTH, Build.VERSION.SDK_INT)
        properties[EventProperty.DEVICE_OS_VERSION.toString()] = Build.VERSION.RELEASE
        properties[EventProperty.APP_VERSION.toString()] = buildConfig.versionName
        properties[EventProperty.DEVICE_ID.toString()] = this.distinctId
        properties[EventProperty.DEVICE_DIAGONAL.toString()] = displayUtil.getScreenSizeInInches(context)
        properties[EventProperty.LANGUAGE.toString()] = LocaleUtil.create().getApiLanguageCodeFromLocale()
        properties[EventProperty.DEVICE_MODEL.toString()] = Build.MODEL
        properties[EventProperty.APP_BUILD.toString()] = buildConfig.versionCode.toString()
        properties[EventProperty.DEVICE_MANUFACTURER.toString()] = Build.MANUFACTURER
        properties[EventProperty.CLIENT_APP.toString()] = if (buildConfigUtil.isAmazonBuild) "amazon" else "android"

        // Add info about resolution
        val defaultDisplayResolution = displayUtil.getResolutionOfDefaultDisplay(context)
        properties[EventProperty.APP_WINDOW_HEIGHT.toString()] = defaultDisplayResolution.height
        properties[EventProperty.APP_WINDOW_WIDTH.toString()] = defaultDisplayResolution.width

        return Collections.unmodifiableMap(properties)
    }

    private fun stringForOrientation(): String {
        // Read on every event that lacks an orientation, so it tracks the current configuration.
        // Any value other than landscape or portrait reports "unknown".
        val orientation = context.resources.configuration.orientation
        return when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> "landscape"
            Configuration.ORIENTATION_PORTRAIT -> "portrait"
            else -> "unknown"
        }
    }
}
