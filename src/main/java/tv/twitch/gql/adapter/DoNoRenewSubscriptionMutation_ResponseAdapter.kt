/*
 * Makes the object DoNoRenewSubscriptionMutation_ResponseAdapter$Data reachable as Data on this
 * holder.
 */
package tv.twitch.gql.adapter

object DoNoRenewSubscriptionMutation_ResponseAdapter {
  val Data = `DoNoRenewSubscriptionMutation_ResponseAdapter$Data`
}
