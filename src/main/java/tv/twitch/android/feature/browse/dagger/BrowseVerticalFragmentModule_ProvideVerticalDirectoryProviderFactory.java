/*
 * Supplies an IVerticalDirectoryProvider by handing a BrowseVerticalDirectoryProvider to the
 * module. The factory holds the module and a Provider for the concrete class. get() resolves that
 * Provider first, passes the instance to the module's provide method, and binds the null-checked
 * result as the interface.
 */
package tv.twitch.android.feature.browse.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.browse.vertical.BrowseVerticalDirectoryProvider;
import tv.twitch.android.shared.verticals.IVerticalDirectoryProvider;

public final class BrowseVerticalFragmentModule_ProvideVerticalDirectoryProviderFactory implements Factory<IVerticalDirectoryProvider> {
  private final BrowseVerticalFragmentModule module;

  /**
   * Kept as a Provider so a fresh lookup happens on each get(), which lets the graph's scoping of
   * the concrete class decide whether instances are shared.
   */
  private final Provider<BrowseVerticalDirectoryProvider> browseVerticalDirectoryProvider;

  public BrowseVerticalFragmentModule_ProvideVerticalDirectoryProviderFactory(
      BrowseVerticalFragmentModule module,
      Provider<BrowseVerticalDirectoryProvider> browseVerticalDirectoryProvider) {
    this.module = module;
    this.browseVerticalDirectoryProvider = browseVerticalDirectoryProvider;
  }

  @Override
  public IVerticalDirectoryProvider get() {
    return provideVerticalDirectoryProvider(module, browseVerticalDirectoryProvider.get());
  }

  public static BrowseVerticalFragmentModule_ProvideVerticalDirectoryProviderFactory create(
      BrowseVerticalFragmentModule module,
      Provider<BrowseVerticalDirectoryProvider> browseVerticalDirectoryProvider) {
    return new BrowseVerticalFragmentModule_ProvideVerticalDirectoryProviderFactory(module, browseVerticalDirectoryProvider);
  }

  /**
   * The static form lets a caller that already holds both objects skip the Provider indirection.
   */
  public static IVerticalDirectoryProvider provideVerticalDirectoryProvider(
      BrowseVerticalFragmentModule instance,
      BrowseVerticalDirectoryProvider browseVerticalDirectoryProvider) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideVerticalDirectoryProvider(browseVerticalDirectoryProvider));
  }
}
