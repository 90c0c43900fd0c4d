/*
 * Links each reward-gift trigger constant to the raw string that identifies it.
 */
package tv.twitch.android.provider.chat.model

enum class RewardGiftTriggerType(private val rawString: String) {
    Bits("CHEER"),
    Sub("SUBSCRIPTION"),
    SubGift("SUBGIFT");

    companion object {
        /**
         * Searches the constants in order for an exact, case-sensitive match on rawString. Null or
         * unknown input yields null; for example, "CHEER" gives Bits while "cheer" gives null.
         */
        fun fromRawString(value: String?): RewardGiftTriggerType? {
            return values().find { it.rawString == value }
        }
    }
}
