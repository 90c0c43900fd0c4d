/*
 * Provides the screen name string "poll" to the dependency graph.
 */
package tv.twitch.android.shared.dagger

import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class PollsBottomSheetModule {

    @Named
    @Provides
    fun provideScreenName(): String = "poll"

}
