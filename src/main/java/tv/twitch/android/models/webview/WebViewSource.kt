package tv.twitch.android.models.webview

/**
 * Where an in-app web page was opened from. [toString] gives the medium name that links carry in
 * their "tt_medium" parameter and that tracking reports.
 */
enum class WebViewSource(private val medium: String) {
    Chat("chat"),
    Whisper("whisper"),
    NewsFeed("news_feed"),
    Other("other");

    override fun toString(): String = medium

    companion object {
        /**
         * The source for a medium name; null for a missing or unknown one.
         */
        @JvmStatic
        fun toSource(medium: String?): WebViewSource? = values().firstOrNull { it.medium == medium }
    }
}
