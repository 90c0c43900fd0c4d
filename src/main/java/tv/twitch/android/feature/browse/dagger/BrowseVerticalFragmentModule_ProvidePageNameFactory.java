/*
 * Exposes the module's page-name string as a Factory; each get() calls the module again, and
 * nothing is cached.
 */
package tv.twitch.android.feature.browse.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseVerticalFragmentModule_ProvidePageNameFactory implements Factory<String> {
  private final BrowseVerticalFragmentModule module;

  public BrowseVerticalFragmentModule_ProvidePageNameFactory(BrowseVerticalFragmentModule module) {
    this.module = module;
  }

  public static String providePageName(BrowseVerticalFragmentModule module) {
    // A null from the module throws NullPointerException here rather than reaching the places it
    // is injected.
    return Preconditions.checkNotNullFromProvides(module.providePageName());
  }

  @Override
  public String get() {
    return providePageName(module);
  }
}
