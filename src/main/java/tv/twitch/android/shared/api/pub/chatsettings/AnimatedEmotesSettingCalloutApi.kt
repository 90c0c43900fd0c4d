package tv.twitch.android.shared.api.pub.chatsettings

import io.reactivex.Single

interface AnimatedEmotesSettingCalloutApi {
    /** Emits whether the callout is now dismissed, as the server stored it. */
    fun setAnimatedEmotesSettingsCalloutDismissed(dismissed: Boolean): Single<Boolean>

    fun isEmoteAnimationsSettingCalloutDismissed(): Single<Boolean>
}
