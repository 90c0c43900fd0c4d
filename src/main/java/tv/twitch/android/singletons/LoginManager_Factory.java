/*
 * Builds LoginManager instances for Dagger from seventeen injected providers, one per constructor
 * argument. The constructor and create only store the providers. get() resolves sixteen of them
 * immediately, wraps the subscriptions manager provider in a Lazy, and passes all seventeen to
 * newInstance in constructor order. newInstance calls the LoginManager constructor directly. Its
 * parameter list must stay aligned with the fields, the get() call and the create signature
 * whenever a dependency is added, removed or reordered.
 */
package tv.twitch.android.singletons;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

import tv.twitch.android.core.crashreporter.FabricUtil;
import tv.twitch.android.core.user.LoggedInUserInfoProvider;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.network.GlobalNetworkErrorEvent;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher;
import tv.twitch.android.shared.app.indexing.AppIndexingApi;
import tv.twitch.android.shared.emotes.db.EmotesDao;
import tv.twitch.android.shared.follow.button.FollowsManager;
import tv.twitch.android.shared.login.components.api.AccountApi;
import tv.twitch.android.shared.login.components.api.RevokeTokensManager;
import tv.twitch.android.shared.onboarding.OnboardingManager;
import tv.twitch.android.shared.preferences.AccountReactivationSharedPreferences;
import tv.twitch.android.shared.subscriptions.pub.ISubscriptionDatabase;
import tv.twitch.android.shared.subscriptions.pub.IUserSubscriptionsManager;

public final class LoginManager_Factory implements Factory<LoginManager> {
  private final Provider<Context> contextProvider;

  private final Provider<TwitchAccountManager> accountManagerProvider;

  private final Provider<AccountApi> accountApiProvider;

  private final Provider<RevokeTokensManager> revokeTokensManagerProvider;

  private final Provider<FollowsManager> followsManagerProvider;

  /**
   * Kept as a Provider rather than resolved. get() turns it into a Lazy, so no
   * IUserSubscriptionsManager is obtained when LoginManager is built, only when LoginManager first
   * calls get() on that Lazy.
   */
  private final Provider<IUserSubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  /**
   * Holds a LoggedInUserInfoProvider even though its name mentions an updater; it fills the eighth
   * constructor argument.
   */
  private final Provider<LoggedInUserInfoProvider> twitchAccountManagerUpdaterProvider;

  private final Provider<IResumeWatchingFetcher> resumeWatchingFetcherProvider;

  private final Provider<FabricUtil> fabricUtilProvider;

  /**
   * Resolves to a Flowable of GlobalNetworkErrorEvent rather than to single events, so
   * LoginManager receives the stream object itself.
   */
  private final Provider<Flowable<GlobalNetworkErrorEvent>> globalErrorObserverProvider;

  private final Provider<AccountReactivationSharedPreferences> accountReactivationSharedPreferencesProvider;

  private final Provider<ISubscriptionDatabase> subscriptionDatabaseProvider;

  private final Provider<EmotesDao> emotesDaoProvider;

  private final Provider<AppIndexingApi> appIndexingApiProvider;

  private final Provider<AccountManagerTracker> accountManagerTrackerProvider;

  private final Provider<OnboardingManager> onboardingManagerProvider;

  /**
   * Only assigns the seventeen providers and calls none of them. Building the factory therefore
   * never builds a dependency, and a provider that would throw only throws once get() runs.
   */
  public LoginManager_Factory(Provider<Context> contextProvider,
      Provider<TwitchAccountManager> accountManagerProvider, Provider<AccountApi> accountApiProvider,
      Provider<RevokeTokensManager> revokeTokensManagerProvider,
      Provider<FollowsManager> followsManagerProvider,
      Provider<IUserSubscriptionsManager> subscriptionsManagerProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<LoggedInUserInfoProvider> twitchAccountManagerUpdaterProvider,
      Provider<IResumeWatchingFetcher> resumeWatchingFetcherProvider,
      Provider<FabricUtil> fabricUtilProvider,
      Provider<Flowable<GlobalNetworkErrorEvent>> globalErrorObserverProvider,
      Provider<AccountReactivationSharedPreferences> accountReactivationSharedPreferencesProvider,
      Provider<ISubscriptionDatabase> subscriptionDatabaseProvider,
      Provider<EmotesDao> emotesDaoProvider, Provider<AppIndexingApi> appIndexingApiProvider,
      Provider<AccountManagerTracker> accountManagerTrackerProvider,
      Provider<OnboardingManager> onboardingManagerProvider) {
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.accountApiProvider = accountApiProvider;
    this.revokeTokensManagerProvider = revokeTokensManagerProvider;
    this.followsManagerProvider = followsManagerProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.twitchAccountManagerUpdaterProvider = twitchAccountManagerUpdaterProvider;
    this.resumeWatchingFetcherProvider = resumeWatchingFetcherProvider;
    this.fabricUtilProvider = fabricUtilProvider;
    this.globalErrorObserverProvider = globalErrorObserverProvider;
    this.accountReactivationSharedPreferencesProvider = accountReactivationSharedPreferencesProvider;
    this.subscriptionDatabaseProvider = subscriptionDatabaseProvider;
    this.emotesDaoProvider = emotesDaoProvider;
    this.appIndexingApiProvider = appIndexingApiProvider;
    this.accountManagerTrackerProvider = accountManagerTrackerProvider;
    this.onboardingManagerProvider = onboardingManagerProvider;
  }

  /**
   * Produces a new LoginManager on each call. Sixteen providers are resolved in argument order,
   * from the context through the onboarding manager, so whatever they build exists before
   * LoginManager does. An exception from any provider.get() propagates, and no LoginManager is
   * made. Each call also makes a fresh Lazy, so LoginManagers from two calls cache their
   * subscriptions managers separately.
   */
  @Override
  public LoginManager get() {
    // DoubleCheck.lazy returns a Lazy whose first get() calls the provider and stores the result,
    // with locking so that concurrent first calls still resolve it once. Later get() calls return
    // that stored object.
    return newInstance(contextProvider.get(), accountManagerProvider.get(), accountApiProvider.get(), revokeTokensManagerProvider.get(), followsManagerProvider.get(), DoubleCheck.lazy(subscriptionsManagerProvider), experimentHelperProvider.get(), twitchAccountManagerUpdaterProvider.get(), resumeWatchingFetcherProvider.get(), fabricUtilProvider.get(), globalErrorObserverProvider.get(), accountReactivationSharedPreferencesProvider.get(), subscriptionDatabaseProvider.get(), emotesDaoProvider.get(), appIndexingApiProvider.get(), accountManagerTrackerProvider.get(), onboardingManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor. Every provider has a distinct type argument, so passing
   * them out of order fails to compile.
   */
  public static LoginManager_Factory create(Provider<Context> contextProvider,
      Provider<TwitchAccountManager> accountManagerProvider, Provider<AccountApi> accountApiProvider,
      Provider<RevokeTokensManager> revokeTokensManagerProvider,
      Provider<FollowsManager> followsManagerProvider,
      Provider<IUserSubscriptionsManager> subscriptionsManagerProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<LoggedInUserInfoProvider> twitchAccountManagerUpdaterProvider,
      Provider<IResumeWatchingFetcher> resumeWatchingFetcherProvider,
      Provider<FabricUtil> fabricUtilProvider,
      Provider<Flowable<GlobalNetworkErrorEvent>> globalErrorObserverProvider,
      Provider<AccountReactivationSharedPreferences> accountReactivationSharedPreferencesProvider,
      Provider<ISubscriptionDatabase> subscriptionDatabaseProvider,
      Provider<EmotesDao> emotesDaoProvider, Provider<AppIndexingApi> appIndexingApiProvider,
      Provider<AccountManagerTracker> accountManagerTrackerProvider,
      Provider<OnboardingManager> onboardingManagerProvider) {
    return new LoginManager_Factory(contextProvider, accountManagerProvider, accountApiProvider, revokeTokensManagerProvider, followsManagerProvider, subscriptionsManagerProvider, experimentHelperProvider, twitchAccountManagerUpdaterProvider, resumeWatchingFetcherProvider, fabricUtilProvider, globalErrorObserverProvider, accountReactivationSharedPreferencesProvider, subscriptionDatabaseProvider, emotesDaoProvider, appIndexingApiProvider, accountManagerTrackerProvider, onboardingManagerProvider);
  }

  /**
   * Builds a LoginManager from objects that are already resolved. The subscriptionsManager
   * parameter is a Lazy, so a caller that bypasses the factory must supply one and decides whether
   * the manager is created eagerly or on first use.
   */
  public static LoginManager newInstance(Context context, TwitchAccountManager accountManager,
      AccountApi accountApi, RevokeTokensManager revokeTokensManager,
      FollowsManager followsManager, Lazy<IUserSubscriptionsManager> subscriptionsManager,
      ExperimentHelper experimentHelper,
      LoggedInUserInfoProvider twitchAccountManagerUpdater,
      IResumeWatchingFetcher resumeWatchingFetcher, FabricUtil fabricUtil,
      Flowable<GlobalNetworkErrorEvent> globalErrorObserver,
      AccountReactivationSharedPreferences accountReactivationSharedPreferences,
      ISubscriptionDatabase subscriptionDatabase, EmotesDao emotesDao,
      AppIndexingApi appIndexingApi, AccountManagerTracker accountManagerTracker,
      OnboardingManager onboardingManager) {
    // Nothing is checked here; null arguments reach the LoginManager constructor unchanged.
    return new LoginManager(context, accountManager, accountApi, revokeTokensManager, followsManager, subscriptionsManager, experimentHelper, twitchAccountManagerUpdater, resumeWatchingFetcher, fabricUtil, globalErrorObserver, accountReactivationSharedPreferences, subscriptionDatabase, emotesDao, appIndexingApi, accountManagerTracker, onboardingManager);
  }
}
