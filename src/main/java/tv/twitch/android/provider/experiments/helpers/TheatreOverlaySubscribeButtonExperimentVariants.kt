package tv.twitch.android.provider.experiments.helpers

/**
 * Buckets of the experiment that shows a subscribe button over the landscape theatre, each naming
 * the moment the button appears.
 */
enum class TheatreOverlaySubscribeButtonExperimentVariants(val value: String) {
    DISABLED("control"),
    PREDICTION_OR_POLL_STARTED("prediction_or_poll_started"),
    COMMERCE_SPENT_INCREASED("commerce_spent_increased"),
    CHAT_ACTIVITY_INCREASED("chat_activity_increased");

    companion object {
        /** Bucket strings in declaration order, control first. */
        val variants: List<String>
            get() = values().map { it.value }

        /** Exact match on [value]; an unknown bucket gives null. */
        fun fromStr(value: String): TheatreOverlaySubscribeButtonExperimentVariants? {
            return values().find { it.value == value }
        }
    }
}
