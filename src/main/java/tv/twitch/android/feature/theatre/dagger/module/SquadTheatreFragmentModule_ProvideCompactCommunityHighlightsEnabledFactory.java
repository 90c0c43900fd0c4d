/*
 * Supplies the Boolean that SquadTheatreFragmentModule.provideCompactCommunityHighlightsEnabled
 * returns. The method takes no inputs, so get() only calls the static
 * provideCompactCommunityHighlightsEnabled, which forwards to the stored module instance. The
 * primitive result is boxed into a Boolean on return, and no value is cached between calls.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

public final class SquadTheatreFragmentModule_ProvideCompactCommunityHighlightsEnabledFactory implements Factory<Boolean> {
  private final SquadTheatreFragmentModule module;

  public SquadTheatreFragmentModule_ProvideCompactCommunityHighlightsEnabledFactory(SquadTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideCompactCommunityHighlightsEnabled(module);
  }

  public static SquadTheatreFragmentModule_ProvideCompactCommunityHighlightsEnabledFactory create(SquadTheatreFragmentModule module) {
    return new SquadTheatreFragmentModule_ProvideCompactCommunityHighlightsEnabledFactory(module);
  }

  public static boolean provideCompactCommunityHighlightsEnabled(SquadTheatreFragmentModule instance) {
    return instance.provideCompactCommunityHighlightsEnabled();
  }
}
