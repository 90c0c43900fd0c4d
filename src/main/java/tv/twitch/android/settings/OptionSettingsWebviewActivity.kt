package tv.twitch.android.settings

import tv.twitch.android.core.activities.TwitchDaggerActivity

/**
 * An activity hosting a settings web view; the graphs of activities like it bind
 * [FINISH_ACTIVITY_ON_WEBVIEW_DISMISS] to say whether closing the web view dialog also finishes the
 * activity (the settings activity's graph binds false).
 */
class OptionSettingsWebviewActivity : TwitchDaggerActivity() {
    companion object {
        const val FINISH_ACTIVITY_ON_WEBVIEW_DISMISS = "FinishActivityOnWebviewDismiss"
    }
}
