/*
 * Binds the phone-number sign-up fragment itself as the DialogDismissDelegate for anything
 * injected with one in this module's scope.
 */
package tv.twitch.android.shared.login.components.dagger

import dagger.Module
import dagger.Provides
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.shared.login.components.phonenumber.PhoneNumberSignUpFragment

@Module
class PhoneNumberSignUpModule {
    @Provides
    fun provideDialogFragment(fragment: PhoneNumberSignUpFragment): DialogDismissDelegate = fragment
}
