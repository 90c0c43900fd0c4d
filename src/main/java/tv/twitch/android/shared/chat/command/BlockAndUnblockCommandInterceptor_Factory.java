/*
 * Supplies BlockAndUnblockCommandInterceptor objects to Dagger by holding providers for the
 * activity, core user API, ToastUtil and BlockedUsersManager. Dependencies are fetched from those
 * providers only inside get, which then delegates to newInstance, so each get call yields a new
 * interceptor built from whatever the providers return at that moment.
 */
package tv.twitch.android.shared.chat.command;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.blocking.BlockedUsersManager;
import tv.twitch.android.shared.user.pub.ICoreUserApi;
import tv.twitch.android.util.ToastUtil;

public final class BlockAndUnblockCommandInterceptor_Factory implements Factory<BlockAndUnblockCommandInterceptor> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ICoreUserApi> userApiProvider;

  private final Provider<ToastUtil> toastUtilProvider;

  private final Provider<BlockedUsersManager> blockedUsersManagerProvider;

  public BlockAndUnblockCommandInterceptor_Factory(Provider<FragmentActivity> activityProvider,
      Provider<ICoreUserApi> userApiProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<BlockedUsersManager> blockedUsersManagerProvider) {
    this.activityProvider = activityProvider;
    this.userApiProvider = userApiProvider;
    this.toastUtilProvider = toastUtilProvider;
    this.blockedUsersManagerProvider = blockedUsersManagerProvider;
  }

  @Override
  public BlockAndUnblockCommandInterceptor get() {
    // Asks each provider once, in constructor order, and never caches the result, so two get calls
    // produce two separate interceptor objects.
    return newInstance(activityProvider.get(), userApiProvider.get(), toastUtilProvider.get(), blockedUsersManagerProvider.get());
  }

  public static BlockAndUnblockCommandInterceptor_Factory create(
      Provider<FragmentActivity> activityProvider, Provider<ICoreUserApi> userApiProvider,
      Provider<ToastUtil> toastUtilProvider,
      Provider<BlockedUsersManager> blockedUsersManagerProvider) {
    return new BlockAndUnblockCommandInterceptor_Factory(activityProvider, userApiProvider, toastUtilProvider, blockedUsersManagerProvider);
  }

  /**
   * Direct construction path for callers that already hold the four dependencies; arguments are
   * forwarded unchanged.
   */
  public static BlockAndUnblockCommandInterceptor newInstance(FragmentActivity activity,
      ICoreUserApi userApi, ToastUtil toastUtil, BlockedUsersManager blockedUsersManager) {
    return new BlockAndUnblockCommandInterceptor(activity, userApi, toastUtil, blockedUsersManager);
  }
}
