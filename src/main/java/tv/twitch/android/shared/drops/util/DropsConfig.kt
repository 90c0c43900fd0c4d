/*
 * Reports whether the drops inventory debug mode is on, which needs both a debug build
 * configuration and the debug preference flag.
 */
package tv.twitch.android.shared.drops.util

import android.content.SharedPreferences
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import javax.inject.Inject
import javax.inject.Named

class DropsConfig @Inject constructor(
        private val buildConfigUtil: BuildConfigUtil,
        @Named("DebugPrefs") private val debugPrefs: SharedPreferences
) {
    /**
     * The preference defaults to false when it is unset, so debug mode stays off until it is set
     * explicitly.
     */
    val isDebugEnabled: Boolean get() = buildConfigUtil.isDebugConfigEnabled
            && debugPrefs.getBoolean("debugDropsInventory", false)

    companion object
}
