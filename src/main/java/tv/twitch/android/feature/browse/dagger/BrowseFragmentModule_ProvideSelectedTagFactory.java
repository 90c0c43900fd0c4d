/*
 * Supplies a CuratedTag that the module reads from the argument Bundle given by argsProvider, and
 * the result is passed on unchecked.
 */
package tv.twitch.android.feature.browse.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.models.tags.CuratedTag;

/**
 * The curated tag the page was opened with, or null.
 */
public final class BrowseFragmentModule_ProvideSelectedTagFactory implements Factory<CuratedTag> {
  private final BrowseFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public BrowseFragmentModule_ProvideSelectedTagFactory(BrowseFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public CuratedTag get() {
    // Each get() asks argsProvider for the Bundle again, so no tag from a previous call is kept in
    // this factory.
    return provideSelectedTag(module, argsProvider.get());
  }

  public static BrowseFragmentModule_ProvideSelectedTagFactory create(BrowseFragmentModule module, Provider<Bundle> argsProvider) {
    return new BrowseFragmentModule_ProvideSelectedTagFactory(module, argsProvider);
  }

  /**
   * Static, so a module and Bundle are all that is needed to get the tag; no factory state is
   * involved.
   */
  public static CuratedTag provideSelectedTag(BrowseFragmentModule instance, Bundle args) {
    return instance.provideSelectedTag(args);
  }
}
