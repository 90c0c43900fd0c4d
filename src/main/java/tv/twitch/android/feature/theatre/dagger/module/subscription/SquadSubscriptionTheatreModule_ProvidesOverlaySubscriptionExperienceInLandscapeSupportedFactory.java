/*
 * Exposes SquadSubscriptionTheatreModule's landscape overlay flag as an injectable Boolean; get()
 * goes through the static method, which calls the module.
 */
package tv.twitch.android.feature.theatre.dagger.module.subscription;

import dagger.internal.Factory;

public final class SquadSubscriptionTheatreModule_ProvidesOverlaySubscriptionExperienceInLandscapeSupportedFactory implements Factory<Boolean> {
  private final SquadSubscriptionTheatreModule module;

  public SquadSubscriptionTheatreModule_ProvidesOverlaySubscriptionExperienceInLandscapeSupportedFactory(
      SquadSubscriptionTheatreModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // Autoboxes the module's primitive result; nothing is cached, so each call asks the module
    // again.
    return providesOverlaySubscriptionExperienceInLandscapeSupported(module);
  }

  public static SquadSubscriptionTheatreModule_ProvidesOverlaySubscriptionExperienceInLandscapeSupportedFactory create(
      SquadSubscriptionTheatreModule module) {
    return new SquadSubscriptionTheatreModule_ProvidesOverlaySubscriptionExperienceInLandscapeSupportedFactory(module);
  }

  public static boolean providesOverlaySubscriptionExperienceInLandscapeSupported(SquadSubscriptionTheatreModule module) {
    // Returned as is with no null check, since a primitive boolean has no null case.
    return module.providesOverlaySubscriptionExperienceInLandscapeSupported();
  }
}
