/*
 * Supplies UserEducationDialogFragment's dependencies: the dialog config read from the fragment's
 * arguments, and the fragment itself as its dismiss delegate.
 */
package tv.twitch.android.shared.onboarding.dagger

import dagger.Module
import dagger.Provides
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.models.onboarding.UserEducationDialogConfig
import tv.twitch.android.shared.onboarding.usereducation.UserEducationDialogFragment

@Module
class UserEducationDialogFragmentModule {

    @Provides
    fun provideUserEducationDialogConfig(fragment: UserEducationDialogFragment): UserEducationDialogConfig {
        val arguments = fragment.arguments
        // Throws IllegalStateException when the arguments are null or hold nothing under this key.
        return arguments?.getParcelable<UserEducationDialogConfig>("parcelableUserEducationDialogConfig")
                ?: throw IllegalStateException("UserEducationDialogFragment requires a UserEducationDialogConfig")
    }

    @Provides
    fun provideDialogDismissDelegate(fragment: UserEducationDialogFragment): DialogDismissDelegate = fragment
}
