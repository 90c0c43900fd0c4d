/*
 * Supplies fixed screen-name strings to the whisper dialog graph by qualifier; the general screen
 * name and the chat view screen name share one value.
 */
package tv.twitch.android.feature.social.dagger

import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames

@Module
class WhisperDialogModule {

    @Provides
    @Named(ModelDependencyNames.ScreenName)
    fun provideScreenName(): String {
        return "whisper_dialog"
    }

    @Provides
    @Named("chatScreenName")
    fun provideChatViewScreenName(): String {
        return "whisper_dialog"
    }

    @Provides
    @Named("chatSubScreenName")
    fun provideSubScreen(): String {
        return ""
    }
}
