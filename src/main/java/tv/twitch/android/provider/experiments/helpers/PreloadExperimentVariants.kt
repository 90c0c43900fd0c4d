/*
 * Keeps the three preload bucket names in a private list, and getVariants hands back that same
 * list on every call.
 */
package tv.twitch.android.provider.experiments.helpers

class PreloadExperimentVariants {
    companion object {
        private val variants = listOf(
                "control",
                "active_no_preload_13.1",
                "active_preload_13.1"
        )

        fun getVariants() = variants
    }
}
