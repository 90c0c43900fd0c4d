/*
 * Maps the subscribe call-to-action and leaderboard variants to bucket names, and getVariants
 * returns them in declaration order.
 */
package tv.twitch.android.provider.experiments.helpers

enum class SubsCtaLeaderboardExperimentVariants(val value: String) {
    DISABLED("control"),
    SUBSCRIBE_ONLY("subscribe_only_13.5"),
    SUBSCRIBE_AND_LEADERBOARD_TIME_BASED("time_based_13.5"),
    SUBSCRIBE_AND_LEADERBOARD_SPENT_BASED("spent_based_13.5");

    companion object {
        fun getVariants() = values().map { it.value }

        /**
         * An exact match gives the variant, and any other string, such as an empty one, gives
         * null.
         */
        fun fromStr(value: String): SubsCtaLeaderboardExperimentVariants? {
            return values().find { it.value == value }
        }
    }
}
