/*
 * Reads a MultiStreamLauncherModel out of an argument Bundle. get() resolves the Bundle from
 * argsProvider and hands it to the module through the static helper, which insists on a non-null
 * model. If the module returns null for the given Bundle, injection fails with a
 * NullPointerException.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.streams.MultiStreamLauncherModel;

public final class MultiViewTheatreFragmentModule_ProvideMultiStreamLauncherModelFactory implements Factory<MultiStreamLauncherModel> {
  private final MultiViewTheatreFragmentModule module;

  /**
   * Resolved anew on each get(); the Bundle is not stored in this class.
   */
  private final Provider<Bundle> argsProvider;

  public MultiViewTheatreFragmentModule_ProvideMultiStreamLauncherModelFactory(MultiViewTheatreFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public MultiStreamLauncherModel get() {
    return provideMultiStreamLauncherModel(module, argsProvider.get());
  }

  public static MultiViewTheatreFragmentModule_ProvideMultiStreamLauncherModelFactory create(MultiViewTheatreFragmentModule module, Provider<Bundle> argsProvider) {
    return new MultiViewTheatreFragmentModule_ProvideMultiStreamLauncherModelFactory(module, argsProvider);
  }

  public static MultiStreamLauncherModel provideMultiStreamLauncherModel(MultiViewTheatreFragmentModule instance, Bundle args) {
    return Preconditions.checkNotNullFromProvides(instance.provideMultiStreamLauncherModel(args));
  }
}
