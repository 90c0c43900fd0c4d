/*
 * Binds the general TheatreAdsStateProvider type by way of an EmptyTheatreAdsStateProvider. get
 * resolves the empty ads-state object and passes it to the module's provideTheatreAdsState, whose
 * result becomes the TheatreAdsStateProvider binding. The result is checked for null before it is
 * returned.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.ads.pub.EmptyTheatreAdsStateProvider;
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider;

public final class ChannelChatViewModule_ProvideTheatreAdsStateFactory implements Factory<TheatreAdsStateProvider> {
  private final ChannelChatViewModule module;

  /**
   * Despite its name, this field holds a javax.inject.Provider of the empty ads-state object, not
   * a TheatreAdsStateProvider; get calls it once per request.
   */
  private final Provider<EmptyTheatreAdsStateProvider> theatreAdsStateProvider;

  public ChannelChatViewModule_ProvideTheatreAdsStateFactory(ChannelChatViewModule module,
      Provider<EmptyTheatreAdsStateProvider> theatreAdsStateProvider) {
    this.module = module;
    this.theatreAdsStateProvider = theatreAdsStateProvider;
  }

  @Override
  public TheatreAdsStateProvider get() {
    // A new call resolves the empty ads-state object again and reruns the module method; nothing
    // is cached in this factory.
    return provideTheatreAdsState(module, theatreAdsStateProvider.get());
  }

  public static ChannelChatViewModule_ProvideTheatreAdsStateFactory create(
      ChannelChatViewModule module,
      Provider<EmptyTheatreAdsStateProvider> theatreAdsStateProvider) {
    return new ChannelChatViewModule_ProvideTheatreAdsStateFactory(module, theatreAdsStateProvider);
  }

  public static TheatreAdsStateProvider provideTheatreAdsState(ChannelChatViewModule instance,
      EmptyTheatreAdsStateProvider theatreAdsState) {
    // A null from the module triggers NullPointerException here instead of handing null to the
    // chat screen's dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideTheatreAdsState(theatreAdsState));
  }
}
