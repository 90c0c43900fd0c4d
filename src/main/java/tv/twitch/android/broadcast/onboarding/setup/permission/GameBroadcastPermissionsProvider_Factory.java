/*
 * Builds GameBroadcastPermissionsProvider objects from a FragmentActivity, the broadcast
 * permission helper and a StateObserver of GameBroadcastRequiredPermissions. get() asks each
 * provider for a value and passes all three to newInstance, which calls the constructor. The
 * result is therefore tied to whatever activity the activity provider returns at that moment.
 * create() wraps the three providers, and newInstance builds the object directly from resolved
 * values.
 */
package tv.twitch.android.broadcast.onboarding.setup.permission;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.broadcast.permission.BroadcastPermissionHelper;
import tv.twitch.android.core.mvp.presenter.StateObserver;

public final class GameBroadcastPermissionsProvider_Factory implements Factory<GameBroadcastPermissionsProvider> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<BroadcastPermissionHelper> helperProvider;

  /**
   * This is the third constructor argument, and its generic type must be exactly StateObserver of
   * GameBroadcastRequiredPermissions, since Dagger looks up the binding by the full parameterized
   * type.
   */
  private final Provider<StateObserver<GameBroadcastRequiredPermissions>> repositoryProvider;

  public GameBroadcastPermissionsProvider_Factory(Provider<FragmentActivity> activityProvider,
      Provider<BroadcastPermissionHelper> helperProvider,
      Provider<StateObserver<GameBroadcastRequiredPermissions>> repositoryProvider) {
    this.activityProvider = activityProvider;
    this.helperProvider = helperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GameBroadcastPermissionsProvider get() {
    return newInstance(activityProvider.get(), helperProvider.get(), repositoryProvider.get());
  }

  public static GameBroadcastPermissionsProvider_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<BroadcastPermissionHelper> helperProvider,
      Provider<StateObserver<GameBroadcastRequiredPermissions>> repositoryProvider) {
    return new GameBroadcastPermissionsProvider_Factory(activityProvider, helperProvider, repositoryProvider);
  }

  public static GameBroadcastPermissionsProvider newInstance(FragmentActivity activity,
      BroadcastPermissionHelper helper,
      StateObserver<GameBroadcastRequiredPermissions> repository) {
    return new GameBroadcastPermissionsProvider(activity, helper, repository);
  }
}
