/*
 * Exposes the arguments of AddEmailUpsellDialogFragment to injection as named values, and binds
 * the fragment itself as the DialogDismissDelegate its collaborators dismiss through.
 */
package tv.twitch.android.shared.email.dagger.module

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.shared.email.addemailupsell.AddEmailUpsellDialogFragment

@Module
class AddEmailUpsellDialogFragmentModule {
    @Provides
    fun provideArgs(fragment: AddEmailUpsellDialogFragment) = fragment.arguments ?: Bundle()

    @Named("channelName")
    @Provides
    fun provideSkippableOnboardingChannelName(args: Bundle): String? = args.getString("channelName")

    @Named("fromBranchLink")
    @Provides
    fun provideIsFromBranchLink(args: Bundle): Boolean = args.getBoolean("fromBranchLink", false)

    @Provides
    fun provideDialogFragment(fragment: AddEmailUpsellDialogFragment) : DialogDismissDelegate = fragment
}
