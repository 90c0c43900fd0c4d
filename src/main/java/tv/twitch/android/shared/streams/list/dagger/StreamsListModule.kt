package tv.twitch.android.shared.streams.list.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.util.Optional
import tv.twitch.android.util.toOptional

/**
 * The game a streams list is narrowed to, read from its screen's arguments; both are empty when
 * the list is not a game's.
 */
@Module
class StreamsListModule {

    @Provides
    @Named(IntentExtras.StringGameName)
    fun provideGameName(args: Bundle): Optional<String> = args.getString(IntentExtras.StringGameName).toOptional()

    @Provides
    @Named(IntentExtras.StringGameId)
    fun provideOptionalGameId(args: Bundle): Optional<String> = args.getString(IntentExtras.StringGameId).toOptional()
}
