/*
 * Binds the screen name "prediction" as a @Named String for Dagger to inject.
 */
package tv.twitch.android.shared.community.points.dagger

import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class PredictionsBottomSheetModule {

    @Provides
    @Named
    fun provideScreenName(): String {
        return "prediction"
    }
}
