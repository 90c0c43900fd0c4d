/*
 * Gives Dagger the next ClipModel. ClipTheatreFragmentModule.provideNextClip reads it from the
 * fragment arguments Bundle that argumentsProvider yields.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.os.Bundle;
import tv.twitch.android.models.clips.ClipModel;

public final class ClipTheatreFragmentModule_ProvideNextClipFactory implements Factory<ClipModel> {
  private final ClipTheatreFragmentModule module;

  private final Provider<Bundle> argumentsProvider;

  public ClipTheatreFragmentModule_ProvideNextClipFactory(ClipTheatreFragmentModule module, Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public ClipModel get() {
    // The arguments are re-read from the provider on each get(), and nothing is cached between
    // calls.
    return provideNextClip(module, argumentsProvider.get());
  }

  public static ClipTheatreFragmentModule_ProvideNextClipFactory create(ClipTheatreFragmentModule module, Provider<Bundle> argumentsProvider) {
    return new ClipTheatreFragmentModule_ProvideNextClipFactory(module, argumentsProvider);
  }

  /**
   * Unlike the metadata-presenter factories, this one sends the module's result through no
   * not-null check, so a null ClipModel is returned unchanged.
   */
  public static ClipModel provideNextClip(ClipTheatreFragmentModule instance, Bundle arguments) {
    return instance.provideNextClip(arguments);
  }
}
