package tv.twitch.android.core.user.dagger

import tv.twitch.android.core.user.PhoneNumberChangedManager
import tv.twitch.android.core.user.PhoneNumberChangedProvider
import tv.twitch.android.core.user.PhoneNumberChangedUpdater

/**
 * Both bindings return the same manager, so provider and updater share one event stream.
 */
class PhoneNumberModule {
    fun providePhoneNumberChangedProvider(
        phoneNumberChangedManager: PhoneNumberChangedManager
    ): PhoneNumberChangedProvider {
        return phoneNumberChangedManager
    }

    fun providePhoneNumberChangedUpdater(
        phoneNumberChangedManager: PhoneNumberChangedManager
    ): PhoneNumberChangedUpdater {
        return phoneNumberChangedManager
    }
}
