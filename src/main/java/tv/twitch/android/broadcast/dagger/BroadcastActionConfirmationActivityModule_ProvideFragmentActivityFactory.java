/*
 * Exposes a BroadcastActionConfirmationActivity through the FragmentActivity binding. get() takes
 * the activity from its provider and passes it to the module's provideFragmentActivity. The result
 * must not be null. Nothing is cached, so the module method runs again on each get().
 */
package tv.twitch.android.broadcast.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.broadcast.permission.BroadcastActionConfirmationActivity;

public final class BroadcastActionConfirmationActivityModule_ProvideFragmentActivityFactory implements Factory<FragmentActivity> {
  private final BroadcastActionConfirmationActivityModule module;

  private final Provider<BroadcastActionConfirmationActivity> activityProvider;

  public BroadcastActionConfirmationActivityModule_ProvideFragmentActivityFactory(
      BroadcastActionConfirmationActivityModule module,
      Provider<BroadcastActionConfirmationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentActivity get() {
    return provideFragmentActivity(module, activityProvider.get());
  }

  public static BroadcastActionConfirmationActivityModule_ProvideFragmentActivityFactory create(
      BroadcastActionConfirmationActivityModule module,
      Provider<BroadcastActionConfirmationActivity> activityProvider) {
    return new BroadcastActionConfirmationActivityModule_ProvideFragmentActivityFactory(module, activityProvider);
  }

  public static FragmentActivity provideFragmentActivity(
      BroadcastActionConfirmationActivityModule module,
      BroadcastActionConfirmationActivity activity) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a bad
    // binding fails at injection time rather than later, at first use.
    return Preconditions.checkNotNullFromProvides(module.provideFragmentActivity(activity));
  }
}
