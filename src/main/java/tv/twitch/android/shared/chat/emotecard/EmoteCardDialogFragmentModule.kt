/*
 * Provides the screen name from the fragment's arguments. It throws when the SCREEN_NAME argument
 * is absent, so the fragment must be created with it.
 */
package tv.twitch.android.shared.chat.emotecard

import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames

@Module
class EmoteCardDialogFragmentModule {
    @Provides
    @Named(ModelDependencyNames.ScreenName)
    fun provideScreenName(emoteCardDialogFragment: EmoteCardDialogFragment): String =
        emoteCardDialogFragment.arguments?.getString(EmoteCardDialogFragment.SCREEN_NAME) ?: throw Exception("No screen name provided")
}
