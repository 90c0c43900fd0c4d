/*
 * Builds TwitchAccountManagerUpdater from a core user API, the account manager and a helper for
 * disposables tied to app stop, each reached through a provider. SearchPayloadParser_Factory also
 * depends on the TwitchAccountManager type, so both objects work with one account manager when the
 * provider hands out a shared one. get() resolves the three providers in order and passes them to
 * newInstance.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.mvp.rxutil.AppStopDisposablesHelper;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.user.pub.ICoreUserApi;

public final class TwitchAccountManagerUpdater_Factory implements Factory<TwitchAccountManagerUpdater> {
  private final Provider<ICoreUserApi> usersApiProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<AppStopDisposablesHelper> appStopDisposablesHelperProvider;

  public TwitchAccountManagerUpdater_Factory(Provider<ICoreUserApi> usersApiProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<AppStopDisposablesHelper> appStopDisposablesHelperProvider) {
    this.usersApiProvider = usersApiProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.appStopDisposablesHelperProvider = appStopDisposablesHelperProvider;
  }

  @Override
  public TwitchAccountManagerUpdater get() {
    // One call asks each of the three providers once, starting with the user API, and yields a new
    // updater. Calling get() twice creates two updaters.
    return newInstance(usersApiProvider.get(), twitchAccountManagerProvider.get(), appStopDisposablesHelperProvider.get());
  }

  public static TwitchAccountManagerUpdater_Factory create(
      Provider<ICoreUserApi> usersApiProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<AppStopDisposablesHelper> appStopDisposablesHelperProvider) {
    return new TwitchAccountManagerUpdater_Factory(usersApiProvider, twitchAccountManagerProvider, appStopDisposablesHelperProvider);
  }

  public static TwitchAccountManagerUpdater newInstance(ICoreUserApi usersApi,
      TwitchAccountManager twitchAccountManager, AppStopDisposablesHelper appStopDisposablesHelper) {
    return new TwitchAccountManagerUpdater(usersApi, twitchAccountManager, appStopDisposablesHelper);
  }
}
