/*
 * Dagger bindings that map both the provider and updater interfaces onto
 * PhoneNumberChangedManager. The manager is @Singleton, so these unscoped methods still return one
 * shared instance, and updates pushed through one interface reach observers of the other.
 */
package tv.twitch.android.core.user.dagger

import dagger.Module
import dagger.Provides
import tv.twitch.android.core.user.PhoneNumberChangedManager
import tv.twitch.android.core.user.PhoneNumberChangedProvider
import tv.twitch.android.core.user.PhoneNumberChangedUpdater

@Module
class PhoneNumberModule {
    @Provides
    fun providePhoneNumberChangedProvider(
        phoneNumberChangedManager: PhoneNumberChangedManager
    ): PhoneNumberChangedProvider {
        return phoneNumberChangedManager
    }

    @Provides
    fun providePhoneNumberChangedUpdater(
        phoneNumberChangedManager: PhoneNumberChangedManager
    ): PhoneNumberChangedUpdater {
        return phoneNumberChangedManager
    }
}
