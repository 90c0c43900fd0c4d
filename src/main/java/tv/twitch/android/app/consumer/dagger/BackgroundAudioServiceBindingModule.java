package tv.twitch.android.app.consumer.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import com.amazon.ads.video.ClientSideAdsModule;

import tv.twitch.android.feature.background.audio.BackgroundAudioNotificationService;
import tv.twitch.android.feature.background.audio.dagger.BackgroundAudioNotificationDataModule;
import tv.twitch.android.feature.background.audio.dagger.BackgroundAudioNotificationServiceModule;
import tv.twitch.android.feature.theatre.dagger.module.ProdPlayerEventProviderModule;
import tv.twitch.android.feature.theatre.dagger.module.TheatreAdsModule;
import tv.twitch.android.shared.ad.edge.api.AdEdgeApiClientImpl;
import tv.twitch.android.shared.ads.pub.AdEdgeApiClient;
import tv.twitch.android.shared.audio.ads.AudioAdsModule;
import tv.twitch.android.shared.player.audiofocus.AudioFocusModule;
import tv.twitch.android.shared.player.presenters.dagger.PlayerModule;

/**
 * The injector of the background audio notification service (audio-only playback of a stream or
 * video in a notification, which BackgroundAudioRouter starts): its subcomponent holds the
 * service's player, ads and data modules, and lives as long as the service.
 */
@Module(subcomponents = BackgroundAudioServiceBindingModule.BackgroundAudioNotificationServiceSubcomponent.class)
public abstract class BackgroundAudioServiceBindingModule {
    @Binds
    @IntoMap
    @ClassKey(BackgroundAudioNotificationService.class)
    abstract AndroidInjector.Factory<?> bindBackgroundAudioNotificationServiceInjectorFactory(
            BackgroundAudioNotificationServiceSubcomponent.Factory factory);

    /**
     * The ad server's client that the service's ad allocation asks.
     */
    @Module
    public abstract static class AdEdgeClientModule {
        @Binds
        abstract AdEdgeApiClient bindAdEdgeApiClient(AdEdgeApiClientImpl client);
    }

    /**
     * One instance per service of what its presenters share ({@link FragmentScope}, as the game broadcast
     * service's: the ad event dispatcher).
     */
    @FragmentScope
    @Subcomponent(modules = {BackgroundAudioNotificationServiceModule.class, BackgroundAudioNotificationDataModule.class,
            PlayerModule.class, ProdPlayerEventProviderModule.class, AudioFocusModule.class, AudioAdsModule.class,
            AdEdgeClientModule.class, TheatreAdsModule.class, ClientSideAdsModule.class})
    public interface BackgroundAudioNotificationServiceSubcomponent extends AndroidInjector<BackgroundAudioNotificationService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BackgroundAudioNotificationService> {
        }
    }
}
