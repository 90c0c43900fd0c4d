package tv.twitch.android.util

import android.os.Build

/**
 * Facts about the device the app runs on.
 */
object DeviceUtil {
    val manufacturer: String
        get() = Build.MANUFACTURER ?: ""

    val model: String
        get() = Build.MODEL ?: ""

    val osVersion: String
        get() = Build.VERSION.RELEASE ?: ""

    /**
     * The platform's HTTP user agent, null when the system does not set one.
     */
    @JvmStatic
    fun getUserAgent(): String? = System.getProperty("http.agent")
}
