/*
 * Supplies the channel id as an Integer, which WatchPartyTheatreFragmentModule.provideChannelId
 * reads from the WatchPartyLauncherModel that launcherModelProvider yields. get() resolves the
 * launcher model and passes it, with the stored module, to the static provideChannelId, which
 * forwards the call.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.models.watchparties.WatchPartyLauncherModel;

public final class WatchPartyTheatreFragmentModule_ProvideChannelIdFactory implements Factory<Integer> {
  private final WatchPartyTheatreFragmentModule module;

  private final Provider<WatchPartyLauncherModel> launcherModelProvider;

  public WatchPartyTheatreFragmentModule_ProvideChannelIdFactory(WatchPartyTheatreFragmentModule module,
      Provider<WatchPartyLauncherModel> launcherModelProvider) {
    this.module = module;
    this.launcherModelProvider = launcherModelProvider;
  }

  @Override
  public Integer get() {
    // provideChannelId returns a primitive int, which is boxed into the Integer that get()
    // declares, so the result can never be null.
    return provideChannelId(module, launcherModelProvider.get());
  }

  public static WatchPartyTheatreFragmentModule_ProvideChannelIdFactory create(WatchPartyTheatreFragmentModule module,
      Provider<WatchPartyLauncherModel> launcherModelProvider) {
    return new WatchPartyTheatreFragmentModule_ProvideChannelIdFactory(module, launcherModelProvider);
  }

  public static int provideChannelId(WatchPartyTheatreFragmentModule instance,
      WatchPartyLauncherModel launcherModel) {
    return instance.provideChannelId(launcherModel);
  }
}
