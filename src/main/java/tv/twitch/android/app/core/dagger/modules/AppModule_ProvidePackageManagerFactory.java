/*
 * Supplies a PackageManager by passing the Context from its provider to the module's
 * providePackageManager; the static method lets callers skip the factory.
 */
package tv.twitch.android.app.core.dagger.modules;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePackageManagerFactory implements Factory<PackageManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidePackageManagerFactory(AppModule module, Provider<Context> contextProvider)
  {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManager get() {
    return providePackageManager(module, contextProvider.get());
  }

  public static AppModule_ProvidePackageManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidePackageManagerFactory(module, contextProvider);
  }

  public static PackageManager providePackageManager(AppModule instance, Context context) {
    // checkNotNullFromProvides throws on a null from the module; nothing is cached between calls.
    return Preconditions.checkNotNullFromProvides(instance.providePackageManager(context));
  }
}
