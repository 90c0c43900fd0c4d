/*
 * Binds the screen name "channel_points" as a @Named String for Dagger to inject.
 */
package tv.twitch.android.shared.community.points.dagger

import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class CommunityPointsBottomSheetModule {

    @Provides
    @Named
    fun provideScreenName(): String {
        return "channel_points"
    }
}
