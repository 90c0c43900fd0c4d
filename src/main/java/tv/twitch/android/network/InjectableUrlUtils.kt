package tv.twitch.android.network

import android.util.Patterns
import javax.inject.Inject

/**
 * URL checks for classes that take their helpers by injection.
 */
class InjectableUrlUtils @Inject constructor() {
    /**
     * True for a web URL such as "example.com/page" or "https://example.com".
     */
    fun isUrlValid(url: String): Boolean = Patterns.WEB_URL.matcher(url.trim()).matches()
}
