/*
 * Provides clip feed dependencies shared by clip list fragments. A fixed CLIP player type flows
 * into ClipsFeedAdapterBinder together with the activity and a provider of autoplay presenters.
 * Play arguments are read from whatever Bundle the including component binds.
 */
package tv.twitch.android.feature.profile.dagger

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames
import javax.inject.Provider
import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.shared.clips.list.ClipAutoPlayPresenter
import tv.twitch.android.shared.clips.list.ClipsFeedAdapterBinder

@Module
class CommonClipsFeedListFragmentModule {

    @Provides
    fun providePlayerType(): VideoRequestPlayerType {
        return VideoRequestPlayerType.CLIP
    }

    @Provides
    fun provideClipsFeedAdapterBinder(
        activity: FragmentActivity,
        playerType: VideoRequestPlayerType,
        clipAutoPlayPresenterProvider: Provider<ClipAutoPlayPresenter>,
    ): ClipsFeedAdapterBinder {
        // Passes the Provider itself rather than one ClipAutoPlayPresenter, so the binder decides
        // when to obtain presenter instances.
        return ClipsFeedAdapterBinder.create(
            activity,
            playerType,
            clipAutoPlayPresenterProvider,
        )
    }

    @Provides
    fun provideVideoPlayArgsBundle(
        args: Bundle,
    ): VideoPlayArgBundle? {
        // Null when the Bundle has no "parcelablevideoPlayArgsBundle" entry.
        return args.getParcelable(
            "parcelablevideoPlayArgsBundle",
        )
    }

    @Provides
    @Named(ModelDependencyNames.ForceExoplayer)
    fun provideForceExoplayer(): Boolean = false
}
