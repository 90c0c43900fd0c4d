/*
 * Dagger factory for TheatreOverlaySubscribeButtonDebugPresenter. It keeps five providers: build
 * configuration, the commerce debug preference file, the chat debug container, an event dispatcher
 * for the presenter's debug events, and the subscribe-button experiment. Each get() resolves all
 * five and passes them to newInstance, which calls the presenter constructor. create and the
 * constructor only store the providers, so no dependency is resolved until get() runs.
 */
package tv.twitch.android.shared.subscriptions.debug;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.buildconfig.BuildConfigUtil;
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.provider.chat.IChatDebugContainer;
import tv.twitch.android.provider.experiments.helpers.TheatreOverlaySubscribeButtonExperiment;
import tv.twitch.android.shared.commerce.debug.CommerceDebugSharedPreferenceFile;
import tv.twitch.android.shared.subscriptions.debug.TheatreOverlaySubscribeButtonDebugPresenter.TheatreOverlaySubscribeButtonDebugEvent;

public final class TheatreOverlaySubscribeButtonDebugPresenter_Factory implements Factory<TheatreOverlaySubscribeButtonDebugPresenter> {
  /**
   * The providers are kept rather than their values, so each get() may receive fresh dependencies,
   * depending on how each provider is scoped.
   */
  private final Provider<BuildConfigUtil> buildConfigUtilProvider;

  private final Provider<CommerceDebugSharedPreferenceFile> debugPrefsProvider;

  private final Provider<IChatDebugContainer> chatDebugContainerProvider;

  private final Provider<EventDispatcher<TheatreOverlaySubscribeButtonDebugEvent>> eventDispatcherProvider;

  private final Provider<TheatreOverlaySubscribeButtonExperiment> theatreOverlaySubscribeButtonExperimentProvider;

  public TheatreOverlaySubscribeButtonDebugPresenter_Factory(
      Provider<BuildConfigUtil> buildConfigUtilProvider,
      Provider<CommerceDebugSharedPreferenceFile> debugPrefsProvider,
      Provider<IChatDebugContainer> chatDebugContainerProvider,
      Provider<EventDispatcher<TheatreOverlaySubscribeButtonDebugEvent>> eventDispatcherProvider,
      Provider<TheatreOverlaySubscribeButtonExperiment> theatreOverlaySubscribeButtonExperimentProvider) {
    this.buildConfigUtilProvider = buildConfigUtilProvider;
    this.debugPrefsProvider = debugPrefsProvider;
    this.chatDebugContainerProvider = chatDebugContainerProvider;
    this.eventDispatcherProvider = eventDispatcherProvider;
    this.theatreOverlaySubscribeButtonExperimentProvider = theatreOverlaySubscribeButtonExperimentProvider;
  }

  @Override
  public TheatreOverlaySubscribeButtonDebugPresenter get() {
    // The arguments are resolved left to right in the constructor's parameter order, and a new
    // presenter is built each time.
    return newInstance(buildConfigUtilProvider.get(), debugPrefsProvider.get(), chatDebugContainerProvider.get(), eventDispatcherProvider.get(), theatreOverlaySubscribeButtonExperimentProvider.get());
  }

  public static TheatreOverlaySubscribeButtonDebugPresenter_Factory create(
      Provider<BuildConfigUtil> buildConfigUtilProvider,
      Provider<CommerceDebugSharedPreferenceFile> debugPrefsProvider,
      Provider<IChatDebugContainer> chatDebugContainerProvider,
      Provider<EventDispatcher<TheatreOverlaySubscribeButtonDebugEvent>> eventDispatcherProvider,
      Provider<TheatreOverlaySubscribeButtonExperiment> theatreOverlaySubscribeButtonExperimentProvider) {
    return new TheatreOverlaySubscribeButtonDebugPresenter_Factory(buildConfigUtilProvider, debugPrefsProvider, chatDebugContainerProvider, eventDispatcherProvider, theatreOverlaySubscribeButtonExperimentProvider);
  }

  /**
   * The parameter order must match the presenter constructor exactly, because get() and any direct
   * caller rely on it; the two debug types, for instance, sit second and third.
   */
  public static TheatreOverlaySubscribeButtonDebugPresenter newInstance(
      BuildConfigUtil buildConfigUtil, CommerceDebugSharedPreferenceFile debugPrefs,
      IChatDebugContainer chatDebugContainer,
      EventDispatcher<TheatreOverlaySubscribeButtonDebugEvent> eventDispatcher,
      TheatreOverlaySubscribeButtonExperiment theatreOverlaySubscribeButtonExperiment) {
    return new TheatreOverlaySubscribeButtonDebugPresenter(buildConfigUtil, debugPrefs, chatDebugContainer, eventDispatcher, theatreOverlaySubscribeButtonExperiment);
  }
}
