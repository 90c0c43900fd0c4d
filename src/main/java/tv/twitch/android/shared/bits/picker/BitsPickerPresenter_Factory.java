/*
 * Builds BitsPickerPresenter instances for Dagger. Each time get() is called, it resolves each of
 * the six providers and passes the results to the presenter constructor in a fixed order. The
 * static create() wraps a set of providers in a new factory, and newInstance() builds a presenter
 * directly from already-resolved values. Whether get() returns shared or fresh dependencies is up
 * to the providers passed in, since this factory keeps no instances itself.
 */
package tv.twitch.android.shared.bits.picker;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker;

public final class BitsPickerPresenter_Factory implements Factory<BitsPickerPresenter> {
  private final Provider<BitsPickerTracker> trackerProvider;

  private final Provider<CheermoteListAdapterBinder> cheermoteListAdapterBinderProvider;

  private final Provider<CheermoteTierAdapterBinder> cheermoteTierAdapterBinderProvider;

  private final Provider<EventDispatcher<BitsPickerEvent>> eventDispatcherProvider;

  /**
   * Two dispatchers are held apart only by their event type: one carries BitsPickerEvent and the
   * other carries the presenter's StateUpdateEvent. Swapping them at a call site would not
   * compile.
   */
  private final Provider<EventDispatcher<BitsPickerPresenter.StateUpdateEvent>> updateEventDispatcherProvider;

  private final Provider<AvailabilityTracker> availabilityTrackerProvider;

  public BitsPickerPresenter_Factory(Provider<BitsPickerTracker> trackerProvider,
      Provider<CheermoteListAdapterBinder> cheermoteListAdapterBinderProvider,
      Provider<CheermoteTierAdapterBinder> cheermoteTierAdapterBinderProvider,
      Provider<EventDispatcher<BitsPickerEvent>> eventDispatcherProvider,
      Provider<EventDispatcher<BitsPickerPresenter.StateUpdateEvent>> updateEventDispatcherProvider,
      Provider<AvailabilityTracker> availabilityTrackerProvider) {
    this.trackerProvider = trackerProvider;
    this.cheermoteListAdapterBinderProvider = cheermoteListAdapterBinderProvider;
    this.cheermoteTierAdapterBinderProvider = cheermoteTierAdapterBinderProvider;
    this.eventDispatcherProvider = eventDispatcherProvider;
    this.updateEventDispatcherProvider = updateEventDispatcherProvider;
    this.availabilityTrackerProvider = availabilityTrackerProvider;
  }

  @Override
  public BitsPickerPresenter get() {
    // Every provider is queried again on each call, in the same order as newInstance's parameters.
    // If two arguments of the same type were swapped, the compiler would not catch it.
    return newInstance(trackerProvider.get(), cheermoteListAdapterBinderProvider.get(), cheermoteTierAdapterBinderProvider.get(), eventDispatcherProvider.get(), updateEventDispatcherProvider.get(), availabilityTrackerProvider.get());
  }

  public static BitsPickerPresenter_Factory create(
      Provider<BitsPickerTracker> trackerProvider,
      Provider<CheermoteListAdapterBinder> cheermoteListAdapterBinderProvider,
      Provider<CheermoteTierAdapterBinder> cheermoteTierAdapterBinderProvider,
      Provider<EventDispatcher<BitsPickerEvent>> eventDispatcherProvider,
      Provider<EventDispatcher<BitsPickerPresenter.StateUpdateEvent>> updateEventDispatcherProvider,
      Provider<AvailabilityTracker> availabilityTrackerProvider) {
    return new BitsPickerPresenter_Factory(trackerProvider, cheermoteListAdapterBinderProvider, cheermoteTierAdapterBinderProvider, eventDispatcherProvider, updateEventDispatcherProvider, availabilityTrackerProvider);
  }

  /**
   * Lets callers with the dependencies already in hand build a presenter without going through
   * providers.
   */
  public static BitsPickerPresenter newInstance(BitsPickerTracker tracker,
      CheermoteListAdapterBinder cheermoteListAdapterBinder,
      CheermoteTierAdapterBinder cheermoteTierAdapterBinder,
      EventDispatcher<BitsPickerEvent> eventDispatcher,
      EventDispatcher<BitsPickerPresenter.StateUpdateEvent> updateEventDispatcher,
      AvailabilityTracker availabilityTracker) {
    return new BitsPickerPresenter(tracker, cheermoteListAdapterBinder, cheermoteTierAdapterBinder, eventDispatcher, updateEventDispatcher, availabilityTracker);
  }
}
