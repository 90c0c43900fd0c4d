/*
 * Creates an IrlBroadcastConfigViewPresenter from nine injected dependencies. create() or the
 * constructor only stores the providers; get() resolves eight of them right away, wraps the
 * ToastUtil provider in a Lazy, and passes all nine to newInstance, which calls the presenter's
 * constructor in the same order. newInstance can also be called directly with ready values,
 * bypassing the providers. No presenter is kept between calls.
 */
package tv.twitch.android.broadcast.onboarding.config;

import androidx.fragment.app.FragmentActivity;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

import tv.twitch.android.app.broadcast.BroadcastApi;
import tv.twitch.android.broadcast.BroadcastTracker;
import tv.twitch.android.models.UserModel;
import tv.twitch.android.network.NetworkManager;
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences;
import tv.twitch.android.shared.share.panel.ShareUtil;
import tv.twitch.android.util.ToastUtil;

public final class IrlBroadcastConfigViewPresenter_Factory implements Factory<IrlBroadcastConfigViewPresenter> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<ShareUtil.Helper> shareHelperProvider;

  private final Provider<BroadcastTracker> broadcastTrackerProvider;

  private final Provider<BroadcastingSharedPreferences> sharedPreferencesProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  /**
   * Unlike the other providers, this one is not called by get(); it is handed to DoubleCheck.lazy
   * so the ToastUtil is fetched only when the presenter first asks the Lazy for it.
   */
  private final Provider<ToastUtil> toastUtilProvider;

  private final Provider<BroadcastApi> broadcastApiProvider;

  private final Provider<Locale> localeProvider;

  public IrlBroadcastConfigViewPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<UserModel> userModelProvider, Provider<ShareUtil.Helper> shareHelperProvider,
      Provider<BroadcastTracker> broadcastTrackerProvider,
      Provider<BroadcastingSharedPreferences> sharedPreferencesProvider,
      Provider<NetworkManager> networkManagerProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<BroadcastApi> broadcastApiProvider, Provider<Locale> localeProvider) {
    this.activityProvider = activityProvider;
    this.userModelProvider = userModelProvider;
    this.shareHelperProvider = shareHelperProvider;
    this.broadcastTrackerProvider = broadcastTrackerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.toastUtilProvider = toastUtilProvider;
    this.broadcastApiProvider = broadcastApiProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public IrlBroadcastConfigViewPresenter get() {
    // Arguments are evaluated left to right, so providers are queried in parameter order, and an
    // exception from one stops the rest and builds nothing. DoubleCheck.lazy caches the first
    // ToastUtil it obtains, so repeated Lazy.get() calls within one presenter return the same
    // object, while each get() here makes a fresh Lazy: two presenters can cause
    // toastUtilProvider.get() up to two times, once per wrapper.
    return newInstance(activityProvider.get(), userModelProvider.get(), shareHelperProvider.get(), broadcastTrackerProvider.get(), sharedPreferencesProvider.get(), networkManagerProvider.get(), DoubleCheck.lazy(toastUtilProvider), broadcastApiProvider.get(), localeProvider.get());
  }

  public static IrlBroadcastConfigViewPresenter_Factory create(
      Provider<FragmentActivity> activityProvider, Provider<UserModel> userModelProvider,
      Provider<ShareUtil.Helper> shareHelperProvider,
      Provider<BroadcastTracker> broadcastTrackerProvider,
      Provider<BroadcastingSharedPreferences> sharedPreferencesProvider,
      Provider<NetworkManager> networkManagerProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<BroadcastApi> broadcastApiProvider, Provider<Locale> localeProvider) {
    return new IrlBroadcastConfigViewPresenter_Factory(activityProvider, userModelProvider, shareHelperProvider, broadcastTrackerProvider, sharedPreferencesProvider, networkManagerProvider, toastUtilProvider, broadcastApiProvider, localeProvider);
  }

  public static IrlBroadcastConfigViewPresenter newInstance(FragmentActivity activity,
      UserModel userModel, ShareUtil.Helper shareHelper, BroadcastTracker broadcastTracker,
      BroadcastingSharedPreferences sharedPreferences, NetworkManager networkManager,
      Lazy<ToastUtil> toastUtil, BroadcastApi broadcastApi, Locale locale) {
    // Takes a Lazy<ToastUtil> rather than a ToastUtil, so direct callers must supply their own
    // wrapper, for example DoubleCheck.lazy over a provider.
    return new IrlBroadcastConfigViewPresenter(activity, userModel, shareHelper, broadcastTracker, sharedPreferences, networkManager, toastUtil, broadcastApi, locale);
  }
}
