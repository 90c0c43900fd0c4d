package tv.twitch.android.app.core

import android.os.Bundle

object BundleUtil {
    /**
     * The string list under [key], or an empty list when the bundle or the entry is missing.
     */
    @JvmStatic
    fun getStringArrayList(bundle: Bundle?, key: String): ArrayList<String> =
        bundle?.getStringArrayList(key) ?: ArrayList()
}
