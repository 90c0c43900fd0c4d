/*
 * Holds four required strings: the feedback ID, plus the page, request and tracking IDs of the
 * source item.
 */
package tv.twitch.gql.type

data class UndoRecommendationFeedbackInput(
  val feedbackID: String,
  val sourceItemPage: String,
  val sourceItemRequestID: String,
  val sourceItemTrackingID: String,
)
