/*
 * Dagger bindings for the player: one ad event dispatcher per fragment scope, a Flowable taken
 * from that same dispatcher, fresh objects on each injection for Random, the manifest
 * BehaviorSubject and the Chromecast helper, and interface bindings that hand out existing
 * objects. Only the dispatcher carries a scope, so every other provider here runs again on each
 * injection.
 */
package tv.twitch.android.shared.player.presenters.dagger

import android.content.Context
import dagger.Module
import dagger.Provides
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import java.util.Random
import javax.inject.Named
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.crashreporter.CrashReporter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.ads.models.AdEvent
import tv.twitch.android.shared.chromecast.ChromecastHelper
import tv.twitch.android.shared.chromecast.IChromecastHelper
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestResponse
import tv.twitch.android.shared.playback.session.id.manager.IPlaybackSessionIdManager
import tv.twitch.android.shared.playback.session.id.manager.PlaybackSessionIdManager
import tv.twitch.android.shared.player.BountyImpressionPresenter
import tv.twitch.android.shared.player.IBountyImpressionPresenter

@Module
class PlayerModule {
    /**
     * One per theatre (or background audio service): the side that dispatches ad events and the side that
     * reads them share it.
     */
    @Provides
    @Named
    @FragmentScope
    fun provideAdsEventDispatcher(): EventDispatcher<AdEvent> {
        return EventDispatcher()
    }

    /**
     * Unscoped itself, but it reads the scoped dispatcher, so every Flowable it returns streams
     * events from the same per-fragment instance.
     */
    @Provides
    @Named
    fun provideAdsEventFlowable(@Named adEventDispatcher: EventDispatcher<AdEvent>): Flowable<AdEvent> {
        return adEventDispatcher.eventObserver()
    }

    @Provides
    fun provideRandom(): Random {
        return Random()
    }

    /**
     * Unscoped, so two consumers injected separately get two different subjects, and each subject
     * starts with no value.
     */
    @Provides
    fun provideManifestResponseBehaviorSubject(): BehaviorSubject<ManifestResponse?> {
        return BehaviorSubject.create()
    }

    @Provides
    fun provideIPlaybackSessionIdManager(): IPlaybackSessionIdManager {
        // Returns the PlaybackSessionIdManager object itself rather than building a new one.
        return PlaybackSessionIdManager
    }

    @Provides
    fun provideIChromecastHelper(context: Context): IChromecastHelper {
        return ChromecastHelper.create(context)
    }

    @Provides
    fun provideCrashReporter(): CrashReporter {
        return CrashReporter
    }

    @Provides
    fun provideIBountyImpressionPresenter(bountyImpressionPresenter: BountyImpressionPresenter): IBountyImpressionPresenter {
        return bountyImpressionPresenter
    }
}
