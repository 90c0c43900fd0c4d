/*
 * Represents chat verification as Full, None or Partial, where Partial holds per-check thresholds.
 * Only Partial has logic, and it passes an account when every enabled check holds.
 */
package tv.twitch.android.models.chat

sealed class VerificationMode {
    data class Partial(
        val minAccountAgeMinutes: Int,
        val minFollowerAgeMinutes: Int,
        val shouldRestrictAccountAge: Boolean,
        val shouldRestrictFollowerAge: Boolean,
        val shouldRestrictFirstTimeChatter: Boolean
    ) : VerificationMode() {
        fun doesAccountSatisfyPartialVerificationMode(
            accountAgeMinutes: Int,
            followerAgeMinutes: Int,
            isFirstTimeChatter: Boolean
        ): Boolean {
            // A disabled check always passes. The minimums are inclusive: with a minimum of 10, a
            // follower age of 10 passes, and a follower age of 5 fails only when
            // shouldRestrictFollowerAge is true.
            return (!shouldRestrictFollowerAge || followerAgeMinutes >= minFollowerAgeMinutes) &&
                    (!shouldRestrictAccountAge || accountAgeMinutes >= minAccountAgeMinutes) &&
                    (!shouldRestrictFirstTimeChatter || !isFirstTimeChatter)
        }
    }

    object Full : VerificationMode()
    object None : VerificationMode()
}
