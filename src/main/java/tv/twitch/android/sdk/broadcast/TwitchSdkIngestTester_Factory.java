/*
 * Dagger factory that builds a TwitchSdkIngestTester from an activity, an account manager and a
 * broadcast API. get() pulls one value from each stored provider and passes them to newInstance.
 * create() wraps the providers, and newInstance() lets callers pass instances directly.
 */
package tv.twitch.android.sdk.broadcast;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.broadcast.BroadcastAPI;

public final class TwitchSdkIngestTester_Factory implements Factory<TwitchSdkIngestTester> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<TwitchAccountManager> accountManagerProvider;

  private final Provider<BroadcastAPI> broadcastApiProvider;

  public TwitchSdkIngestTester_Factory(Provider<FragmentActivity> activityProvider,
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<BroadcastAPI> broadcastApiProvider) {
    this.activityProvider = activityProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.broadcastApiProvider = broadcastApiProvider;
  }

  @Override
  public TwitchSdkIngestTester get() {
    // Each call queries every provider again, so whether instances are shared depends on how each
    // provider is scoped.
    return newInstance(activityProvider.get(), accountManagerProvider.get(), broadcastApiProvider.get());
  }

  public static TwitchSdkIngestTester_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<BroadcastAPI> broadcastApiProvider) {
    return new TwitchSdkIngestTester_Factory(activityProvider, accountManagerProvider, broadcastApiProvider);
  }

  /**
   * Calls the constructor directly and skips the providers entirely.
   */
  public static TwitchSdkIngestTester newInstance(FragmentActivity activity,
      TwitchAccountManager accountManager, BroadcastAPI broadcastApi) {
    return new TwitchSdkIngestTester(activity, accountManager, broadcastApi);
  }
}
