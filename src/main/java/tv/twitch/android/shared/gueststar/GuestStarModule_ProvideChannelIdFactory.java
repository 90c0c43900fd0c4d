/*
 * Exposes GuestStarModule.provideChannelId as a Dagger binding of Integer. get() resolves the
 * current Playable and asks the module for that playable's channel id.
 */
package tv.twitch.android.shared.gueststar;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.models.Playable;

public final class GuestStarModule_ProvideChannelIdFactory implements Factory<Integer> {
  private final GuestStarModule module;

  private final Provider<Playable> playableProvider;

  public GuestStarModule_ProvideChannelIdFactory(GuestStarModule module,
      Provider<Playable> playableProvider) {
    this.module = module;
    this.playableProvider = playableProvider;
  }

  @Override
  public Integer get() {
    return provideChannelId(module, playableProvider.get());
  }

  public static GuestStarModule_ProvideChannelIdFactory create(GuestStarModule module,
      Provider<Playable> playableProvider) {
    return new GuestStarModule_ProvideChannelIdFactory(module, playableProvider);
  }

  /**
   * Returns a primitive int, which get() autoboxes into the Integer the Factory type requires, so
   * this binding can never yield null.
   */
  public static int provideChannelId(GuestStarModule instance, Playable playable) {
    return instance.provideChannelId(playable);
  }
}
