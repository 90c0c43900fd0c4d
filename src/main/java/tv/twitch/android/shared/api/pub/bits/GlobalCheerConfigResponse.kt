/*
 * Carries either the global cheer config or the throwable that kept it from loading.
 */
package tv.twitch.android.shared.api.pub.bits

import tv.twitch.android.models.bits.GlobalCheerConfig

sealed class GlobalCheerConfigResponse {
    data class Success(val globalCheerConfig: GlobalCheerConfig) : GlobalCheerConfigResponse()
    data class Error(val throwable: Throwable) : GlobalCheerConfigResponse()
}
