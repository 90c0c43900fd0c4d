/*
 * Supplies the game name String for the category screen by having the module derive it from the
 * argument Bundle that argsProvider returns.
 */
package tv.twitch.android.feature.category.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryFragmentModule_ProvideGameNameFactory implements Factory<String> {
  private final CategoryFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public CategoryFragmentModule_ProvideGameNameFactory(CategoryFragmentModule module,
      Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public String get() {
    // The Bundle is fetched at each get and passed straight to the module.
    return provideGameName(module, argsProvider.get());
  }

  public static CategoryFragmentModule_ProvideGameNameFactory create(CategoryFragmentModule module,
      Provider<Bundle> argsProvider) {
    return new CategoryFragmentModule_ProvideGameNameFactory(module, argsProvider);
  }

  public static String provideGameName(CategoryFragmentModule instance, Bundle args) {
    // A null name is rejected with a NullPointerException, so code that injects this String never
    // receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideGameName(args));
  }
}
