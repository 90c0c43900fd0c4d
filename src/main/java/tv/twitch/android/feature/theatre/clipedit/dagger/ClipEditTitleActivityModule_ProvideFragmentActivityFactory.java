/*
 * Exposes the ClipEditTitleActivity as a FragmentActivity binding. get() fetches the concrete
 * activity from its provider and passes it to ClipEditTitleActivityModule.provideFragmentActivity.
 * Whatever the module returns is handed out under the FragmentActivity type, and a fresh lookup
 * happens on every call.
 */
package tv.twitch.android.feature.theatre.clipedit.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.clipedit.ClipEditTitleActivity;

public final class ClipEditTitleActivityModule_ProvideFragmentActivityFactory implements Factory<FragmentActivity> {
  private final ClipEditTitleActivityModule module;

  private final Provider<ClipEditTitleActivity> activityProvider;

  public ClipEditTitleActivityModule_ProvideFragmentActivityFactory(
      ClipEditTitleActivityModule module, Provider<ClipEditTitleActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentActivity get() {
    return provideFragmentActivity(module, activityProvider.get());
  }

  public static ClipEditTitleActivityModule_ProvideFragmentActivityFactory create(
      ClipEditTitleActivityModule module, Provider<ClipEditTitleActivity> activityProvider) {
    return new ClipEditTitleActivityModule_ProvideFragmentActivityFactory(module, activityProvider);
  }

  public static FragmentActivity provideFragmentActivity(ClipEditTitleActivityModule module,
      ClipEditTitleActivity activity) {
    // A null from the module is rejected with a NullPointerException, so consumers of this binding
    // never get null from it.
    return Preconditions.checkNotNullFromProvides(module.provideFragmentActivity(activity));
  }
}
