/*
 * Supplies the contact-support screen's dependencies from its fragment arguments, including the
 * privileged flag.
 */
package tv.twitch.android.shared.login.components.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.shared.login.components.contactsupport.ContactSupportFragment

@Module
class ContactSupportFragmentModule {
    /**
     * A fragment with no arguments gets an empty bundle, so the privileged flag below falls back
     * to false.
     */
    @Provides
    fun provideArgs(fragment: ContactSupportFragment): Bundle = fragment.arguments ?: Bundle()

    /**
     * Whether the account is a privileged one (see ForgotPasswordRouter.showContactSupport).
     */
    @Named("IsPrivileged")
    @Provides
    fun provideIsPrivileged(args: Bundle): Boolean = args.getBoolean("isPrivileged", false)
}
