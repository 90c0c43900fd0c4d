package tv.twitch.android.broadcast.dagger;

import dagger.Binds;
import tv.twitch.android.feature.viewer.main.dagger.MainActivityDebugModule;
import tv.twitch.android.shared.chat.dagger.ChatModule;
import tv.twitch.android.shared.community.points.dagger.CommunityPointsModule;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import tv.twitch.android.app.broadcast.StreamKeyProvider;
import tv.twitch.android.app.consumer.dagger.FragmentScope;
import tv.twitch.android.app.core.router.TransitionRouter;
import tv.twitch.android.broadcast.gamebroadcast.GameBroadcastService;
import tv.twitch.android.feature.creator.main.transitions.CreatorModeTransitionRouter;
import tv.twitch.android.shared.activityfeed.data.ActivityFeedDataModule;
import tv.twitch.android.shared.broadcast.dagger.BroadcastingDatabaseModule;
import tv.twitch.android.shared.broadcast.streamkey.StreamKeyProviderImpl;

/**
 * The broadcast part's app-wide graph pieces: the game broadcast service's injector (its own
 * {@link GamecastingServiceScope} subcomponent, so the coordinators it shares live as long as the
 * service), the broadcasting database (app-wide, as its provider is a singleton), the stream key
 * provider, the system services the service's presenters use and the creator mode transition router.
 */
@Module(
        subcomponents = GameBroadcastServiceBindingModule.GameBroadcastServiceSubcomponent.class,
        includes = {BroadcastingDatabaseModule.class, GameBroadcastSystemModule.class}
)
public abstract class GameBroadcastServiceBindingModule {
    @Binds
    @IntoMap
    @ClassKey(GameBroadcastService.class)
    abstract AndroidInjector.Factory<?> bindGameBroadcastServiceInjectorFactory(
            GameBroadcastServiceSubcomponent.Factory factory);

    @Binds
    abstract TransitionRouter bindTransitionRouter(CreatorModeTransitionRouter router);

    @Binds
    abstract StreamKeyProvider bindStreamKeyProvider(StreamKeyProviderImpl provider);

    @GamecastingServiceScope
    @FragmentScope
    @Subcomponent(modules = {GameBroadcastServiceModule.class, BroadcastOverlayModule.class, BroadcastScenesModule.class,
            ActivityFeedDataModule.class, ChatModule.class, CommunityPointsModule.class, MainActivityDebugModule.class})
    public interface GameBroadcastServiceSubcomponent extends AndroidInjector<GameBroadcastService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GameBroadcastService> {
        }
    }
}
