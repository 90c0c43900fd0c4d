/*
 * Maps subscriber badge variants to bucket names, and fromStr returns the first exact match, or
 * null when no variant matches.
 */
package tv.twitch.android.provider.experiments.helpers

enum class SubscriberBadgeExperimentVariant(val value: String) {
    CONTROL("control"),
    NO_BACKGROUND("enabled_no_background_dev"),
    BACKGROUND("enabled_background_dev");

    companion object {
        fun getVariants() = values().map { it.value }

        fun fromStr(value: String): SubscriberBadgeExperimentVariant? {
            return values().find { it.value == value }
        }
    }
}
