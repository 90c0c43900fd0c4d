/*
 * Fills two fields of a WatchPartyTheatreFragment that already exists, rather than creating it.
 * The constructor or create stores one provider for the insets helper and one for the presenter.
 * injectMembers then calls get() on each and hands the result to a public static setter that
 * assigns the field directly. Because those setters write the fields from another class in the
 * same package, the fragment's fields must not be private.
 */
package tv.twitch.android.feature.theatre.watchparty;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import tv.twitch.android.app.core.ActivityWindowInsetsListenerHelper;

public final class WatchPartyTheatreFragment_MembersInjector implements MembersInjector<WatchPartyTheatreFragment> {
  private final Provider<ActivityWindowInsetsListenerHelper> mActivityWindowInsetsListenerHelperProvider;

  private final Provider<WatchPartyTheatrePresenter> watchPartyTheatrePresenterProvider;

  /**
   * Only stores the two providers; neither is queried until injectMembers runs.
   */
  public WatchPartyTheatreFragment_MembersInjector(Provider<ActivityWindowInsetsListenerHelper> mActivityWindowInsetsListenerHelperProvider, Provider<WatchPartyTheatrePresenter> watchPartyTheatrePresenterProvider) {
    this.mActivityWindowInsetsListenerHelperProvider = mActivityWindowInsetsListenerHelperProvider;
    this.watchPartyTheatrePresenterProvider = watchPartyTheatrePresenterProvider;
  }

  public static MembersInjector<WatchPartyTheatreFragment> create(Provider<ActivityWindowInsetsListenerHelper> mActivityWindowInsetsListenerHelperProvider, Provider<WatchPartyTheatrePresenter> watchPartyTheatrePresenterProvider) {
    return new WatchPartyTheatreFragment_MembersInjector(mActivityWindowInsetsListenerHelperProvider, watchPartyTheatrePresenterProvider);
  }

  /**
   * Must run before the fragment reads either field. A second call overwrites both fields with
   * whatever the providers return that time.
   */
  @Override
  public void injectMembers(WatchPartyTheatreFragment instance) {
    // The insets helper is written before the presenter; if its provider throws, the presenter
    // field is not set either.
    injectMActivityWindowInsetsListenerHelper(instance, mActivityWindowInsetsListenerHelperProvider.get());
    injectWatchPartyTheatrePresenter(instance, watchPartyTheatrePresenterProvider.get());
  }

  /**
   * The annotation text names the field this setter assigns, so it must change along with the
   * field; a null argument is stored as is.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.theatre.watchparty.WatchPartyTheatreFragment.watchPartyTheatrePresenter")
  public static void injectWatchPartyTheatrePresenter(
      WatchPartyTheatreFragment instance, WatchPartyTheatrePresenter watchPartyTheatrePresenter) {
    instance.watchPartyTheatrePresenter = watchPartyTheatrePresenter;
  }

  /**
   * Same pattern for the insets helper field, also callable on its own outside injectMembers.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.theatre.watchparty.WatchPartyTheatreFragment.mActivityWindowInsetsListenerHelper")
  public static void injectMActivityWindowInsetsListenerHelper(
      WatchPartyTheatreFragment instance,
      ActivityWindowInsetsListenerHelper mActivityWindowInsetsListenerHelper) {
    instance.mActivityWindowInsetsListenerHelper = mActivityWindowInsetsListenerHelper;
  }
}
