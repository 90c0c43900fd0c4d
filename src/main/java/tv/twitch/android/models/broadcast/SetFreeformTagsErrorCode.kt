package tv.twitch.android.models.broadcast

/**
 * Possible error codes returned when setting freeform tags.
 */
enum class SetFreeformTagsErrorCode {
    /**
     * New entries make existing exhaustive `when` expressions over this enum fail to compile.
     */
    AutomodCheckFailed,
    Forbidden,
    InternalError,
    InvalidRequest,
    RateLimitExceeded,
    Unauthenticated,
    Unknown
}
