/*
 * Exposes a SingleStreamOverlayPresenter under the broader StreamOverlayPresenter type. get()
 * pulls a concrete presenter from presenterProvider and passes it to the module, and the module's
 * return value becomes the injected overlay presenter. Consumers asking for StreamOverlayPresenter
 * therefore receive whatever the module returns for that input.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.player.overlay.StreamOverlayPresenter;
import tv.twitch.android.shared.player.overlay.stream.SingleStreamOverlayPresenter;

public final class LiveTheatreFragmentModule_ProvideSingleStreamOverlayPresenterFactory implements Factory<StreamOverlayPresenter> {
  private final LiveTheatreFragmentModule module;

  /**
   * Queried afresh on every get() call; this class keeps no reference to earlier presenters.
   */
  private final Provider<SingleStreamOverlayPresenter> presenterProvider;

  public LiveTheatreFragmentModule_ProvideSingleStreamOverlayPresenterFactory(LiveTheatreFragmentModule module, Provider<SingleStreamOverlayPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public StreamOverlayPresenter get() {
    return provideSingleStreamOverlayPresenter(module, presenterProvider.get());
  }

  public static LiveTheatreFragmentModule_ProvideSingleStreamOverlayPresenterFactory create(LiveTheatreFragmentModule module, Provider<SingleStreamOverlayPresenter> presenterProvider) {
    return new LiveTheatreFragmentModule_ProvideSingleStreamOverlayPresenterFactory(module, presenterProvider);
  }

  /**
   * Fails with a NullPointerException if the module method returns null, so a missing overlay
   * presenter shows up at injection time.
   */
  public static StreamOverlayPresenter provideSingleStreamOverlayPresenter(LiveTheatreFragmentModule instance, SingleStreamOverlayPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideSingleStreamOverlayPresenter(presenter));
  }
}
