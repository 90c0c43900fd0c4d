package tv.twitch.android.shared.community.points.dagger

import javax.inject.Named

class CommunityPointsBottomSheetModule {

    @Named
    fun provideScreenName(): String {
        // Always returns this fixed string, so every injection gets identical text.
        return "channel_points"
    }
}
