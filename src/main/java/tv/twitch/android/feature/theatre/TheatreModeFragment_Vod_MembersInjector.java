/*
 * Supplies a TheatreModeFragment.Vod with its presenter, argument Bundle, landscape chat helper
 * and window insets helper. injectMembers resolves each provider once per call and forwards the
 * value to a static inject method that writes the field directly, so those fields must not be
 * private. Any static inject method can also be called alone to set one field, for example in a
 * test.
 */
package tv.twitch.android.feature.theatre;

import android.os.Bundle;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.twitch.android.app.core.ActivityWindowInsetsListenerHelper;
import tv.twitch.android.shared.player.LandscapeChatHelper;

public final class TheatreModeFragment_Vod_MembersInjector implements MembersInjector<TheatreModeFragment.Vod> {
  private final Provider<TheatreModePresenter> presenterProvider;

  private final Provider<Bundle> bundleProvider;

  private final Provider<LandscapeChatHelper> landscapeChatHelperProvider;

  private final Provider<ActivityWindowInsetsListenerHelper> activityWindowInsetsListenerHelperProvider;

  public TheatreModeFragment_Vod_MembersInjector(Provider<TheatreModePresenter> presenterProvider, Provider<Bundle> bundleProvider, Provider<LandscapeChatHelper> landscapeChatHelperProvider, Provider<ActivityWindowInsetsListenerHelper> activityWindowInsetsListenerHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.bundleProvider = bundleProvider;
    this.landscapeChatHelperProvider = landscapeChatHelperProvider;
    this.activityWindowInsetsListenerHelperProvider = activityWindowInsetsListenerHelperProvider;
  }

  @Override
  public void injectMembers(TheatreModeFragment.Vod instance) {
    // Each call fetches fresh values from all four providers and replaces the fragment's current
    // fields, in the order presenter, bundle, chat helper, insets helper.
    injectPresenter(instance, presenterProvider.get());
    injectBundle(instance, bundleProvider.get());
    injectLandscapeChatHelper(instance, landscapeChatHelperProvider.get());
    injectActivityWindowInsetsListenerHelper(instance, activityWindowInsetsListenerHelperProvider.get());
  }

  /**
   * Stores the providers only; none is called until injectMembers runs.
   */
  public static MembersInjector<TheatreModeFragment.Vod> create(Provider<TheatreModePresenter> presenterProvider, Provider<Bundle> bundleProvider, Provider<LandscapeChatHelper> landscapeChatHelperProvider, Provider<ActivityWindowInsetsListenerHelper> activityWindowInsetsListenerHelperProvider) {
    return new TheatreModeFragment_Vod_MembersInjector(presenterProvider, bundleProvider, landscapeChatHelperProvider, activityWindowInsetsListenerHelperProvider);
  }

  public static void injectPresenter(TheatreModeFragment.Vod instance, TheatreModePresenter presenter) {
    // A direct field write: a null presenter is stored as given, and a null instance throws
    // NullPointerException.
    instance.presenter = presenter;
  }

  public static void injectBundle(TheatreModeFragment.Vod instance, Bundle bundle) {
    // The value is whatever the Bundle binding supplies, which may differ from the fragment's own
    // arguments.
    instance.bundle = bundle;
  }

  public static void injectLandscapeChatHelper(TheatreModeFragment.Vod instance,
      LandscapeChatHelper landscapeChatHelper) {
    instance.landscapeChatHelper = landscapeChatHelper;
  }

  public static void injectActivityWindowInsetsListenerHelper(TheatreModeFragment.Vod instance,
      ActivityWindowInsetsListenerHelper activityWindowInsetsListenerHelper) {
    instance.activityWindowInsetsListenerHelper = activityWindowInsetsListenerHelper;
  }
}
