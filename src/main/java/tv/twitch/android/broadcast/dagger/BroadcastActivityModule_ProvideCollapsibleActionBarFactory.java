/*
 * Supplies a HasCollapsibleActionBar by handing the BroadcastActivity to the module's
 * provideCollapsibleActionBar. The module decides how the activity provides that interface. This
 * factory only forwards the call and null-checks the result, and it re-runs the module method on
 * every get().
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.broadcast.activity.BroadcastActivity;
import tv.twitch.android.core.fragments.HasCollapsibleActionBar;

public final class BroadcastActivityModule_ProvideCollapsibleActionBarFactory implements Factory<HasCollapsibleActionBar> {
  private final BroadcastActivityModule module;

  private final Provider<BroadcastActivity> activityProvider;

  public BroadcastActivityModule_ProvideCollapsibleActionBarFactory(BroadcastActivityModule module,
      Provider<BroadcastActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public HasCollapsibleActionBar get() {
    return provideCollapsibleActionBar(module, activityProvider.get());
  }

  public static BroadcastActivityModule_ProvideCollapsibleActionBarFactory create(
      BroadcastActivityModule module, Provider<BroadcastActivity> activityProvider) {
    return new BroadcastActivityModule_ProvideCollapsibleActionBarFactory(module, activityProvider);
  }

  /**
   * The module method receives the activity itself, so the returned action-bar handle is tied to
   * that activity instance.
   */
  public static HasCollapsibleActionBar provideCollapsibleActionBar(BroadcastActivityModule module,
      BroadcastActivity activity) {
    return Preconditions.checkNotNullFromProvides(module.provideCollapsibleActionBar(activity));
  }
}
