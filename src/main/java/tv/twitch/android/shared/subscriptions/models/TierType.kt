/*
 * A tier is either labeled by a string or Tierless.
 */
package tv.twitch.android.shared.subscriptions.models

sealed class TierType {

    data class Tiered(val tierString: String) : TierType()

    /**
     * No specific tier
     */
    object Tierless : TierType()
}
