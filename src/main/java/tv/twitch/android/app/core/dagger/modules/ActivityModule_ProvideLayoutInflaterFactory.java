/*
 * Supplies a LayoutInflater by taking a FragmentActivity from its provider and handing it to the
 * module's provideLayoutInflater. The static method runs the same step without a factory instance.
 */
package tv.twitch.android.app.core.dagger.modules;

import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final ActivityModule module;

  private final Provider<FragmentActivity> activityProvider;

  public ActivityModule_ProvideLayoutInflaterFactory(ActivityModule module,
      Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LayoutInflater get() {
    return provideLayoutInflater(module, activityProvider.get());
  }

  public static ActivityModule_ProvideLayoutInflaterFactory create(ActivityModule module,
      Provider<FragmentActivity> activityProvider) {
    return new ActivityModule_ProvideLayoutInflaterFactory(module, activityProvider);
  }

  public static LayoutInflater provideLayoutInflater(ActivityModule instance,
      FragmentActivity activity) {
    // checkNotNullFromProvides throws instead of passing on a null from the module; nothing is
    // cached, so every get() calls the module again.
    return Preconditions.checkNotNullFromProvides(instance.provideLayoutInflater(activity));
  }
}
