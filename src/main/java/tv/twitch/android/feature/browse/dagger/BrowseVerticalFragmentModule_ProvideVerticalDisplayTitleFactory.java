/*
 * Reads the vertical's display title from the fragment arguments: get() takes the current Bundle
 * from argsProvider, passes it to the module, and null-checks the module's result.
 */
package tv.twitch.android.feature.browse.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrowseVerticalFragmentModule_ProvideVerticalDisplayTitleFactory implements Factory<String> {
  private final BrowseVerticalFragmentModule module;

  /**
   * Fetched on every get(), so the title follows whichever arguments Bundle the graph supplies at
   * that moment.
   */
  private final Provider<Bundle> argsProvider;

  public BrowseVerticalFragmentModule_ProvideVerticalDisplayTitleFactory(
      BrowseVerticalFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  public static String provideVerticalDisplayTitle(BrowseVerticalFragmentModule module,
      Bundle argumentsBundle) {
    return Preconditions.checkNotNullFromProvides(module.provideVerticalDisplayTitle(argumentsBundle));
  }

  @Override
  public String get() {
    return provideVerticalDisplayTitle(module, argsProvider.get());
  }
}
