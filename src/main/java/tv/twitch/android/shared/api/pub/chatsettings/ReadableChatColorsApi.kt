/*
 * Declares one RxJava call that sets the readable chat colors preference and returns the resulting
 * model.
 */
package tv.twitch.android.shared.api.pub.chatsettings

import io.reactivex.Single

import tv.twitch.android.models.ReadableChatColorsModel

interface ReadableChatColorsApi {
    fun setReadableChatColorPreference(enabled: Boolean): Single<ReadableChatColorsModel>
}
