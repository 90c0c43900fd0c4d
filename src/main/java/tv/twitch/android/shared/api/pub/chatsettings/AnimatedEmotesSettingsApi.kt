package tv.twitch.android.shared.api.pub.chatsettings

import io.reactivex.Single

interface AnimatedEmotesSettingsApi {
    /** Emits the preference as the server stored it. */
    fun setAnimatedEmotesEnabledPreference(enabled: Boolean): Single<Boolean>
}
