/*
 * Builds a new default player core configuration on each call: default estimator, rebuffer switch
 * off, 0.8 bandwidth usage factor, and HLSConfiguration(2).
 */
package tv.twitch.android.shared.player

object CorePlayerOptions {
    fun getPlayerConfiguration(): CorePlayerConfiguration {
        return CorePlayerConfiguration(
            abrConfig = ABRConfiguration(
                estimator = "default",
                rebufferSwitch = false,
                bandWidthUsageFactor = 0.8f,
                defaultBufferOptions = false,
            ),
            hlsConfig = HLSConfiguration(2)
        )
    }
}
