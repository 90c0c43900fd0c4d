/*
 * Gives the settings menu dialog's dependency graph the fragment itself as its
 * DialogDismissDelegate, and the user model read from the account manager.
 */
package tv.twitch.android.feature.settings.menu

import dagger.Module
import dagger.Provides
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.UserModel

@Module
class SettingsMenuDialogFragmentModule {

    @Provides
    fun provideDialogFragment(fragment: SettingsMenuDialogFragment): DialogDismissDelegate = fragment

    @Provides
    fun provideUserModel(twitchAccountManager: TwitchAccountManager): UserModel = twitchAccountManager.getUserModel()
}
