/*
 * Builds an AccountSettingsRouter from a FragmentActivity and an IFragmentRouter. create stores a
 * provider for each, get asks the activity provider first and then the fragment router provider,
 * and newInstance passes both to the router constructor. Every get call builds a new router, since
 * nothing is cached in this factory.
 */
package tv.twitch.android.settings.account;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.IFragmentRouter;

public final class AccountSettingsRouter_Factory implements Factory<AccountSettingsRouter> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<IFragmentRouter> fragmentRouterProvider;

  public AccountSettingsRouter_Factory(
      Provider<FragmentActivity> activityProvider,
      Provider<IFragmentRouter> fragmentRouterProvider) {
    this.activityProvider = activityProvider;
    this.fragmentRouterProvider = fragmentRouterProvider;
  }

  @Override
  public AccountSettingsRouter get() {
    return newInstance(activityProvider.get(), fragmentRouterProvider.get());
  }

  public static AccountSettingsRouter_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<IFragmentRouter> fragmentRouterProvider) {
    return new AccountSettingsRouter_Factory(activityProvider, fragmentRouterProvider);
  }

  /** Proxies {@link AccountSettingsRouter#AccountSettingsRouter(FragmentActivity, IFragmentRouter)}. */
  public static AccountSettingsRouter newInstance(
      FragmentActivity activity, IFragmentRouter fragmentRouter) {
    // Arguments are passed in the constructor's order, activity then fragment router, without
    // checks.
    return new AccountSettingsRouter(activity, fragmentRouter);
  }
}
