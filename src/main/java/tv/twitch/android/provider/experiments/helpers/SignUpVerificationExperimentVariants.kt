package tv.twitch.android.provider.experiments.helpers

/**
 * Buckets of the sign up verification experiment.
 */
enum class SignUpVerificationExperimentVariants(val value: String) {
    CONTROL("control"),
    PHONE_FIRST("phone_first"),
    PHONE_FIRST_NO_SWITCHING("phone_first_no_switching");

    companion object {
        /** Bucket strings in declaration order, control first. */
        val variantList: List<String>
            get() = values().map { it.value }

        /** Exact match on [value]; an unknown bucket gives null. */
        fun fromStr(value: String): SignUpVerificationExperimentVariants? {
            return values().find { it.value == value }
        }
    }
}
