/*
 * Lists the kinds of search suggestion, each paired with a lowercase snake_case string held in
 * trackingStr.
 */
package tv.twitch.android.shared.search.pub.model

enum class SuggestionTrackingType(val trackingStr: String) {
  Live("live"),
  Channel("channel"),
  Category("category"),
  Text("text"),
  History("history"),
  ColdStartChannel("cold_start_channel"),
  ColdStartCategory("cold_start_category"),
  DirectToChannel("direct_to_channel")
}
