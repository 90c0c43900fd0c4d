/*
 * Supplies the ClipModel binding. get() takes an Intent from the intent provider and lets
 * ClipEditSharedModule.provideClipModel turn it into the model. Nothing is cached, so every call
 * asks the provider again and calls the module again.
 */
package tv.twitch.android.feature.theatre.clipedit.dagger;

import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.clips.ClipModel;

public final class ClipEditSharedModule_ProvideClipModelFactory implements Factory<ClipModel> {
  private final ClipEditSharedModule module;

  private final Provider<Intent> intentProvider;

  public ClipEditSharedModule_ProvideClipModelFactory(ClipEditSharedModule module,
      Provider<Intent> intentProvider) {
    this.module = module;
    this.intentProvider = intentProvider;
  }

  @Override
  public ClipModel get() {
    return provideClipModel(module, intentProvider.get());
  }

  public static ClipEditSharedModule_ProvideClipModelFactory create(ClipEditSharedModule module,
      Provider<Intent> intentProvider) {
    return new ClipEditSharedModule_ProvideClipModelFactory(module, intentProvider);
  }

  public static ClipModel provideClipModel(ClipEditSharedModule module, Intent intent) {
    // A null result from the module fails here with a NullPointerException instead of being passed
    // on to whatever depends on ClipModel.
    return Preconditions.checkNotNullFromProvides(module.provideClipModel(intent));
  }
}
