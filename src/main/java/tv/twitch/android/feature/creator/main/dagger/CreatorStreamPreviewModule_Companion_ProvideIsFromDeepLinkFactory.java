/*
 * Supplies the boolean that the preview module companion's provideIsFromDeepLink computes from the
 * arguments Bundle. Each get reads the Bundle from the provider again. Each create call builds a
 * new factory holding the given provider, unlike the shared single instance of the argument-free
 * factories.
 */
package tv.twitch.android.feature.creator.main.dagger;

import android.os.Bundle;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CreatorStreamPreviewModule_Companion_ProvideIsFromDeepLinkFactory implements Factory<Boolean> {
  private final Provider<Bundle> argumentsProvider;

  public CreatorStreamPreviewModule_Companion_ProvideIsFromDeepLinkFactory(Provider<Bundle> argumentsProvider) {
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public Boolean get() {
    return provideIsFromDeepLink(argumentsProvider.get());
  }

  public static CreatorStreamPreviewModule_Companion_ProvideIsFromDeepLinkFactory create(Provider<Bundle> argumentsProvider) {
    return new CreatorStreamPreviewModule_Companion_ProvideIsFromDeepLinkFactory(argumentsProvider);
  }

  public static boolean provideIsFromDeepLink(Bundle arguments) {
    return CreatorStreamPreviewModule.Companion.provideIsFromDeepLink(arguments);
  }
}
