package tv.twitch.android.shared.experiments

/**
 * Where an experiment's treatment came from, as reported in experiment branch events.
 */
enum class ExperimentSource(val trackingString: String) {
    MINI_EXPERIMENT("mini_experiment"),
    FIREBASE("firebase")
}
