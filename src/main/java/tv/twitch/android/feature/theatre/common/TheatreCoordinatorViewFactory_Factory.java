/*
 * Builds TheatreCoordinatorViewFactory objects for Dagger from three Providers: the
 * FragmentActivity, the Experience and the PlayerModeProvider. The constructor and create() only
 * store the providers, and get() resolves all three on each call before passing them to
 * newInstance(), which calls the constructor directly.
 */
package tv.twitch.android.feature.theatre.common;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;

public final class TheatreCoordinatorViewFactory_Factory implements Factory<TheatreCoordinatorViewFactory> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<Experience> experienceProvider;

  private final Provider<PlayerModeProvider> playerModeProvider;

  public TheatreCoordinatorViewFactory_Factory(Provider<FragmentActivity> activityProvider,
      Provider<Experience> experienceProvider, Provider<PlayerModeProvider> playerModeProvider) {
    this.activityProvider = activityProvider;
    this.experienceProvider = experienceProvider;
    this.playerModeProvider = playerModeProvider;
  }

  /**
   * Each call resolves all three providers again and returns a new TheatreCoordinatorViewFactory;
   * sharing of the activity or player mode source depends only on those providers.
   */
  @Override
  public TheatreCoordinatorViewFactory get() {
    return newInstance(activityProvider.get(), experienceProvider.get(), playerModeProvider.get());
  }

  public static TheatreCoordinatorViewFactory_Factory create(
      Provider<FragmentActivity> activityProvider, Provider<Experience> experienceProvider,
      Provider<PlayerModeProvider> playerModeProvider) {
    return new TheatreCoordinatorViewFactory_Factory(activityProvider, experienceProvider, playerModeProvider);
  }

  /**
   * Allows construction from already resolved values; the parameter order follows the
   * TheatreCoordinatorViewFactory constructor.
   */
  public static TheatreCoordinatorViewFactory newInstance(FragmentActivity activity,
      Experience experience, PlayerModeProvider playerModeProvider) {
    return new TheatreCoordinatorViewFactory(activity, experience, playerModeProvider);
  }
}
