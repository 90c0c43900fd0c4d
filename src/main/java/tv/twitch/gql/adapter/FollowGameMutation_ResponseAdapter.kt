/*
 * Exposes the object `FollowGameMutation_ResponseAdapter$Data` under the shorter name Data.
 */
package tv.twitch.gql.adapter

object FollowGameMutation_ResponseAdapter {
  val Data = `FollowGameMutation_ResponseAdapter$Data`
}
