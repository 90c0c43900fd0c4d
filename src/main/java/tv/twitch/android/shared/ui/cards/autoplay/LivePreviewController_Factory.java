/*
 * Lets Dagger build LivePreviewController: get() pulls the activity, battery manager and player
 * visibility provider from their Providers and passes them to the constructor. Each get() call
 * therefore builds a new controller. create() only wraps the three providers, and newInstance()
 * calls the constructor with values already in hand.
 */
package tv.twitch.android.shared.ui.cards.autoplay;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.BatteryManager;
import tv.twitch.android.shared.player.visibility.PlayerVisibilityProvider;

public final class LivePreviewController_Factory implements Factory<LivePreviewController> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<BatteryManager> batteryManagerProvider;

  private final Provider<PlayerVisibilityProvider> playerVisibilityProvider;

  public LivePreviewController_Factory(Provider<FragmentActivity> activityProvider,
      Provider<BatteryManager> batteryManagerProvider,
      Provider<PlayerVisibilityProvider> playerVisibilityProvider) {
    this.activityProvider = activityProvider;
    this.batteryManagerProvider = batteryManagerProvider;
    this.playerVisibilityProvider = playerVisibilityProvider;
  }

  @Override
  public LivePreviewController get() {
    // The providers are queried on every call, not once in the constructor.
    return newInstance(activityProvider.get(), batteryManagerProvider.get(), playerVisibilityProvider.get());
  }

  public static LivePreviewController_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<BatteryManager> batteryManagerProvider,
      Provider<PlayerVisibilityProvider> playerVisibilityProvider) {
    return new LivePreviewController_Factory(activityProvider, batteryManagerProvider, playerVisibilityProvider);
  }

  public static LivePreviewController newInstance(FragmentActivity activity,
      BatteryManager batteryManager, PlayerVisibilityProvider playerVisibilityProvider) {
    return new LivePreviewController(activity, batteryManager, playerVisibilityProvider);
  }
}
