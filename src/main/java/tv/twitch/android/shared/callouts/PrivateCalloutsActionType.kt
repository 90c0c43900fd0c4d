/*
 * Names the actions a callout button can trigger, each tied to the string that identifies it.
 */
package tv.twitch.android.shared.callouts

enum class PrivateCalloutsActionType(val value: String) {
    MODAL("modal"),
    CLICK("click"),
    OPEN_ANIMATED_EMOTES_SETTINGS("openAnimatedEmotesSettings"),
    CLAIM_MOMENT("claimMoment");

    companion object {
        /**
         * Scans the values in order and compares exactly, case included. For example,
         * "claimMoment" yields CLAIM_MOMENT, while "ClaimMoment" or any unknown string yields
         * null.
         */
        fun fromString(value: String): PrivateCalloutsActionType? {
            for (actionType in PrivateCalloutsActionType.values()) {
                if (actionType.value == value) {
                    return actionType
                }
            }
            return null
        }
    }
}
