/*
 * Creates PredictionsDebugProvider instances from an account manager and a toast helper. get
 * resolves the account manager at once but hands over the toast helper as a Lazy.
 */
package tv.twitch.android.shared.community.points.data;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.util.ToastUtil;

public final class PredictionsDebugProvider_Factory implements Factory<PredictionsDebugProvider> {
  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<ToastUtil> toastUtilProvider;

  public PredictionsDebugProvider_Factory(
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<ToastUtil> toastUtilProvider) {
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.toastUtilProvider = toastUtilProvider;
  }

  @Override
  public PredictionsDebugProvider get() {
    // DoubleCheck.lazy wraps the provider so that ToastUtil is fetched on the first Lazy.get only
    // and then cached. A new Lazy is made on each call, so each debug provider fetches its own.
    return newInstance(twitchAccountManagerProvider.get(), DoubleCheck.lazy(toastUtilProvider));
  }

  public static PredictionsDebugProvider_Factory create(
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<ToastUtil> toastUtilProvider) {
    return new PredictionsDebugProvider_Factory(twitchAccountManagerProvider, toastUtilProvider);
  }

  public static PredictionsDebugProvider newInstance(
      TwitchAccountManager twitchAccountManager, Lazy<ToastUtil> toastUtil) {
    return new PredictionsDebugProvider(twitchAccountManager, toastUtil);
  }
}
