/*
 * Names how a search query was entered, each with its tracking string.
 */
package tv.twitch.android.shared.search.pub.model

enum class QueryType(val trackingStr: String) {
    Suggestion(trackingStr = "suggestion"),
    History(trackingStr = "history"),
    UserTyped(trackingStr = "user_typed"),
    ShowAll(trackingStr = "show_all"),
}
