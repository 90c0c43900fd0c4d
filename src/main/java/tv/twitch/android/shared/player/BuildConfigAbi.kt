package tv.twitch.android.shared.player

import android.os.Build
import tv.twitch.android.core.buildconfig.BuildConfigUtil

/**
 * Whether the app runs as 32-bit code: the device offers no 64-bit ABI, or this process was
 * started in 32-bit mode.
 */
internal fun BuildConfigUtil.is32Bit(): Boolean =
    Build.SUPPORTED_64_BIT_ABIS.isEmpty() || !android.os.Process.is64Bit()
