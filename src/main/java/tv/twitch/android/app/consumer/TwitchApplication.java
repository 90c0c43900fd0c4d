/*
 * Starts the application process: onCreate sets up tracing, context holders, the theme, crash
 * reporting, networking and the dependency graph, then uses the injected members for lifecycle
 * callbacks, notification channels, background work and memory collection. The order matters
 * because the @Inject fields stay null until createDaggerComponent().inject(this) runs. Everything
 * that touches mAnalyticsTracker, mPushNotificationUtil, mTwitchWorkerFactory or
 * mRamUsageCollector must therefore come after that call. The class also serves as the root
 * Android injector and forwards memory-trim signals to Glide and the RAM collector.
 */
package tv.twitch.android.app.consumer;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import bttv.Data;

import com.bumptech.glide.Glide;
import com.github.anrwatchdog.ANRWatchDog;
import com.google.firebase.FirebaseApp;
import com.uber.rxdogtag.RxDogTag;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.branch.referral.Branch;
import io.reactivex.plugins.RxJavaPlugins;

import javax.inject.Inject;

import tv.twitch.android.app.consumer.dagger.AppComponent;
import tv.twitch.android.app.core.ApplicationContext;
import tv.twitch.android.app.core.ApplicationLifecycleController;
import tv.twitch.android.app.core.ThemeManager;
import tv.twitch.android.broadcast.gamebroadcast.GameBroadcastService;
import tv.twitch.android.core.crashreporter.CrashReporter;
import tv.twitch.android.core.crashreporter.CrashReporterUtil;
import tv.twitch.android.core.work.TwitchWorkerFactory;
import tv.twitch.android.feature.viewer.main.MainActivity;
import tv.twitch.android.network.OkHttpManager;
import tv.twitch.android.network.retrofit.UserAgentHolder;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityType;
import tv.twitch.android.shared.ads.Android11WebViewFix;
import tv.twitch.android.shared.analytics.AnalyticsTracker;
import tv.twitch.android.shared.analytics.UpTimeCalculator;
import tv.twitch.android.shared.analytics.memory.RamUsageCollector;
import tv.twitch.android.shared.notifications.impl.PushNotificationUtil;
import tv.twitch.android.shared.notifications.pub.IPushNotificationTracker;
import tv.twitch.android.shared.player.PlayerInteractionSharedPreferencesFile;
import tv.twitch.android.shared.player.core.CorePlayerInteractionTracker;
import tv.twitch.android.util.DeviceUtil;
import tv.twitch.android.util.TraceUtil;
import tv.twitch.bttvandroid.app.R;

/**
 * Implementing HasAndroidInjector lets Android components get their injector from this application
 * through androidInjector.
 */
public class TwitchApplication extends Application implements HasAndroidInjector {
    @Inject ApplicationLifecycleController mApplicationLifecycleController;
    @Inject DispatchingAndroidInjector<Object> dispatchingAndroidInjector;
    @Inject PushNotificationUtil mPushNotificationUtil;
    @Inject TwitchWorkerFactory mTwitchWorkerFactory;
    @Inject IPushNotificationTracker mPushNotificationTracker;
    @Inject AnalyticsTracker mAnalyticsTracker;
    @Inject RamUsageCollector mRamUsageCollector;
    /**
     * Created with the object, before any injection, so reporter.init can receive it in onCreate;
     * setAnalyticsTracker gives it its analytics tracker later, during injection.
     */
    private final CrashReporterListener mListener = new CrashReporterListener();

    @Override
    @SuppressLint("CheckResult")
    public void onCreate() {
        // The trace section opened here is closed by endSection on the last line of onCreate.
        TraceUtil.beginSection(TraceUtil.TraceTag.APPLICATION_ON_CREATE);
        // The fixed version name and code are only used to build the user agent below.
        String currentVersion = "13.6.2";
        int versionCode = 1306020;
        String packageName = getPackageName();
        UpTimeCalculator.INSTANCE.onAppStarted();

        // The shared context holder and the theme are set ahead of super.onCreate() and of every
        // later step, so all later setup sees them.
        ApplicationContext.getInstance().setContext(this);
        ThemeManager.setTheme(this);

        super.onCreate();

        CrashReporter reporter = CrashReporter.INSTANCE;
        Data.setContext(this);
        FirebaseApp.initializeApp(this);
        // The listener passed here has no analytics tracker yet, because injection only happens
        // further down.
        reporter.init(this, mListener);
        Android11WebViewFix.INSTANCE.maybeSetWebViewDataDirectory(this);
        PrimaryFragmentActivityType.getInstance().setPrimaryActivityClass(MainActivity.class);
        // Combines the device user agent with the package name and the fixed version values, and
        // is set before OkHttpManager is initialized.
        UserAgentHolder.setUserAgent(
                DeviceUtil.INSTANCE.getUserAgent(),
                packageName,
                currentVersion,
                versionCode);

        OkHttpManager.INSTANCE.initialize();
        // Builds the component and fills every @Inject field and method on this object; without
        // this call the fields used below would still be null.
        createDaggerComponent().inject(this);

        // Errors that RxJava cannot deliver to a subscriber are passed to CrashReporterUtil with
        // the uncaught-error string resource instead of going to RxJava's default handling.
        RxJavaPlugins.setErrorHandler((exception) -> {
            CrashReporterUtil.INSTANCE.throwDebugAndLogProd(exception, R.string.uncaught_error_in_rx_stream);
        });
        // RxDogTag adds subscription-site information to stream errors, and it skips frames from
        // the two packages in IGNORED_PACKAGES_RX_DOG_TAG when it looks for that site.
        RxDogTag.builder().addIgnoredPackages(IGNORED_PACKAGES_RX_DOG_TAG).install();

        // Device ID fetching is turned off before the Branch instance is obtained, so the setting
        // applies from its start.
        Branch.disableDeviceIDFetch(true);
        Branch.getAutoInstance(this);

        mAnalyticsTracker.flushEvents();

        // Set up various application callbacks.
        registerActivityLifecycleCallbacks(mApplicationLifecycleController);

        // Create notification channels.
        mPushNotificationUtil.createNotificationChannels(this);
        mPushNotificationTracker.trackNotificationPermissionsIfChanged(this);

        // Start the ANRWatchDog service.
        new ANRWatchDog()
            .setANRListener(reporter::logException)
            .start();

        // WorkManager is configured by hand so that workers are created by the injected worker
        // factory.
        Configuration configuration = new Configuration.Builder()
                .setWorkerFactory(mTwitchWorkerFactory)
                .build();

        // WorkManager can be initialized only once per process and throws if it is already
        // initialized, for example by its default startup initializer.
        WorkManager.initialize(this, configuration);

        PlayerInteractionSharedPreferencesFile.reset(this);
        CorePlayerInteractionTracker.reset();
        // The RAM collector's periodic job starts last, once all other setup is done.
        mRamUsageCollector.startPeriodicJobIfNotYet();
        TraceUtil.endSection();
    }

    /**
     * Protected so a subclass can return a different component; onCreate injects whatever this
     * method returns.
     */
    protected AppComponent createDaggerComponent() {
        return AppComponent.Initializer.build();
    }

    /**
     * Method injection hands the tracker to the crash reporter listener that was created along
     * with this object.
     */
    @Inject
    void setAnalyticsTracker(AnalyticsTracker analyticsTracker) {
        mListener.setAnalyticsTracker(analyticsTracker);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Glide trims its memory caches according to the level, and the RAM collector also
        // receives the level, together with GameBroadcastService.class.
        Glide.get(this).trimMemory(level);
        mRamUsageCollector.onTrimMemory(GameBroadcastService.class, level);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }

    /**
     * Package prefixes handed to RxDogTag in onCreate.
     */
    private static String[] IGNORED_PACKAGES_RX_DOG_TAG = {"tv.twitch.android.util", "tv.twitch.android.core.mvp"};

    public static boolean DEBUG_BLOCKING_IO_CALLS = false;
}
