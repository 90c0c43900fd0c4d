/*
 * Gives Dagger the Boolean for compact community highlights in hosted theatre, taken from
 * HostedTheatreFragmentModule.provideCompactCommunityHighlightsEnabled with no further
 * dependencies.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

public final class HostedTheatreFragmentModule_ProvideCompactCommunityHighlightsEnabledFactory implements Factory<Boolean> {
  private final HostedTheatreFragmentModule module;

  public HostedTheatreFragmentModule_ProvideCompactCommunityHighlightsEnabledFactory(HostedTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideCompactCommunityHighlightsEnabled(module);
  }

  public static HostedTheatreFragmentModule_ProvideCompactCommunityHighlightsEnabledFactory create(HostedTheatreFragmentModule module) {
    return new HostedTheatreFragmentModule_ProvideCompactCommunityHighlightsEnabledFactory(module);
  }

  /**
   * This static method lets code holding the module read the flag directly. get() boxes the
   * primitive boolean it returns.
   */
  public static boolean provideCompactCommunityHighlightsEnabled(HostedTheatreFragmentModule instance) {
    return instance.provideCompactCommunityHighlightsEnabled();
  }
}
