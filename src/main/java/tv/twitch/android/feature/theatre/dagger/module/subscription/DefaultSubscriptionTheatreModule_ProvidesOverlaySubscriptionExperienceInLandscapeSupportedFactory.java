/*
 * Exposes DefaultSubscriptionTheatreModule's landscape overlay flag as an injectable Boolean by
 * forwarding each get() to the module.
 */
package tv.twitch.android.feature.theatre.dagger.module.subscription;

import dagger.internal.Factory;

public final class DefaultSubscriptionTheatreModule_ProvidesOverlaySubscriptionExperienceInLandscapeSupportedFactory implements Factory<Boolean> {
  private final DefaultSubscriptionTheatreModule module;

  public DefaultSubscriptionTheatreModule_ProvidesOverlaySubscriptionExperienceInLandscapeSupportedFactory(
      DefaultSubscriptionTheatreModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The primitive boolean from the static method is autoboxed here to satisfy Factory<Boolean>.
    return providesOverlaySubscriptionExperienceInLandscapeSupported(module);
  }

  public static DefaultSubscriptionTheatreModule_ProvidesOverlaySubscriptionExperienceInLandscapeSupportedFactory create(
      DefaultSubscriptionTheatreModule module) {
    return new DefaultSubscriptionTheatreModule_ProvidesOverlaySubscriptionExperienceInLandscapeSupportedFactory(module);
  }

  /**
   * No null check is made, unlike the object-returning providers, because a primitive boolean
   * cannot be null.
   */
  public static boolean providesOverlaySubscriptionExperienceInLandscapeSupported(DefaultSubscriptionTheatreModule module) {
    return module.providesOverlaySubscriptionExperienceInLandscapeSupported();
  }
}
