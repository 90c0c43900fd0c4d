/*
 * Builds HypeTrainPresenter objects from nine injected providers: chat properties, ongoing and
 * approaching highlights, two debug presenters, a container view delegate factory, a hype train
 * event provider, a community highlight updater and a tracker. create only stores the nine
 * providers, so nothing is resolved until get() runs. Each get() call resolves every provider
 * once, in constructor order, and passes the values to newInstance, which calls the presenter
 * constructor, so every call returns a new presenter. The providers' own scoping decides whether
 * dependencies such as the event provider are shared between presenters.
 */
package tv.twitch.android.shared.hypetrain;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.chat.IChatPropertiesProvider;
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater;
import tv.twitch.android.shared.hypetrain.analytics.HypeTrainTracker;
import tv.twitch.android.shared.hypetrain.data.HypeTrainEventProvider;
import tv.twitch.android.shared.hypetrain.debug.HypeTrainApproachingDebugPresenter;
import tv.twitch.android.shared.hypetrain.debug.HypeTrainDebugPresenter;
import tv.twitch.android.shared.hypetrain.highlight.ApproachingHighlight;
import tv.twitch.android.shared.hypetrain.highlight.OngoingHighlight;

public final class HypeTrainPresenter_Factory implements Factory<HypeTrainPresenter> {
  /**
   * Yields an IChatPropertiesProvider, so calling get() on this field returns a chat properties
   * provider, not the properties themselves.
   */
  private final Provider<IChatPropertiesProvider> chatPropertiesProvider;

  private final Provider<OngoingHighlight> ongoingHighlightProvider;

  private final Provider<ApproachingHighlight> approachingHighlightProvider;

  private final Provider<HypeTrainDebugPresenter> hypeTrainDebugPresenterProvider;

  private final Provider<HypeTrainApproachingDebugPresenter> hypeTrainApproachingDebugPresenterProvider;

  private final Provider<HypeTrainContainerViewDelegateFactory> viewFactoryProvider;

  /**
   * This field has the same name as the newInstance parameter eventProvider, but it holds a
   * Provider<HypeTrainEventProvider>, one level of indirection above the value passed on.
   */
  private final Provider<HypeTrainEventProvider> eventProvider;

  private final Provider<CommunityHighlightUpdater> communityHighlightUpdaterProvider;

  private final Provider<HypeTrainTracker> trackerProvider;

  public HypeTrainPresenter_Factory(Provider<IChatPropertiesProvider> chatPropertiesProvider,
      Provider<OngoingHighlight> ongoingHighlightProvider,
      Provider<ApproachingHighlight> approachingHighlightProvider,
      Provider<HypeTrainDebugPresenter> hypeTrainDebugPresenterProvider,
      Provider<HypeTrainApproachingDebugPresenter> hypeTrainApproachingDebugPresenterProvider,
      Provider<HypeTrainContainerViewDelegateFactory> viewFactoryProvider,
      Provider<HypeTrainEventProvider> eventProvider,
      Provider<CommunityHighlightUpdater> communityHighlightUpdaterProvider,
      Provider<HypeTrainTracker> trackerProvider) {
    this.chatPropertiesProvider = chatPropertiesProvider;
    this.ongoingHighlightProvider = ongoingHighlightProvider;
    this.approachingHighlightProvider = approachingHighlightProvider;
    this.hypeTrainDebugPresenterProvider = hypeTrainDebugPresenterProvider;
    this.hypeTrainApproachingDebugPresenterProvider = hypeTrainApproachingDebugPresenterProvider;
    this.viewFactoryProvider = viewFactoryProvider;
    this.eventProvider = eventProvider;
    this.communityHighlightUpdaterProvider = communityHighlightUpdaterProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public HypeTrainPresenter get() {
    // Each of the nine providers is called exactly once per get(), left to right, and the values
    // go to newInstance in the order the presenter constructor declares them. Adding a dependency
    // means extending the fields, the parameter lists of both the constructor and create, and this
    // call together.
    return newInstance(chatPropertiesProvider.get(), ongoingHighlightProvider.get(), approachingHighlightProvider.get(), hypeTrainDebugPresenterProvider.get(), hypeTrainApproachingDebugPresenterProvider.get(), viewFactoryProvider.get(), eventProvider.get(), communityHighlightUpdaterProvider.get(), trackerProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the stateless factories that share one holder
   * instance, because this one must keep the nine given providers.
   */
  public static HypeTrainPresenter_Factory create(
      Provider<IChatPropertiesProvider> chatPropertiesProvider,
      Provider<OngoingHighlight> ongoingHighlightProvider,
      Provider<ApproachingHighlight> approachingHighlightProvider,
      Provider<HypeTrainDebugPresenter> hypeTrainDebugPresenterProvider,
      Provider<HypeTrainApproachingDebugPresenter> hypeTrainApproachingDebugPresenterProvider,
      Provider<HypeTrainContainerViewDelegateFactory> viewFactoryProvider,
      Provider<HypeTrainEventProvider> eventProvider,
      Provider<CommunityHighlightUpdater> communityHighlightUpdaterProvider,
      Provider<HypeTrainTracker> trackerProvider) {
    return new HypeTrainPresenter_Factory(chatPropertiesProvider, ongoingHighlightProvider, approachingHighlightProvider, hypeTrainDebugPresenterProvider, hypeTrainApproachingDebugPresenterProvider, viewFactoryProvider, eventProvider, communityHighlightUpdaterProvider, trackerProvider);
  }

  /**
   * Builds a presenter from values that are already resolved and bypasses the providers, so
   * callers can supply dependencies directly.
   */
  public static HypeTrainPresenter newInstance(IChatPropertiesProvider chatPropertiesProvider,
      OngoingHighlight ongoingHighlight, ApproachingHighlight approachingHighlight,
      HypeTrainDebugPresenter hypeTrainDebugPresenter,
      HypeTrainApproachingDebugPresenter hypeTrainApproachingDebugPresenter,
      HypeTrainContainerViewDelegateFactory viewFactory, HypeTrainEventProvider eventProvider,
      CommunityHighlightUpdater communityHighlightUpdater, HypeTrainTracker tracker) {
    return new HypeTrainPresenter(chatPropertiesProvider, ongoingHighlight, approachingHighlight, hypeTrainDebugPresenter, hypeTrainApproachingDebugPresenter, viewFactory, eventProvider, communityHighlightUpdater, tracker);
  }
}
