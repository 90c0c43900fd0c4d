/*
 * Supplies an Intent binding, the same type the args and ClipModel factories in this package take
 * a provider of. get() fetches the FragmentActivity from its provider and lets
 * ClipEditSharedModule.provideIntent derive the Intent from it.
 */
package tv.twitch.android.feature.theatre.clipedit.dagger;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClipEditSharedModule_ProvideIntentFactory implements Factory<Intent> {
  private final ClipEditSharedModule module;

  private final Provider<FragmentActivity> activityProvider;

  public ClipEditSharedModule_ProvideIntentFactory(ClipEditSharedModule module,
      Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Intent get() {
    return provideIntent(module, activityProvider.get());
  }

  public static ClipEditSharedModule_ProvideIntentFactory create(ClipEditSharedModule module,
      Provider<FragmentActivity> activityProvider) {
    return new ClipEditSharedModule_ProvideIntentFactory(module, activityProvider);
  }

  public static Intent provideIntent(ClipEditSharedModule module, FragmentActivity activity) {
    // The Intent feeds further providers, so a null would surface only later. The check throws a
    // NullPointerException at this point instead.
    return Preconditions.checkNotNullFromProvides(module.provideIntent(activity));
  }
}
