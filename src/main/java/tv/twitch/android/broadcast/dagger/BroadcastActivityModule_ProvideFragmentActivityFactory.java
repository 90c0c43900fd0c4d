/*
 * Binds FragmentActivity to the BroadcastActivity by passing it through the module's
 * provideFragmentActivity. A second factory does the same for the confirmation activity's module.
 * Which one applies depends on the module the component installs. Downstream factories that take
 * Provider<FragmentActivity> receive this value.
 */
package tv.twitch.android.broadcast.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.broadcast.activity.BroadcastActivity;

public final class BroadcastActivityModule_ProvideFragmentActivityFactory implements Factory<FragmentActivity> {
  private final BroadcastActivityModule module;

  private final Provider<BroadcastActivity> activityProvider;

  public BroadcastActivityModule_ProvideFragmentActivityFactory(BroadcastActivityModule module,
      Provider<BroadcastActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentActivity get() {
    return provideFragmentActivity(module, activityProvider.get());
  }

  public static BroadcastActivityModule_ProvideFragmentActivityFactory create(
      BroadcastActivityModule module, Provider<BroadcastActivity> activityProvider) {
    return new BroadcastActivityModule_ProvideFragmentActivityFactory(module, activityProvider);
  }

  public static FragmentActivity provideFragmentActivity(BroadcastActivityModule module,
      BroadcastActivity activity) {
    // The null check runs on each call, because nothing is cached between get() calls.
    return Preconditions.checkNotNullFromProvides(module.provideFragmentActivity(activity));
  }
}
