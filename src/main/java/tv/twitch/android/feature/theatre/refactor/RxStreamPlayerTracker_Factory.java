/*
 * Builds RxStreamPlayerTracker objects from six providers: the player presenter, the
 * recently-watched and rating-banner preference files, the stream model and theatre view state
 * data sources, and the player mode provider. The providers are only stored when the factory is
 * created. Each get() asks every provider for one value and passes them through newInstance() to
 * the tracker constructor. newInstance() can also be called directly with concrete objects.
 */
package tv.twitch.android.feature.theatre.refactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.models.streams.StreamModel;
import tv.twitch.android.shared.player.presenters.StreamPlayerPresenter;
import tv.twitch.android.shared.preferences.RatingBannerPreferencesFile;
import tv.twitch.android.shared.preferences.RecentlyWatchedPreferencesFile;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreViewState;

public final class RxStreamPlayerTracker_Factory implements Factory<RxStreamPlayerTracker> {
  private final Provider<StreamPlayerPresenter> playerPresenterProvider;

  private final Provider<RecentlyWatchedPreferencesFile> recentlyWatchedPreferencesFileProvider;

  private final Provider<RatingBannerPreferencesFile> ratingBannerPreferencesFileProvider;

  private final Provider<DataProvider<StreamModel>> streamModelProvider;

  private final Provider<DataProvider<TheatreViewState>> theatreViewStateProvider;

  private final Provider<PlayerModeProvider> playerModeProvider;

  /**
   * Keeps the providers without calling them, so creating the factory never touches the preference
   * files or data sources.
   */
  public RxStreamPlayerTracker_Factory(Provider<StreamPlayerPresenter> playerPresenterProvider,
      Provider<RecentlyWatchedPreferencesFile> recentlyWatchedPreferencesFileProvider,
      Provider<RatingBannerPreferencesFile> ratingBannerPreferencesFileProvider,
      Provider<DataProvider<StreamModel>> streamModelProvider,
      Provider<DataProvider<TheatreViewState>> theatreViewStateProvider,
      Provider<PlayerModeProvider> playerModeProvider) {
    this.playerPresenterProvider = playerPresenterProvider;
    this.recentlyWatchedPreferencesFileProvider = recentlyWatchedPreferencesFileProvider;
    this.ratingBannerPreferencesFileProvider = ratingBannerPreferencesFileProvider;
    this.streamModelProvider = streamModelProvider;
    this.theatreViewStateProvider = theatreViewStateProvider;
    this.playerModeProvider = playerModeProvider;
  }

  @Override
  public RxStreamPlayerTracker get() {
    // Arguments are evaluated left to right, so the providers are asked in field order, starting
    // with the player presenter. An exception from any of them stops the build before the later
    // providers are queried.
    return newInstance(playerPresenterProvider.get(), recentlyWatchedPreferencesFileProvider.get(), ratingBannerPreferencesFileProvider.get(), streamModelProvider.get(), theatreViewStateProvider.get(), playerModeProvider.get());
  }

  /**
   * Same as the constructor; it only wraps the six providers in a new factory.
   */
  public static RxStreamPlayerTracker_Factory create(
      Provider<StreamPlayerPresenter> playerPresenterProvider,
      Provider<RecentlyWatchedPreferencesFile> recentlyWatchedPreferencesFileProvider,
      Provider<RatingBannerPreferencesFile> ratingBannerPreferencesFileProvider,
      Provider<DataProvider<StreamModel>> streamModelProvider,
      Provider<DataProvider<TheatreViewState>> theatreViewStateProvider,
      Provider<PlayerModeProvider> playerModeProvider) {
    return new RxStreamPlayerTracker_Factory(playerPresenterProvider, recentlyWatchedPreferencesFileProvider, ratingBannerPreferencesFileProvider, streamModelProvider, theatreViewStateProvider, playerModeProvider);
  }

  /**
   * Builds a tracker straight from given objects. The argument order must match the tracker
   * constructor, since the values are forwarded by position.
   */
  public static RxStreamPlayerTracker newInstance(StreamPlayerPresenter playerPresenter,
      RecentlyWatchedPreferencesFile recentlyWatchedPreferencesFile,
      RatingBannerPreferencesFile ratingBannerPreferencesFile,
      DataProvider<StreamModel> streamModelProvider,
      DataProvider<TheatreViewState> theatreViewStateProvider,
      PlayerModeProvider playerModeProvider) {
    return new RxStreamPlayerTracker(playerPresenter, recentlyWatchedPreferencesFile, ratingBannerPreferencesFile, streamModelProvider, theatreViewStateProvider, playerModeProvider);
  }
}
