/*
 * Provides the plain Activity binding by passing the BroadcastActivity from its provider to the
 * module's provideActivity and rejecting a null result. No value is cached between get() calls.
 */
package tv.twitch.android.broadcast.dagger;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.broadcast.activity.BroadcastActivity;

public final class BroadcastActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final BroadcastActivityModule module;

  private final Provider<BroadcastActivity> activityProvider;

  public BroadcastActivityModule_ProvideActivityFactory(BroadcastActivityModule module,
      Provider<BroadcastActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    return provideActivity(module, activityProvider.get());
  }

  public static BroadcastActivityModule_ProvideActivityFactory create(
      BroadcastActivityModule module, Provider<BroadcastActivity> activityProvider) {
    return new BroadcastActivityModule_ProvideActivityFactory(module, activityProvider);
  }

  public static Activity provideActivity(BroadcastActivityModule module,
      BroadcastActivity activity) {
    // A null from the module throws here, so code that injects Activity can assume a non-null
    // value.
    return Preconditions.checkNotNullFromProvides(module.provideActivity(activity));
  }
}
