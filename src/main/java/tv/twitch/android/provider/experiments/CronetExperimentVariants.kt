/*
 * Holds a fixed list of variant names: control plus three active variants.
 */
package tv.twitch.android.provider.experiments

class CronetExperimentVariants {
    companion object {
        val variants = listOf(
            "control",
            "active_12.7_prod_cronet",
            "active_12.7_cdn_cronet",
            "active_12.7_cdn_http3",
        )
    }
}
