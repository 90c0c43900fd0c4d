/*
 * Dagger factory that builds a ChatOverlayPresenter from seven injected dependencies: the
 * activity, immersive mode helper, experience, overlay layout controller, metadata coordinator
 * presenter, player mode provider and a data provider of theatre chat requests. The constructor
 * only stores the Provider handles, and nothing is resolved until get runs. get pulls one value
 * from each provider and passes them to newInstance. create is the static entry point for building
 * the factory, and newInstance can be called directly when the dependencies are already in hand.
 */
package tv.twitch.android.feature.theatre.common;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.feature.theatre.metadata.MetadataCoordinatorPresenter;
import tv.twitch.android.shared.player.overlay.OverlayLayoutController;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreChatRequest;
import tv.twitch.android.shared.ui.elements.util.ImmersiveMode;

public final class ChatOverlayPresenter_Factory implements Factory<ChatOverlayPresenter> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ImmersiveMode> immersiveModeProvider;

  private final Provider<Experience> experienceProvider;

  private final Provider<OverlayLayoutController> overlayLayoutControllerProvider;

  private final Provider<MetadataCoordinatorPresenter> metadataCoordinatorPresenterProvider;

  private final Provider<PlayerModeProvider> playerModeProvider;

  /**
   * Supplies the DataProvider of TheatreChatRequest itself rather than individual requests, so the
   * presenter receives the provider object.
   */
  private final Provider<DataProvider<TheatreChatRequest>> chatRequestProvider;

  /**
   * Stores the providers without calling them, so building the factory does not trigger creation
   * of any dependency.
   */
  public ChatOverlayPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<ImmersiveMode> immersiveModeProvider, Provider<Experience> experienceProvider,
      Provider<OverlayLayoutController> overlayLayoutControllerProvider,
      Provider<MetadataCoordinatorPresenter> metadataCoordinatorPresenterProvider,
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<DataProvider<TheatreChatRequest>> chatRequestProvider) {
    this.activityProvider = activityProvider;
    this.immersiveModeProvider = immersiveModeProvider;
    this.experienceProvider = experienceProvider;
    this.overlayLayoutControllerProvider = overlayLayoutControllerProvider;
    this.metadataCoordinatorPresenterProvider = metadataCoordinatorPresenterProvider;
    this.playerModeProvider = playerModeProvider;
    this.chatRequestProvider = chatRequestProvider;
  }

  @Override
  public ChatOverlayPresenter get() {
    // Each call resolves every provider again. Whether the presenter shares instances with other
    // consumers depends on how those providers are scoped. The argument order must match
    // newInstance and the presenter constructor.
    return newInstance(activityProvider.get(), immersiveModeProvider.get(), experienceProvider.get(), overlayLayoutControllerProvider.get(), metadataCoordinatorPresenterProvider.get(), playerModeProvider.get(), chatRequestProvider.get());
  }

  public static ChatOverlayPresenter_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<ImmersiveMode> immersiveModeProvider, Provider<Experience> experienceProvider,
      Provider<OverlayLayoutController> overlayLayoutControllerProvider,
      Provider<MetadataCoordinatorPresenter> metadataCoordinatorPresenterProvider,
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<DataProvider<TheatreChatRequest>> chatRequestProvider) {
    return new ChatOverlayPresenter_Factory(activityProvider, immersiveModeProvider, experienceProvider, overlayLayoutControllerProvider, metadataCoordinatorPresenterProvider, playerModeProvider, chatRequestProvider);
  }

  /**
   * Bypasses the providers and wires the given instances straight into the ChatOverlayPresenter
   * constructor in the same order.
   */
  public static ChatOverlayPresenter newInstance(FragmentActivity activity,
      ImmersiveMode immersiveMode, Experience experience,
      OverlayLayoutController overlayLayoutController,
      MetadataCoordinatorPresenter metadataCoordinatorPresenter,
      PlayerModeProvider playerModeProvider, DataProvider<TheatreChatRequest> chatRequestProvider) {
    return new ChatOverlayPresenter(activity, immersiveMode, experience, overlayLayoutController, metadataCoordinatorPresenter, playerModeProvider, chatRequestProvider);
  }
}
