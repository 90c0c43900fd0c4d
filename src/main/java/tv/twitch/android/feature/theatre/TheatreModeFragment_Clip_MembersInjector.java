/*
 * Fills the four injectable fields of a TheatreModeFragment.Clip: its presenter, argument Bundle,
 * landscape chat helper and window insets helper. injectMembers draws one value from each provider
 * and passes it to the matching static inject method, which writes straight into the fragment's
 * field, so those fields must be visible from this package. The static methods can also be called
 * alone to set a single field without any provider.
 */
package tv.twitch.android.feature.theatre;

import android.os.Bundle;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.twitch.android.app.core.ActivityWindowInsetsListenerHelper;
import tv.twitch.android.shared.player.LandscapeChatHelper;

public final class TheatreModeFragment_Clip_MembersInjector implements MembersInjector<TheatreModeFragment.Clip> {
  private final Provider<TheatreModePresenter> presenterProvider;

  private final Provider<Bundle> bundleProvider;

  private final Provider<LandscapeChatHelper> landscapeChatHelperProvider;

  private final Provider<ActivityWindowInsetsListenerHelper> activityWindowInsetsListenerHelperProvider;

  public TheatreModeFragment_Clip_MembersInjector(Provider<TheatreModePresenter> presenterProvider, Provider<Bundle> bundleProvider, Provider<LandscapeChatHelper> landscapeChatHelperProvider, Provider<ActivityWindowInsetsListenerHelper> activityWindowInsetsListenerHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.bundleProvider = bundleProvider;
    this.landscapeChatHelperProvider = landscapeChatHelperProvider;
    this.activityWindowInsetsListenerHelperProvider = activityWindowInsetsListenerHelperProvider;
  }

  @Override
  public void injectMembers(TheatreModeFragment.Clip instance) {
    // Every call fetches fresh values from all four providers and overwrites whatever the fragment
    // already holds, so injecting the same fragment twice replaces all four fields.
    injectPresenter(instance, presenterProvider.get());
    injectBundle(instance, bundleProvider.get());
    injectLandscapeChatHelper(instance, landscapeChatHelperProvider.get());
    injectActivityWindowInsetsListenerHelper(instance, activityWindowInsetsListenerHelperProvider.get());
  }

  /**
   * Returns the injector as the MembersInjector interface, so callers depend only on injectMembers
   * and not on this class.
   */
  public static MembersInjector<TheatreModeFragment.Clip> create(Provider<TheatreModePresenter> presenterProvider, Provider<Bundle> bundleProvider, Provider<LandscapeChatHelper> landscapeChatHelperProvider, Provider<ActivityWindowInsetsListenerHelper> activityWindowInsetsListenerHelperProvider) {
    return new TheatreModeFragment_Clip_MembersInjector(presenterProvider, bundleProvider, landscapeChatHelperProvider, activityWindowInsetsListenerHelperProvider);
  }

  public static void injectPresenter(TheatreModeFragment.Clip instance, TheatreModePresenter presenter) {
    // A plain field write with no check: a null presenter is stored as given, and a null instance
    // throws NullPointerException.
    instance.presenter = presenter;
  }

  public static void injectBundle(TheatreModeFragment.Clip instance, Bundle bundle) {
    // The Bundle comes from its own binding, not from the fragment's own arguments, so the two can
    // differ unless the binding supplies the same object.
    instance.bundle = bundle;
  }

  public static void injectLandscapeChatHelper(TheatreModeFragment.Clip instance,
      LandscapeChatHelper landscapeChatHelper) {
    instance.landscapeChatHelper = landscapeChatHelper;
  }

  public static void injectActivityWindowInsetsListenerHelper(TheatreModeFragment.Clip instance,
      ActivityWindowInsetsListenerHelper activityWindowInsetsListenerHelper) {
    instance.activityWindowInsetsListenerHelper = activityWindowInsetsListenerHelper;
  }
}
