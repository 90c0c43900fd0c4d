/*
 * Fills the injected members of the application object. The constructor stores one provider for
 * each @Inject field plus one for the @Inject setter. injectMembers resolves each provider and
 * assigns the result through the matching static inject method: the fields first, in declaration
 * order, and setAnalyticsTracker last. Because the setter and the mAnalyticsTracker field have
 * separate providers, they get the same instance only if that provider is scoped.
 */
package tv.twitch.android.app.consumer;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import tv.twitch.android.app.core.ApplicationLifecycleController;
import tv.twitch.android.core.work.TwitchWorkerFactory;
import tv.twitch.android.shared.analytics.AnalyticsTracker;
import tv.twitch.android.shared.analytics.memory.RamUsageCollector;
import tv.twitch.android.shared.notifications.impl.PushNotificationUtil;
import tv.twitch.android.shared.notifications.pub.IPushNotificationTracker;

public final class TwitchApplication_MembersInjector implements MembersInjector<TwitchApplication> {
  private final Provider<ApplicationLifecycleController> mApplicationLifecycleControllerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<PushNotificationUtil> mPushNotificationUtilProvider;

  private final Provider<TwitchWorkerFactory> mTwitchWorkerFactoryProvider;

  private final Provider<IPushNotificationTracker> mPushNotificationTrackerProvider;

  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<RamUsageCollector> mRamUsageCollectorProvider;

  /**
   * Separate from mAnalyticsTrackerProvider even though both supply AnalyticsTracker, because the
   * setter is its own injection site.
   */
  private final Provider<AnalyticsTracker> setAnalyticsTrackerProvider;

  /**
   * The arguments follow the field declaration order in the application class, with the setter's
   * provider last. Two of them share the AnalyticsTracker type, so swapping them would still
   * compile.
   */
  public TwitchApplication_MembersInjector(
      Provider<ApplicationLifecycleController> mApplicationLifecycleControllerProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<PushNotificationUtil> mPushNotificationUtilProvider,
      Provider<TwitchWorkerFactory> mTwitchWorkerFactoryProvider,
      Provider<IPushNotificationTracker> mPushNotificationTrackerProvider,
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<RamUsageCollector> mRamUsageCollectorProvider,
      Provider<AnalyticsTracker> setAnalyticsTrackerProvider) {
    this.mApplicationLifecycleControllerProvider = mApplicationLifecycleControllerProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.mPushNotificationUtilProvider = mPushNotificationUtilProvider;
    this.mTwitchWorkerFactoryProvider = mTwitchWorkerFactoryProvider;
    this.mPushNotificationTrackerProvider = mPushNotificationTrackerProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.mRamUsageCollectorProvider = mRamUsageCollectorProvider;
    this.setAnalyticsTrackerProvider = setAnalyticsTrackerProvider;
  }

  /**
   * The annotation names, in fully qualified form, the field this method writes, and the static
   * method lets code assign one field without a provider.
   */
  @InjectedFieldSignature("tv.twitch.android.app.consumer.TwitchApplication.mApplicationLifecycleController")
  public static void injectMApplicationLifecycleController(TwitchApplication instance,
      ApplicationLifecycleController mApplicationLifecycleController) {
    // Writes directly to the package-private field, which only works because this class is in the
    // same package as the application.
    instance.mApplicationLifecycleController = mApplicationLifecycleController;
  }

  @InjectedFieldSignature("tv.twitch.android.app.consumer.TwitchApplication.dispatchingAndroidInjector")
  public static void injectDispatchingAndroidInjector(TwitchApplication instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    // This is the value that androidInjector() later returns to Android components.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  @InjectedFieldSignature("tv.twitch.android.app.consumer.TwitchApplication.mPushNotificationUtil")
  public static void injectMPushNotificationUtil(TwitchApplication instance,
      PushNotificationUtil mPushNotificationUtil) {
    instance.mPushNotificationUtil = mPushNotificationUtil;
  }

  @InjectedFieldSignature("tv.twitch.android.app.consumer.TwitchApplication.mTwitchWorkerFactory")
  public static void injectMTwitchWorkerFactory(TwitchApplication instance,
      TwitchWorkerFactory mTwitchWorkerFactory) {
    // This field must be set before onCreate builds the WorkManager configuration from it.
    instance.mTwitchWorkerFactory = mTwitchWorkerFactory;
  }

  @InjectedFieldSignature("tv.twitch.android.app.consumer.TwitchApplication.mPushNotificationTracker")
  public static void injectMPushNotificationTracker(TwitchApplication instance,
      IPushNotificationTracker mPushNotificationTracker) {
    instance.mPushNotificationTracker = mPushNotificationTracker;
  }

  @InjectedFieldSignature("tv.twitch.android.app.consumer.TwitchApplication.mAnalyticsTracker")
  public static void injectMAnalyticsTracker(TwitchApplication instance, AnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }

  @InjectedFieldSignature("tv.twitch.android.app.consumer.TwitchApplication.mRamUsageCollector")
  public static void injectMRamUsageCollector(TwitchApplication instance, RamUsageCollector mRamUsageCollector) {
    instance.mRamUsageCollector = mRamUsageCollector;
  }

  /**
   * Unlike the field methods, this calls the setter, so the tracker goes to the crash reporter
   * listener instead of to a field.
   */
  public static void injectSetAnalyticsTracker(TwitchApplication instance, AnalyticsTracker analyticsTracker) {
    instance.setAnalyticsTracker(analyticsTracker);
  }

  @Override
  public void injectMembers(TwitchApplication instance) {
    // Each provider is resolved in turn, so an exception from one leaves all the members after it
    // unset.
    injectMApplicationLifecycleController(instance, mApplicationLifecycleControllerProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectMPushNotificationUtil(instance, mPushNotificationUtilProvider.get());
    injectMTwitchWorkerFactory(instance, mTwitchWorkerFactoryProvider.get());
    injectMPushNotificationTracker(instance, mPushNotificationTrackerProvider.get());
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    injectMRamUsageCollector(instance, mRamUsageCollectorProvider.get());
    // The setter runs after every field has been assigned, so mAnalyticsTracker is already set
    // when it runs.
    injectSetAnalyticsTracker(instance, setAnalyticsTrackerProvider.get());
  }
}
