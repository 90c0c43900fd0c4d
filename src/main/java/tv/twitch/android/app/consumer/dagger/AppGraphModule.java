package tv.twitch.android.app.consumer.dagger;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;

import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.Multibinds;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.TypeAdapterFactory;

import java.util.Map;
import java.util.Set;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Named;
import javax.inject.Singleton;

import tv.twitch.android.api.FollowApi;
import tv.twitch.android.api.PurchaseApiImpl;
import tv.twitch.android.api.SavantSettingsApiImpl;
import tv.twitch.android.api.VodApi;
import tv.twitch.android.api.graphql.TwitchCronetExperimentProvider;
import tv.twitch.android.api.graphql.TwitchCronetTracker;
import tv.twitch.android.api.tags.DebugTagInjectorImpl;
import tv.twitch.android.api.TwitchAccountManagerUpdater;
import tv.twitch.android.api.UsernameResetApiImpl;
import tv.twitch.android.api.resumewatching.ResumeWatchingFetcher;
import tv.twitch.android.app.core.Device;
import tv.twitch.android.app.core.Experience;
import tv.twitch.android.app.core.SpanHelper;
import tv.twitch.android.core.crashreporter.CrashReporterUtil;
import tv.twitch.android.core.device.locale.LocaleUtil;
import tv.twitch.android.core.fragments.IPictureInPictureSettings;
import tv.twitch.android.core.user.LoggedInUserInfoProvider;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.core.user.UserAccountProvider;
import tv.twitch.android.core.work.AssistedWorkerFactory;
import tv.twitch.android.login.LoginRouterImpl;
import tv.twitch.android.network.AppSessionIdProvider;
import tv.twitch.android.models.tags.DebugTagInjector;
import tv.twitch.android.network.GlobalNetworkErrorEvent;
import tv.twitch.android.network.graphql.cronet.CronetExperimentProvider;
import tv.twitch.android.network.graphql.cronet.CronetTracker;
import tv.twitch.android.provider.experiments.SavantSettingsApi;
import tv.twitch.android.preferences.SharedPrefsUtil;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.routing.routers.LoginRouter;
import tv.twitch.android.routing.routers.NavTagManager;
import tv.twitch.android.routing.routers.WebViewDialogRouter;
import tv.twitch.android.shared.analytics.AppSessionIdTracker;
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher;
import tv.twitch.android.shared.api.pub.IVodApi;
import tv.twitch.android.shared.billing.pub.api.PurchaseApi;
import tv.twitch.android.shared.api.pub.follow.IFollowApi;
import tv.twitch.android.shared.login.components.pub.UsernameResetApi;
import tv.twitch.android.shared.onboarding.OnboardingPreferences;
import tv.twitch.android.shared.pip.PictureInPictureSettings;
import tv.twitch.android.shared.subscriptions.UserSubscriptionsManager;
import tv.twitch.android.shared.subscriptions.network.PaymentTransactionCountApiImpl;
import tv.twitch.android.shared.subscriptions.pub.api.IPaymentTransactionCountApi;
import tv.twitch.android.shared.subscriptions.pub.IUserSubscriptionsManager;
import tv.twitch.android.shared.ui.elements.span.ISpanHelper;
import tv.twitch.android.shared.ui.elements.util.KeyboardManager;
import tv.twitch.android.shared.login.components.pub.ILoginManager;
import tv.twitch.android.shared.navigation.FragmentRouter;
import tv.twitch.android.shared.notifications.impl.PushNotificationTracker;
import tv.twitch.android.shared.notifications.pub.IPushNotificationTracker;
import tv.twitch.android.shared.webview.WebViewDialogFragmentUtil;
import tv.twitch.android.singletons.LoginManager;
import tv.twitch.android.util.DeviceUtil;
import tv.twitch.android.util.KeyboardUtil;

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

    @Binds
    abstract UserAccountProvider bindUserAccountProvider(TwitchAccountManager accountManager);

    @Binds
    abstract IPictureInPictureSettings bindPictureInPictureSettings(PictureInPictureSettings settings);

    @Binds
    abstract IUserSubscriptionsManager bindUserSubscriptionsManager(UserSubscriptionsManager manager);

    @Binds
    abstract ISpanHelper bindSpanHelper(SpanHelper spanHelper);

    @Binds
    abstract WebViewDialogRouter bindWebViewDialogRouter(WebViewDialogFragmentUtil util);

    @Binds
    abstract AppSessionIdProvider bindAppSessionIdProvider(AppSessionIdTracker tracker);

    @Binds
    abstract IPaymentTransactionCountApi bindPaymentTransactionCountApi(PaymentTransactionCountApiImpl api);

    @Binds
    abstract PurchaseApi bindPurchaseApi(PurchaseApiImpl api);

    // What data's SharedApiModule binds (it waits on the ads part's models): drop these when it
    // joins the graph.
    @Binds
    abstract LoggedInUserInfoProvider bindLoggedInUserInfoProvider(TwitchAccountManagerUpdater updater);

    @Binds
    abstract IFollowApi bindFollowApi(FollowApi followApi);

    @Binds
    abstract UsernameResetApi bindUsernameResetApi(UsernameResetApiImpl api);

    @Binds
    abstract IResumeWatchingFetcher bindResumeWatchingFetcher(ResumeWatchingFetcher fetcher);

    @Binds
    abstract IVodApi bindVodApi(VodApi vodApi);

    @Binds
    abstract SavantSettingsApi bindSavantSettingsApi(SavantSettingsApiImpl api);

    @Binds
    abstract DebugTagInjector bindDebugTagInjector(DebugTagInjectorImpl injector);

    @Binds
    abstract CronetExperimentProvider bindCronetExperimentProvider(TwitchCronetExperimentProvider provider);

    @Binds
    abstract CronetTracker bindCronetTracker(TwitchCronetTracker tracker);

    /**
     * The Gson type adapter factories of the pub-sub topics' payloads, which the feature modules
     * contribute.
     */
    @Multibinds
    abstract Set<TypeAdapterFactory> pubSubTypeAdapterFactories();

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

    @Provides
    @Named("SpadePrefs")
    static SharedPreferences provideSpadePrefs(Context context) {
        return SharedPrefsUtil.Companion.getSpadePrefs(context);
    }

    @Provides
    @Named("BitsPrefs")
    static SharedPreferences provideBitsPrefs(Context context) {
        return SharedPrefsUtil.Companion.getBitsPrefs(context);
    }

    @Provides
    static OnboardingPreferences provideOnboardingPreferences(Context context) {
        return new OnboardingPreferences(context);
    }

    @Provides
    static FirebaseInstanceId provideFirebaseInstanceId() {
        return FirebaseInstanceId.getInstance();
    }

    @Provides
    static KeyboardUtil provideKeyboardUtil() {
        return KeyboardManager.getInstance();
    }

    @Provides
    static Device provideDevice(Context context) {
        return Device.create(context);
    }

    @Provides
    static Experience provideExperience() {
        return Experience.getInstance();
    }

    @Provides
    static CrashReporterUtil provideCrashReporterUtil() {
        return CrashReporterUtil.INSTANCE;
    }

    @Provides
    static LocaleUtil provideLocaleUtil() {
        return LocaleUtil.create();
    }
}
