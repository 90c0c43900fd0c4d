/*
 * Registers, in the class-keyed injector map, a factory for each of five service and receiver
 * classes. When one of them is injected, its exact class selects the factory, and a new
 * subcomponent is built and fills its members. Only the picture-in-picture service's subcomponent
 * carries modules and a scope; the other four draw everything from the including graph. Including
 * HomeMediaRowModule brings its bindings into every component that installs this module.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import tv.twitch.android.feature.pictureinpicture.PictureInPictureService;
import tv.twitch.android.feature.pictureinpicture.dagger.PictureInPictureDataModule;
import tv.twitch.android.feature.pictureinpicture.dagger.PictureInPictureServiceModule;
import tv.twitch.android.feature.tablet.homeshelf.HomeMediaRowBroadcastReceiver;
import tv.twitch.android.feature.tablet.homeshelf.HomeMediaRowWorker;
import tv.twitch.android.feature.tablet.homeshelf.HomeMediaRowWorker_AssistedFactory;
import tv.twitch.android.feature.tablet.homeshelf.dagger.HomeMediaRowModule;
import tv.twitch.android.provider.background.audio.IAudioDeviceManager;
import tv.twitch.android.shared.background.audio.AudioDeviceManager;
import tv.twitch.android.shared.ui.elements.GlideHelper;
import tv.twitch.android.shared.app.indexing.AppIndexingUpdateService;
import tv.twitch.android.shared.background.audio.service.TwitchPlaybackService;
import tv.twitch.android.shared.notifications.impl.TwitchFCMListenerService;
import tv.twitch.android.shared.player.presenters.dagger.PlayerModule;

/**
 * The injectors of the app's services and manifest receivers (each maps its class to the factory of
 * its subcomponent), and the home-screen media row's worker, which the application's
 * TwitchWorkerFactory builds through HomeMediaRowModule's map entry. Also the app-wide pieces the
 * services' players take: the audio output check (Nielsen and the audio ads read it) and the image
 * loader of the media notification.
 */
@Module(
        subcomponents = {
                ServiceBindingModule.PictureInPictureServiceSubcomponent.class,
                ServiceBindingModule.TwitchPlaybackServiceSubcomponent.class,
                ServiceBindingModule.AppIndexingUpdateServiceSubcomponent.class,
                ServiceBindingModule.TwitchFCMListenerServiceSubcomponent.class,
                ServiceBindingModule.HomeMediaRowBroadcastReceiverSubcomponent.class
        },
        includes = HomeMediaRowModule.class
)
public abstract class ServiceBindingModule {
    // Requests for IAudioDeviceManager get AudioDeviceManager. The binding adds no scope, so
    // whether one instance is shared depends on how AudioDeviceManager itself is declared.
    @Binds
    abstract IAudioDeviceManager bindAudioDeviceManager(AudioDeviceManager manager);

    // The method is unscoped, yet every caller shares one helper.
    @Provides
    static GlideHelper provideGlideHelper() {
        // Returns the existing INSTANCE each time rather than constructing a helper.
        return GlideHelper.INSTANCE;
    }

    // Code that asks for HomeMediaRowWorker.Factory receives HomeMediaRowWorker_AssistedFactory.
    @Binds
    abstract HomeMediaRowWorker.Factory bindHomeMediaRowWorkerFactory(HomeMediaRowWorker_AssistedFactory factory);

    // Keyed by the exact service class; injecting a PictureInPictureService builds a new
    // subcomponent through this factory, and a missing entry makes the injection throw.
    @Binds
    @IntoMap
    @ClassKey(PictureInPictureService.class)
    abstract AndroidInjector.Factory<?> bindPictureInPictureServiceInjectorFactory(
            PictureInPictureServiceSubcomponent.Factory factory);

    /**
     * One instance per service of what its presenters share ({@link FragmentScope}, as the background
     * audio service's: the launch arguments).
     */
    @FragmentScope
    @Subcomponent(modules = {PictureInPictureServiceModule.class, PictureInPictureDataModule.class, PlayerModule.class})
    public interface PictureInPictureServiceSubcomponent extends AndroidInjector<PictureInPictureService> {
        // create binds the service instance into the graph, so the three modules can depend on the
        // running service.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PictureInPictureService> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(TwitchPlaybackService.class)
    abstract AndroidInjector.Factory<?> bindTwitchPlaybackServiceInjectorFactory(
            TwitchPlaybackServiceSubcomponent.Factory factory);

    // With no modules or scope, the playback service's members resolve from the including graph,
    // and unscoped ones are built anew per injection.
    @Subcomponent
    public interface TwitchPlaybackServiceSubcomponent extends AndroidInjector<TwitchPlaybackService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TwitchPlaybackService> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(AppIndexingUpdateService.class)
    abstract AndroidInjector.Factory<?> bindAppIndexingUpdateServiceInjectorFactory(
            AppIndexingUpdateServiceSubcomponent.Factory factory);

    // The app indexing service follows the same pattern: an entry keyed by its class and an empty
    // child graph.
    @Subcomponent
    public interface AppIndexingUpdateServiceSubcomponent extends AndroidInjector<AppIndexingUpdateService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AppIndexingUpdateService> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(TwitchFCMListenerService.class)
    abstract AndroidInjector.Factory<?> bindTwitchFCMListenerServiceInjectorFactory(
            TwitchFCMListenerServiceSubcomponent.Factory factory);

    // The messaging listener service likewise gets only an empty child graph; its members come
    // from the including graph.
    @Subcomponent
    public interface TwitchFCMListenerServiceSubcomponent extends AndroidInjector<TwitchFCMListenerService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TwitchFCMListenerService> {
        }
    }

    // A receiver is keyed like a service: by its exact class in the same injector map.
    @Binds
    @IntoMap
    @ClassKey(HomeMediaRowBroadcastReceiver.class)
    abstract AndroidInjector.Factory<?> bindHomeMediaRowBroadcastReceiverInjectorFactory(
            HomeMediaRowBroadcastReceiverSubcomponent.Factory factory);

    // Each injection builds a new subcomponent, so unscoped objects from one injection of the
    // receiver are not reused by the next.
    @Subcomponent
    public interface HomeMediaRowBroadcastReceiverSubcomponent extends AndroidInjector<HomeMediaRowBroadcastReceiver> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HomeMediaRowBroadcastReceiver> {
        }
    }
}
