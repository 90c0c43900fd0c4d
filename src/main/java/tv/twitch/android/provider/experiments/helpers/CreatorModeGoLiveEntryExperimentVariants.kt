/*
 * Lists the go-live entry bucket names; getVariants returns them in declaration order.
 */
package tv.twitch.android.provider.experiments.helpers

enum class CreatorModeGoLiveEntryExperimentVariants(val value: String) {
    LABEL_ONLY("label_only_active_13.1"),
    DROPDOWN("dropdown_active_13.1");

    companion object {
        fun getVariants() = values().map { it.value }
    }
}
