/*
 * Carries the ids and context of one search suggestion for tracking; only the tracking id, request
 * id, explicit-acceptance flag and query type are non-null.
 */
package tv.twitch.android.shared.search.pub.model

data class SuggestionTrackingInfo(
  val suggestionId: String?,
  val suggestionTrackingId: String,
  val suggestionResponseId: String?,
  val suggestionModelId: String?,
  val suggestionType: SuggestionTrackingType?,
  val suggestionRequestId: String,
  val eligibleForExplicitAcceptance: Boolean,
  // Extra fields required for tracking.
  val queryType: QueryType,
  val query: String?,
  val suggestedText: String?,
  val suggestedChannelId: String?,
  val suggestedCategoryId: String?
)
