/*
 * Lists the clipfinity bucket names; getVariants returns them in declaration order.
 */
package tv.twitch.android.provider.experiments.helpers

enum class ClipfinityExperimentVariants(val value: String) {
    Active("active_9.4"),
    ActiveWithEntryPoints("active_with_entry_points");

    companion object {
        fun getVariants() = values().map { it.value }
    }
}
