/*
 * Turns ChangeEmailDialogFragment's arguments into injectable values: the post-verification
 * destination, the back-navigation flag, and the fragment itself as the DialogDismissDelegate.
 */
package tv.twitch.android.shared.email.dagger.module

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.routing.routers.EmailRouter
import tv.twitch.android.shared.email.emailmodification.ChangeEmailDialogFragment

@Module
class ChangeEmailDialogFragmentModule {
    @Provides
    fun provideArgs(fragment: ChangeEmailDialogFragment) = fragment.arguments ?: Bundle()

    @Named("verifyAccountDestination")
    @Provides
    fun provideVerifyAccountDestination(args: Bundle) =
        args.getSerializable("verifyAccountDestination")
            ?.takeIf { it is EmailRouter.PostVerifyAccountDestination } as? EmailRouter.PostVerifyAccountDestination
                ?: throw IllegalStateException("Missing PostVerifyAccountDestination")

    @Named("shouldGoBackToEmailVerifyScreen")
    @Provides
    fun provideShouldBackToEmailVerifyScreenWhenBackPressed(args: Bundle): Boolean = args.getBoolean("shouldGoBackToEmailVerifyScreen", false)

    @Provides
    fun provideDialogDismissDelegate(fragment: ChangeEmailDialogFragment): DialogDismissDelegate = fragment
}
