/*
 * Serializes a CorePlayerConfiguration to JSON with a newly created Gson from GsonFactory, and
 * logs the result at info level before returning it.
 */
@file:JvmName("CorePlayerConfigurationKt")

package tv.twitch.android.shared.player

import tv.twitch.android.network.retrofit.GsonFactory
import tv.twitch.android.util.Logger

fun CorePlayerConfiguration.toJsonString(): String {
    val jsonConfiguration = GsonFactory.create().toJson(this)
    Logger.i("PlayerCore configuration: $jsonConfiguration")
    return jsonConfiguration
}
