package tv.twitch.android.shared.community.points.dagger

import javax.inject.Named

class PredictionsBottomSheetModule {

    @Named
    fun provideScreenName(): String {
        // Always returns this fixed string, distinct from the channel points value.
        return "prediction"
    }
}
