/*
 * Gives Dagger the Boolean for compact community highlights in live theatre, read from
 * LiveTheatreFragmentModule.provideCompactCommunityHighlightsEnabled with no other dependencies.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

public final class LiveTheatreFragmentModule_ProvideCompactCommunityHighlightsEnabledFactory implements Factory<Boolean> {
  private final LiveTheatreFragmentModule module;

  public LiveTheatreFragmentModule_ProvideCompactCommunityHighlightsEnabledFactory(LiveTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideCompactCommunityHighlightsEnabled(module);
  }

  public static LiveTheatreFragmentModule_ProvideCompactCommunityHighlightsEnabledFactory create(LiveTheatreFragmentModule module) {
    return new LiveTheatreFragmentModule_ProvideCompactCommunityHighlightsEnabledFactory(module);
  }

  /**
   * This static method lets callers that hold the module read the flag without a factory. get()
   * boxes its primitive result.
   */
  public static boolean provideCompactCommunityHighlightsEnabled(LiveTheatreFragmentModule instance) {
    return instance.provideCompactCommunityHighlightsEnabled();
  }
}
