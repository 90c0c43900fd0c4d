/*
 * Supplies HypeTrainBannerPresenter objects for Dagger by reading nine providers and passing their
 * values, in a fixed order, to the presenter constructor. Among those values are the rewards and
 * expired presenters, whose own factories sit in this package, and the banner view delegate
 * factory, whose factory also sits here. Resolving a banner presenter therefore runs those
 * factories' get() methods too, if they are the bound providers. The providers are stored at
 * construction and consulted only inside get().
 */
package tv.twitch.android.shared.hypetrain.ongoing.banner;

import android.content.ContextWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater;
import tv.twitch.android.shared.hypetrain.HypeTrainHighlightViewEvent;
import tv.twitch.android.shared.hypetrain.ongoing.banner.expandIcon.HypeTrainExpandIconPresenter;
import tv.twitch.android.shared.ui.menus.message.CountdownTextPresenter;
import tv.twitch.android.util.CalendarProvider;

public final class HypeTrainBannerPresenter_Factory implements Factory<HypeTrainBannerPresenter> {
  private final Provider<ContextWrapper> contextWrapperProvider;

  private final Provider<CountdownTextPresenter> countdownTextPresenterProvider;

  /**
   * Unlike the other fields, this one has no Provider suffix in its name, yet it is a Provider of
   * CalendarProvider. get() calls its get() to obtain the CalendarProvider handed to the
   * presenter.
   */
  private final Provider<CalendarProvider> calendarProvider;

  /**
   * Dagger matches the full generic type, so only a binding for EventDispatcher of
   * HypeTrainHighlightViewEvent can fill this field. A dispatcher for another event type, such as
   * the rewards or expired presenter events, does not qualify.
   */
  private final Provider<EventDispatcher<HypeTrainHighlightViewEvent>> eventDispatcherProvider;

  private final Provider<HypeTrainBannerViewDelegate.Factory> viewDelegateFactoryProvider;

  /**
   * Supplies the HypeTrainRewardsPresenter that reaches the presenter as its
   * rewardsBannerPresenter argument.
   */
  private final Provider<HypeTrainRewardsPresenter> rewardsBannerPresenterProvider;

  private final Provider<HypeTrainExpiredPresenter> expiredPresenterProvider;

  private final Provider<HypeTrainExpandIconPresenter> expandIconPresenterProvider;

  private final Provider<CommunityHighlightUpdater> communityHighlightUpdaterProvider;

  public HypeTrainBannerPresenter_Factory(Provider<ContextWrapper> contextWrapperProvider,
      Provider<CountdownTextPresenter> countdownTextPresenterProvider,
      Provider<CalendarProvider> calendarProvider,
      Provider<EventDispatcher<HypeTrainHighlightViewEvent>> eventDispatcherProvider,
      Provider<HypeTrainBannerViewDelegate.Factory> viewDelegateFactoryProvider,
      Provider<HypeTrainRewardsPresenter> rewardsBannerPresenterProvider,
      Provider<HypeTrainExpiredPresenter> expiredPresenterProvider,
      Provider<HypeTrainExpandIconPresenter> expandIconPresenterProvider,
      Provider<CommunityHighlightUpdater> communityHighlightUpdaterProvider) {
    this.contextWrapperProvider = contextWrapperProvider;
    this.countdownTextPresenterProvider = countdownTextPresenterProvider;
    this.calendarProvider = calendarProvider;
    this.eventDispatcherProvider = eventDispatcherProvider;
    this.viewDelegateFactoryProvider = viewDelegateFactoryProvider;
    this.rewardsBannerPresenterProvider = rewardsBannerPresenterProvider;
    this.expiredPresenterProvider = expiredPresenterProvider;
    this.expandIconPresenterProvider = expandIconPresenterProvider;
    this.communityHighlightUpdaterProvider = communityHighlightUpdaterProvider;
  }

  /**
   * All nine providers are asked on every call, left to right, from the context wrapper to the
   * community highlight updater. An exception from any of them stops the rest and means no
   * presenter is built.
   */
  @Override
  public HypeTrainBannerPresenter get() {
    return newInstance(contextWrapperProvider.get(), countdownTextPresenterProvider.get(), calendarProvider.get(), eventDispatcherProvider.get(), viewDelegateFactoryProvider.get(), rewardsBannerPresenterProvider.get(), expiredPresenterProvider.get(), expandIconPresenterProvider.get(), communityHighlightUpdaterProvider.get());
  }

  public static HypeTrainBannerPresenter_Factory create(
      Provider<ContextWrapper> contextWrapperProvider,
      Provider<CountdownTextPresenter> countdownTextPresenterProvider,
      Provider<CalendarProvider> calendarProvider,
      Provider<EventDispatcher<HypeTrainHighlightViewEvent>> eventDispatcherProvider,
      Provider<HypeTrainBannerViewDelegate.Factory> viewDelegateFactoryProvider,
      Provider<HypeTrainRewardsPresenter> rewardsBannerPresenterProvider,
      Provider<HypeTrainExpiredPresenter> expiredPresenterProvider,
      Provider<HypeTrainExpandIconPresenter> expandIconPresenterProvider,
      Provider<CommunityHighlightUpdater> communityHighlightUpdaterProvider) {
    return new HypeTrainBannerPresenter_Factory(contextWrapperProvider, countdownTextPresenterProvider, calendarProvider, eventDispatcherProvider, viewDelegateFactoryProvider, rewardsBannerPresenterProvider, expiredPresenterProvider, expandIconPresenterProvider, communityHighlightUpdaterProvider);
  }

  /**
   * Lets callers that already hold all nine values build a presenter without providers. The
   * argument order here is the order the presenter constructor takes.
   */
  public static HypeTrainBannerPresenter newInstance(ContextWrapper contextWrapper,
      CountdownTextPresenter countdownTextPresenter, CalendarProvider calendarProvider,
      EventDispatcher<HypeTrainHighlightViewEvent> eventDispatcher,
      HypeTrainBannerViewDelegate.Factory viewDelegateFactory,
      HypeTrainRewardsPresenter rewardsBannerPresenter,
      HypeTrainExpiredPresenter expiredPresenter,
      HypeTrainExpandIconPresenter expandIconPresenter,
      CommunityHighlightUpdater communityHighlightUpdater) {
    return new HypeTrainBannerPresenter(contextWrapper, countdownTextPresenter, calendarProvider, eventDispatcher, viewDelegateFactory, rewardsBannerPresenter, expiredPresenter, expandIconPresenter, communityHighlightUpdater);
  }
}
