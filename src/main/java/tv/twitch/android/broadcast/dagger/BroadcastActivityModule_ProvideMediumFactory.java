package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.broadcast.activity.BroadcastActivity;

/**
 * The launching intent's "medium" extra, read again on every get(); null when the intent has none,
 * so nothing is checked for null here.
 */
public final class BroadcastActivityModule_ProvideMediumFactory implements Factory<String> {
  private final BroadcastActivityModule module;

  private final Provider<BroadcastActivity> activityProvider;

  public BroadcastActivityModule_ProvideMediumFactory(BroadcastActivityModule module,
      Provider<BroadcastActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideMedium(module, activityProvider.get());
  }

  public static BroadcastActivityModule_ProvideMediumFactory create(BroadcastActivityModule module,
      Provider<BroadcastActivity> activityProvider) {
    return new BroadcastActivityModule_ProvideMediumFactory(module, activityProvider);
  }

  public static String provideMedium(BroadcastActivityModule instance, BroadcastActivity activity) {
    return instance.provideMedium(activity);
  }
}
