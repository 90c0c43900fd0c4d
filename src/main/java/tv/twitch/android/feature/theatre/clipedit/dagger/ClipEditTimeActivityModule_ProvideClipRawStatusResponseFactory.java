/*
 * Supplies the ClipRawStatusResponse binding by deriving it from an Intent through
 * ClipEditTimeActivityModule. get() obtains the Intent from its provider, calls
 * provideClipRawStatusResponse, and returns the non-null result. Each call goes back to the
 * provider and the module, with no caching.
 */
package tv.twitch.android.feature.theatre.clipedit.dagger;

import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.clips.ClipRawStatusResponse;

public final class ClipEditTimeActivityModule_ProvideClipRawStatusResponseFactory implements Factory<ClipRawStatusResponse> {
  private final ClipEditTimeActivityModule module;

  private final Provider<Intent> intentProvider;

  public ClipEditTimeActivityModule_ProvideClipRawStatusResponseFactory(
      ClipEditTimeActivityModule module, Provider<Intent> intentProvider) {
    this.module = module;
    this.intentProvider = intentProvider;
  }

  @Override
  public ClipRawStatusResponse get() {
    return provideClipRawStatusResponse(module, intentProvider.get());
  }

  public static ClipEditTimeActivityModule_ProvideClipRawStatusResponseFactory create(
      ClipEditTimeActivityModule module, Provider<Intent> intentProvider) {
    return new ClipEditTimeActivityModule_ProvideClipRawStatusResponseFactory(module, intentProvider);
  }

  public static ClipRawStatusResponse provideClipRawStatusResponse(
      ClipEditTimeActivityModule module, Intent intent) {
    // The null check turns a missing response into an immediate NullPointerException here, rather
    // than a later failure in whatever consumes the binding.
    return Preconditions.checkNotNullFromProvides(module.provideClipRawStatusResponse(intent));
  }
}
