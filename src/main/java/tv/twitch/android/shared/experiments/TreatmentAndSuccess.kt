package tv.twitch.android.shared.experiments

/**
 * The treatment group picked for an experiment, and whether it was really bucketed (false: a
 * fallback that is neither cached nor logged).
 */
data class TreatmentAndSuccess(
    val treatment: String,
    val success: Boolean
)
