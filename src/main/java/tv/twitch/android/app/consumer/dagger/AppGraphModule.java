package tv.twitch.android.app.consumer.dagger;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;

import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.Multibinds;

import java.util.Map;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Named;
import javax.inject.Singleton;

import tv.twitch.android.core.work.AssistedWorkerFactory;
import tv.twitch.android.login.LoginRouterImpl;
import tv.twitch.android.network.GlobalNetworkErrorEvent;
import tv.twitch.android.preferences.SharedPrefsUtil;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.routing.routers.LoginRouter;
import tv.twitch.android.routing.routers.NavTagManager;
import tv.twitch.android.shared.login.components.pub.ILoginManager;
import tv.twitch.android.shared.navigation.FragmentRouter;
import tv.twitch.android.shared.notifications.impl.PushNotificationTracker;
import tv.twitch.android.shared.notifications.pub.IPushNotificationTracker;
import tv.twitch.android.singletons.LoginManager;
import tv.twitch.android.util.DeviceUtil;

/**
 * App-wide bindings that no committed factory covers. Compiled in Dagger's pass (build/dagger.list)
 * as well, so that their factories are generated there.
 */
@Module
public abstract class AppGraphModule {
    @Binds
    abstract IFragmentRouter bindFragmentRouter(FragmentRouter fragmentRouter);

    @Binds
    abstract IPushNotificationTracker bindPushNotificationTracker(PushNotificationTracker tracker);

    @Binds
    abstract LoginRouter bindLoginRouter(LoginRouterImpl loginRouter);

    @Binds
    abstract ILoginManager bindLoginManager(LoginManager loginManager);

    /**
     * The workers' assisted factories, by worker class, that the application's TwitchWorkerFactory
     * builds WorkManager's workers with. Declared here so the map exists while no worker's module
     * has joined the graph.
     */
    @Multibinds
    abstract Map<Class<? extends ListenableWorker>, AssistedWorkerFactory<? extends ListenableWorker>> workerFactories();

    /**
     * One subject for the whole app: the network layer publishes its errors into it and
     * AppModule's observer reads them.
     */
    @Provides
    @Singleton
    static PublishSubject<GlobalNetworkErrorEvent> provideGlobalNetworkErrorPublishSubject() {
        return PublishSubject.create();
    }

    @Provides
    static CookieManager provideCookieManager() {
        return CookieManager.getInstance();
    }

    @Provides
    static NavTagManager provideNavTagManager() {
        return NavTagManager.INSTANCE;
    }

    @Provides
    static DeviceUtil provideDeviceUtil() {
        return DeviceUtil.INSTANCE;
    }

    /**
     * The debug settings' file (custom domains and other debug overrides).
     */
    @Provides
    @Named("DebugPrefs")
    static SharedPreferences provideDebugPrefs(Context context) {
        return SharedPrefsUtil.getDebugPrefs(context);
    }
}
