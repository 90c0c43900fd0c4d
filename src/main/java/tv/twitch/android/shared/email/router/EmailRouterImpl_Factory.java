/*
 * Builds EmailRouterImpl instances from four injected collaborators: a fragment router, a time
 * profiler, the account verification API and the account manager. get() resolves every provider
 * once per call and passes the results to newInstance, which calls the constructor. create() only
 * wraps the providers, so no dependency is resolved until get() runs.
 */
package tv.twitch.android.shared.email.router;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.shared.analytics.TimeProfiler;
import tv.twitch.android.shared.api.pub.emailverification.AccountVerificationApi;

public final class EmailRouterImpl_Factory implements Factory<EmailRouterImpl> {
  private final Provider<IFragmentRouter> fragmentRouterProvider;

  private final Provider<TimeProfiler> timeProfilerProvider;

  private final Provider<AccountVerificationApi> accountVerificationApiProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  public EmailRouterImpl_Factory(Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<TimeProfiler> timeProfilerProvider,
      Provider<AccountVerificationApi> accountVerificationApiProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider) {
    this.fragmentRouterProvider = fragmentRouterProvider;
    this.timeProfilerProvider = timeProfilerProvider;
    this.accountVerificationApiProvider = accountVerificationApiProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
  }

  @Override
  public EmailRouterImpl get() {
    // Nothing is cached here: each get() pulls every dependency from its provider again and
    // constructs a new EmailRouterImpl.
    return newInstance(fragmentRouterProvider.get(), timeProfilerProvider.get(), accountVerificationApiProvider.get(), twitchAccountManagerProvider.get());
  }

  public static EmailRouterImpl_Factory create(Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<TimeProfiler> timeProfilerProvider,
      Provider<AccountVerificationApi> accountVerificationApiProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider) {
    return new EmailRouterImpl_Factory(fragmentRouterProvider, timeProfilerProvider, accountVerificationApiProvider, twitchAccountManagerProvider);
  }

  /**
   * Argument order must match the EmailRouterImpl constructor; the four parameters all have
   * distinct types, so a mismatch fails to compile instead of silently swapping values.
   */
  public static EmailRouterImpl newInstance(IFragmentRouter fragmentRouter, TimeProfiler timeProfiler,
      AccountVerificationApi accountVerificationApi,
      TwitchAccountManager twitchAccountManager) {
    return new EmailRouterImpl(fragmentRouter, timeProfiler, accountVerificationApi, twitchAccountManager);
  }
}
