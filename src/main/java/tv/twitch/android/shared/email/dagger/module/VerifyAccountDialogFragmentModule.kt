/*
 * Binds the verify-account dialog into the graph: its arguments, itself as the dialog dismisser,
 * and the success-screen flag. The included VerifyEmailArgumentsModule takes its values from the
 * Bundle supplied here.
 */
package tv.twitch.android.shared.email.dagger.module

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.shared.email.verifyemail.VerifyAccountDialogFragment

@Module(includes = [VerifyEmailArgumentsModule::class])
class VerifyAccountDialogFragmentModule {
    /**
     * A fragment with no arguments yields an empty Bundle, so the providers downstream never
     * receive null.
     */
    @Provides
    fun provideArgs(fragment: VerifyAccountDialogFragment): Bundle = fragment.arguments ?: Bundle()

    @Provides
    fun provideDialogFragment(fragment: VerifyAccountDialogFragment): DialogDismissDelegate = fragment

    /**
     * The dialog closes once verified; only the settings screen goes on to the success screen.
     */
    @Named("shouldShowVerifyEmailSuccessfulScreen")
    @Provides
    fun provideShouldShowVerifyEmailSuccessfulScreen(): Boolean = false
}
