/*
 * Input object holding one required, non-null subscription ID string.
 */
package tv.twitch.gql.type

public data class AcknowledgeSubscriptionStateInput(
  public val subscriptionID: String,
)
