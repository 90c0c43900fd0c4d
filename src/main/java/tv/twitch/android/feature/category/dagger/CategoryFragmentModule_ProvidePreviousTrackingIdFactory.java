/*
 * Dagger factory for the previous tracking id, which the module reads from the screen's argument
 * Bundle. get() pulls the Bundle from argsProvider and passes it, with the module, to the static
 * providePreviousTrackingId.
 */
package tv.twitch.android.feature.category.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryFragmentModule_ProvidePreviousTrackingIdFactory implements Factory<String> {
  private final CategoryFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public CategoryFragmentModule_ProvidePreviousTrackingIdFactory(CategoryFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public String get() {
    // The Bundle comes from argsProvider on every call, so each get() asks the module again rather
    // than reusing an earlier id.
    return providePreviousTrackingId(module, argsProvider.get());
  }

  public static CategoryFragmentModule_ProvidePreviousTrackingIdFactory create(CategoryFragmentModule module, Provider<Bundle> argsProvider) {
    return new CategoryFragmentModule_ProvidePreviousTrackingIdFactory(module, argsProvider);
  }

  public static String providePreviousTrackingId(CategoryFragmentModule instance, Bundle args) {
    return instance.providePreviousTrackingId(args);
  }
}
