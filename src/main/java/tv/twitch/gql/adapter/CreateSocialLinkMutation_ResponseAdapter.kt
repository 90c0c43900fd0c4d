/*
 * Exposes the object `CreateSocialLinkMutation_ResponseAdapter$Data` as Data under this object, so
 * callers can reach it as CreateSocialLinkMutation_ResponseAdapter.Data.
 */
package tv.twitch.gql.adapter

object CreateSocialLinkMutation_ResponseAdapter {
  val Data = `CreateSocialLinkMutation_ResponseAdapter$Data`
}
