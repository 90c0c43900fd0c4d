/*
 * Supplies StreamRecyclerItemFactory objects, but unlike a plain factory it resolves only the
 * Activity in get(). The two presenter providers, for auto-play and auto-play-off cards, are
 * handed on unresolved. StreamRecyclerItemFactory therefore decides when, and how many times, it
 * asks for a presenter. create() and the constructor just keep the three providers, and
 * newInstance() forwards them to the StreamRecyclerItemFactory constructor.
 */
package tv.twitch.android.shared.streams.list;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.ui.cards.live.StreamAutoPlayOffPresenter;
import tv.twitch.android.shared.ui.cards.live.StreamAutoPlayPresenter;

public final class StreamRecyclerItemFactory_Factory implements Factory<StreamRecyclerItemFactory> {
  private final Provider<Activity> activityProvider;

  private final Provider<StreamAutoPlayPresenter> streamAutoPlayPresenterProvider;

  private final Provider<StreamAutoPlayOffPresenter> streamAutoPlayOffPresenterProvider;

  public StreamRecyclerItemFactory_Factory(Provider<Activity> activityProvider,
      Provider<StreamAutoPlayPresenter> streamAutoPlayPresenterProvider,
      Provider<StreamAutoPlayOffPresenter> streamAutoPlayOffPresenterProvider) {
    this.activityProvider = activityProvider;
    this.streamAutoPlayPresenterProvider = streamAutoPlayPresenterProvider;
    this.streamAutoPlayOffPresenterProvider = streamAutoPlayOffPresenterProvider;
  }

  @Override
  public StreamRecyclerItemFactory get() {
    // Only activityProvider is called here. The presenter providers are passed as Provider
    // objects, so no presenter exists until StreamRecyclerItemFactory calls get() on one.
    return newInstance(activityProvider.get(), streamAutoPlayPresenterProvider, streamAutoPlayOffPresenterProvider);
  }

  public static StreamRecyclerItemFactory_Factory create(Provider<Activity> activityProvider,
      Provider<StreamAutoPlayPresenter> streamAutoPlayPresenterProvider,
      Provider<StreamAutoPlayOffPresenter> streamAutoPlayOffPresenterProvider) {
    return new StreamRecyclerItemFactory_Factory(activityProvider, streamAutoPlayPresenterProvider, streamAutoPlayOffPresenterProvider);
  }

  /**
   * Takes providers, not presenter instances, for the last two parameters. A caller using this
   * directly must supply Provider objects even if it holds ready presenters.
   */
  public static StreamRecyclerItemFactory newInstance(Activity activity,
      Provider<StreamAutoPlayPresenter> streamAutoPlayPresenterProvider,
      Provider<StreamAutoPlayOffPresenter> streamAutoPlayOffPresenterProvider) {
    return new StreamRecyclerItemFactory(activity, streamAutoPlayPresenterProvider, streamAutoPlayOffPresenterProvider);
  }
}
