/*
 * Gson-mapped holder for the liveWindowSegments count from JSON.
 */
package tv.twitch.android.shared.player

import com.google.gson.annotations.SerializedName

data class HLSConfiguration (

    @SerializedName("liveWindowSegments")
    val liveWindowSegments: Int

)
