package tv.twitch.android.shared.api.pub.clips

/**
 * Enum containing the possible responses to a Clip mutation request.
 * SUCCESS: Clip edit/publish was successful.
 * INVALID_TITLE: An issue with the clip's title occurred.
 * EMPTY_TITLE: When editing a title, if the title is blank.
 * PUBLISH_ERROR: An error occurred publishing clips.
 * LOAD_ERROR: Fallback error for all other errors.
 *
 */
enum class MutateClipResponse constructor(val gqlStringRepresentation: String? = null) {
    /**
     * Only SUCCESS has a null gqlStringRepresentation; every other entry's string equals its own
     * name.
     */
    SUCCESS,
    INVALID_TITLE("INVALID_TITLE"),
    EMPTY_TITLE("EMPTY_TITLE"),
    PUBLISH_ERROR("PUBLISH_ERROR"),
    LOAD_ERROR("LOAD_ERROR");
}
