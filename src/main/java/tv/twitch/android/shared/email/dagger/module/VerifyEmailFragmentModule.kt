/*
 * Binds the verify-email fragment into the graph with its arguments, itself as the dismisser and a
 * true success-screen flag.
 */
package tv.twitch.android.shared.email.dagger.module

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.shared.email.verifyemail.VerifyEmailFragment

@Module(includes = [VerifyEmailArgumentsModule::class])
class VerifyEmailFragmentModule {
    @Provides
    fun provideArgs(fragment: VerifyEmailFragment): Bundle = fragment.arguments ?: Bundle()

    @Provides
    fun provideDialogDismissDelegate(fragment: VerifyEmailFragment): DialogDismissDelegate = fragment

    /**
     * True lets VerifyAccountPresenter open the success screen, but only when the destination is
     * Settings.
     */
    @Named("shouldShowVerifyEmailSuccessfulScreen")
    @Provides
    fun provideShouldShowVerifyEmailSuccessfulScreen(): Boolean = true
}
