/*
 * Maps sub modal landscape variants to their bucket names and resolves a bucket name back to a
 * variant.
 */
package tv.twitch.android.provider.experiments.helpers

enum class SubModalLandscapeExperimentVariants(val value: String) {
    DISABLED("control"),
    ENABLED("enabled_12.8"),
    ENABLED_NO_25_SUBS("enabled_no_25_subs_12.8"),
    DEFAULT_CENTERED("default_centered_12.8");

    companion object {
        fun getVariants() = values().map { it.value }

        /**
         * Needs an exact match and returns null for an unknown name rather than DISABLED.
         */
        fun fromStr(value: String): SubModalLandscapeExperimentVariants? {
            return values().find { it.value == value }
        }
    }
}
