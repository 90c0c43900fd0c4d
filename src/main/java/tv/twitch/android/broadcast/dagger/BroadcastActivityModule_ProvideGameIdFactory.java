package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.broadcast.activity.BroadcastActivity;

/**
 * The launching intent's "gameId" extra, read again on every get(); null when the intent has none,
 * so nothing is checked for null here.
 */
public final class BroadcastActivityModule_ProvideGameIdFactory implements Factory<String> {
  private final BroadcastActivityModule module;

  private final Provider<BroadcastActivity> activityProvider;

  public BroadcastActivityModule_ProvideGameIdFactory(BroadcastActivityModule module,
      Provider<BroadcastActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideGameId(module, activityProvider.get());
  }

  public static BroadcastActivityModule_ProvideGameIdFactory create(BroadcastActivityModule module,
      Provider<BroadcastActivity> activityProvider) {
    return new BroadcastActivityModule_ProvideGameIdFactory(module, activityProvider);
  }

  public static String provideGameId(BroadcastActivityModule instance, BroadcastActivity activity) {
    return instance.provideGameId(activity);
  }
}
