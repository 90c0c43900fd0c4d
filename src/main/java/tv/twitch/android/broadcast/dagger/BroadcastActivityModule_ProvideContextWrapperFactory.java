/*
 * Derives a ContextWrapper from the FragmentActivity binding through the module's
 * provideContextWrapper and rejects a null result. The input is whichever FragmentActivity the
 * component binds, not BroadcastActivity specifically, so the wrapper follows that binding.
 */
package tv.twitch.android.broadcast.dagger;

import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BroadcastActivityModule_ProvideContextWrapperFactory implements Factory<ContextWrapper> {
  private final BroadcastActivityModule module;

  private final Provider<FragmentActivity> activityProvider;

  public BroadcastActivityModule_ProvideContextWrapperFactory(BroadcastActivityModule module,
      Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ContextWrapper get() {
    return provideContextWrapper(module, activityProvider.get());
  }

  public static BroadcastActivityModule_ProvideContextWrapperFactory create(
      BroadcastActivityModule module, Provider<FragmentActivity> activityProvider) {
    return new BroadcastActivityModule_ProvideContextWrapperFactory(module, activityProvider);
  }

  public static ContextWrapper provideContextWrapper(BroadcastActivityModule module,
      FragmentActivity activity) {
    // Throws NullPointerException if the module returns null, so injected ContextWrapper values
    // are never null.
    return Preconditions.checkNotNullFromProvides(module.provideContextWrapper(activity));
  }
}
