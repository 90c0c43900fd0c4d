/*
 * Provides ReviewBroadcastFragment's dependencies: mostly values read from its arguments Bundle,
 * plus fixed choices for the player type, the subscribe button and the screen name. Missing keys
 * yield null or false instead of failing.
 */
package tv.twitch.android.broadcast.dagger

import android.app.Activity
import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.broadcast.ConfirmActionViewDelegate
import tv.twitch.android.broadcast.reviewbroadcast.ReviewBroadcastFragment
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.subscriptions.button.SubscribeButtonPresenter
import tv.twitch.android.util.Optional

@Module
class ReviewBroadcastFragmentModule {
    @Provides
    fun provideArgs(fragment: ReviewBroadcastFragment): Bundle {
        // An empty Bundle stands in for absent arguments, so the key lookups below return null
        // rather than throwing.
        return fragment.arguments ?: Bundle()
    }

    @Provides
    @Named("ShouldTrackDeeplinkLatency")
    fun provideShouldTrackDeeplinkLatency(fragment: ReviewBroadcastFragment): Boolean {
        // This reads the fragment's arguments directly. It gives false when the arguments or the
        // key are absent.
        return fragment.arguments?.getBoolean("trackDeeplinkLatency") ?: false
    }

    @Provides
    fun provideVodModel(bundle: Bundle?): VodModel? {
        // Null when the "vodModel" entry is absent.
        return bundle?.getParcelable("vodModel")
    }

    @Provides
    @Named("StreamName")
    fun provideStreamName(bundle: Bundle?): String? {
        return bundle?.getString("streamName")
    }

    @Provides
    @Named("StreamCategory")
    fun provideStreamCategory(bundle: Bundle?): String? {
        return bundle?.getString("streamCategory")
    }

    @Provides
    fun provideConfirmActionViewDelegate(activity: Activity): ConfirmActionViewDelegate {
        return ConfirmActionViewDelegate.create(activity)
    }

    @Provides
    fun providePlayerOverlaySubButtonPresenter(): Optional<SubscribeButtonPresenter> = Optional.empty()

    @Provides
    fun provideVideoRequestPlayerType(): VideoRequestPlayerType = VideoRequestPlayerType.MOBILE_BROADCAST_PREVIEW

    @Named(ModelDependencyNames.ScreenName)
    @Provides
    fun provideScreenName(): String = "mobile_irl_broadcast"
}
