package tv.twitch.android.shared.chat.emotecard

import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class EmoteCardDialogFragmentModule {
    /**
     * Read from the fragment arguments; a missing key throws as soon as the name is injected.
     */
    @Provides
    @Named
    fun provideScreenName(emoteCardDialogFragment: EmoteCardDialogFragment): String =
        emoteCardDialogFragment.arguments?.getString(EmoteCardDialogFragment.SCREEN_NAME) ?: throw Exception("No screen name provided")
}
