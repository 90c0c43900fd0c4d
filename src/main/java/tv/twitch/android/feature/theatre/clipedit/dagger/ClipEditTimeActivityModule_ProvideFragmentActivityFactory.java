/*
 * Exposes the ClipEditTimeActivity as a FragmentActivity binding. get() takes the concrete
 * activity from its provider and lets ClipEditTimeActivityModule.provideFragmentActivity map it to
 * the broader type. Code that asks for a FragmentActivity in this graph therefore receives
 * whatever the module derives from this screen's activity.
 */
package tv.twitch.android.feature.theatre.clipedit.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.clipedit.ClipEditTimeActivity;

public final class ClipEditTimeActivityModule_ProvideFragmentActivityFactory implements Factory<FragmentActivity> {
  private final ClipEditTimeActivityModule module;

  private final Provider<ClipEditTimeActivity> activityProvider;

  public ClipEditTimeActivityModule_ProvideFragmentActivityFactory(
      ClipEditTimeActivityModule module, Provider<ClipEditTimeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentActivity get() {
    return provideFragmentActivity(module, activityProvider.get());
  }

  public static ClipEditTimeActivityModule_ProvideFragmentActivityFactory create(
      ClipEditTimeActivityModule module, Provider<ClipEditTimeActivity> activityProvider) {
    return new ClipEditTimeActivityModule_ProvideFragmentActivityFactory(module, activityProvider);
  }

  public static FragmentActivity provideFragmentActivity(ClipEditTimeActivityModule module,
      ClipEditTimeActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields null, so
    // injected FragmentActivity values from this binding are never null.
    return Preconditions.checkNotNullFromProvides(module.provideFragmentActivity(activity));
  }
}
