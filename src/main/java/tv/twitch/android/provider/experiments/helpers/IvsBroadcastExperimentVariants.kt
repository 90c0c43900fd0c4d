/*
 * Keeps fixed bucket name lists for the ingest test, ABR aggressiveness and RTMP stack
 * broadcasting experiments.
 */
package tv.twitch.android.provider.experiments.helpers

object IvsBroadcastExperimentVariants {
    val INGEST_TEST_EXPERIMENT_VARIANTS = listOf(
            "active_25",
            "active_50",
            "active_raw",
            "active_raw_25",
            "active_raw_50"
    )

    val ABR_AGGRESSIVENESS_VARIANTS = listOf(
            "treatment_1",
            "treatment_2"
    )

    /**
     * The RTMP stack buckets are the eight digit strings from zero to seven.
     */
    val RTMP_STACK_VARIANTS = listOf("0", "1", "2", "3", "4", "5", "6", "7")
}
