/*
 * Reads the WebViewActivity's intent extras into WebViewParams: a missing url becomes an empty
 * string, the title stays null and shouldAuth defaults to false.
 */
package tv.twitch.android.core.activities.webview

import dagger.Module
import dagger.Provides
import tv.twitch.android.util.IntentExtras

/**
 * Provides what the WebViewActivity shows, from its intent.
 */
@Module
class WebViewActivityModule {
    @Provides
    fun provideWebViewParams(activity: WebViewActivity): WebViewParams {
        val intent = activity.intent
        return WebViewParams(
            url = intent.getStringExtra(IntentExtras.StringUrl).orEmpty(),
            title = intent.getStringExtra(IntentExtras.StringTitle),
            shouldAuth = intent.getBooleanExtra(IntentExtras.BooleanShouldAuthWithCurrentUser, false)
        )
    }
}
