/*
 * Declares remote on/off feature flags, each with an id, a local default and a description. The
 * companion maps between booleans and the two bucket names.
 */
package tv.twitch.android.provider.experiments

/**
 * The default parameter falls back to false and is not part of RemoteConfigurable.
 */
enum class FeatureFlag(override val id: String, val default: Boolean = false, override val description: String) : RemoteConfigurable {
    FIREBASE_TEST_FLAG(
        id = "android_test_flag",
        default = false,
        description = "Example Feature flag."
    ),
    STAFF_ALPHA_PROMPT(
        id = "android_staff_alpha_prompt",
        default = false,
        description = "Feature flag to enable the staff prompt to use the Alpha build."
    ),
    GDPR_CONSENT_SOLUTION(
        id = "android_gdpr_consent_solution",
        default = false,
        description = "Killswitch for turning off the GDPR consent solution in case anything goes wrong."
    )
    /**
     * The semicolon ends the entry list so members can follow.
     */
    ;

    /** Allowed buckets for this flag */
    val buckets = listOf("control", "active")

    /**
     * Uses the enum constant name, such as GDPR_CONSENT_SOLUTION, not the id.
     */
    override val displayName = name

    /**
     * isEnabled treats only the exact string "active" as on, so "control", "Active" or any unknown
     * bucket is off. getBucketName is its inverse: true gives "active", false gives "control".
     */
    companion object {
        /** bucket [bucketName] is "on" for ON/OFF experiment */
        fun isEnabled(bucketName: String) = bucketName == "active"
        /** returns the corresponding bucket to [enabled] in ON/OFF experiment */
        @JvmStatic
        fun getBucketName(enabled: Boolean) = if (enabled) "active" else "control"
    }
}
