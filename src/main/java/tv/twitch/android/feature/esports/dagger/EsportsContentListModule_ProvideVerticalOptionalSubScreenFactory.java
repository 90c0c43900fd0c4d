/*
 * Supplies Dagger with an Optional<String> sub-screen value taken from EsportsContentListModule,
 * chosen by a ShelfType. get() resolves the ShelfType from its provider and passes it to the
 * static provide method, which makes the module call.
 */
package tv.twitch.android.feature.esports.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.ShelfType;
import tv.twitch.android.util.Optional;

public final class EsportsContentListModule_ProvideVerticalOptionalSubScreenFactory implements Factory<Optional<String>> {
  private final EsportsContentListModule module;

  private final Provider<ShelfType> shelfTypeProvider;

  public EsportsContentListModule_ProvideVerticalOptionalSubScreenFactory(
      EsportsContentListModule module, Provider<ShelfType> shelfTypeProvider) {
    this.module = module;
    this.shelfTypeProvider = shelfTypeProvider;
  }

  @Override
  public Optional<String> get() {
    // The ShelfType provider is read again on every call and this class keeps no result, so each
    // get() asks the module anew with whatever shelf the provider gives at that moment.
    return provideVerticalOptionalSubScreen(module, shelfTypeProvider.get());
  }

  public static EsportsContentListModule_ProvideVerticalOptionalSubScreenFactory create(
      EsportsContentListModule module, Provider<ShelfType> shelfTypeProvider) {
    return new EsportsContentListModule_ProvideVerticalOptionalSubScreenFactory(module, shelfTypeProvider);
  }

  public static Optional<String> provideVerticalOptionalSubScreen(
      EsportsContentListModule instance, ShelfType shelfType) {
    // If the module returns null, a NullPointerException is thrown instead of passing it on, so
    // "no sub-screen" has to be an empty Optional, never null.
    return Preconditions.checkNotNullFromProvides(instance.provideVerticalOptionalSubScreen(shelfType));
  }
}
