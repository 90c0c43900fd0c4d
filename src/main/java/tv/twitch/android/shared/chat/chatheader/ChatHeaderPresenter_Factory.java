/*
 * Builds ChatHeaderPresenter instances for dependency injection by holding one Provider per
 * constructor argument and resolving them only when get() is called. The factory can be made
 * through its constructor or through the static create method, which does the same thing. get()
 * pulls a value from each of the six providers and hands them to newInstance, which calls the
 * presenter constructor. Because lookup waits until get(), the factory can be wired before its
 * dependencies are available, and each get() call produces a new presenter.
 */
package tv.twitch.android.shared.chat.chatheader;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.provider.experiments.helpers.SubsCtaLeaderboardExperiment;
import tv.twitch.android.shared.chat.observables.ChatConnectionController;
import tv.twitch.android.shared.leaderboards.observable.LeaderboardsHeaderStateConsumer;
import tv.twitch.android.shared.subscriptions.button.TheatreFollowSubscribeButtonPresenter;

public final class ChatHeaderPresenter_Factory implements Factory<ChatHeaderPresenter> {
  private final Provider<ChatConnectionController> chatConnectionControllerProvider;

  /**
   * Supplies a single ChatHeaderMode value. It is separate from chatHeaderModeProvider below,
   * which supplies a DataProvider of ChatHeaderMode, and the two differing types keep them from
   * being swapped by accident.
   */
  private final Provider<ChatHeaderMode> chatHeaderModeArgProvider;

  private final Provider<TheatreFollowSubscribeButtonPresenter> theatreFollowSubscribeButtonPresenterProvider;

  private final Provider<SubsCtaLeaderboardExperiment> subsCtaLeaderboardExperimentProvider;

  private final Provider<DataProvider<ChatHeaderMode>> chatHeaderModeProvider;

  private final Provider<LeaderboardsHeaderStateConsumer> leaderboardsHeaderStateConsumerProvider;

  public ChatHeaderPresenter_Factory(
      Provider<ChatConnectionController> chatConnectionControllerProvider,
      Provider<ChatHeaderMode> chatHeaderModeArgProvider,
      Provider<TheatreFollowSubscribeButtonPresenter> theatreFollowSubscribeButtonPresenterProvider,
      Provider<SubsCtaLeaderboardExperiment> subsCtaLeaderboardExperimentProvider,
      Provider<DataProvider<ChatHeaderMode>> chatHeaderModeProvider,
      Provider<LeaderboardsHeaderStateConsumer> leaderboardsHeaderStateConsumerProvider) {
    this.chatConnectionControllerProvider = chatConnectionControllerProvider;
    this.chatHeaderModeArgProvider = chatHeaderModeArgProvider;
    this.theatreFollowSubscribeButtonPresenterProvider = theatreFollowSubscribeButtonPresenterProvider;
    this.subsCtaLeaderboardExperimentProvider = subsCtaLeaderboardExperimentProvider;
    this.chatHeaderModeProvider = chatHeaderModeProvider;
    this.leaderboardsHeaderStateConsumerProvider = leaderboardsHeaderStateConsumerProvider;
  }

  @Override
  public ChatHeaderPresenter get() {
    // Arguments are resolved left to right in constructor parameter order, and nothing is cached.
    // Two get() calls therefore build two separate presenters, each with whatever its providers
    // return at that moment.
    return newInstance(chatConnectionControllerProvider.get(), chatHeaderModeArgProvider.get(), theatreFollowSubscribeButtonPresenterProvider.get(), subsCtaLeaderboardExperimentProvider.get(), chatHeaderModeProvider.get(), leaderboardsHeaderStateConsumerProvider.get());
  }

  public static ChatHeaderPresenter_Factory create(
      Provider<ChatConnectionController> chatConnectionControllerProvider,
      Provider<ChatHeaderMode> chatHeaderModeArgProvider,
      Provider<TheatreFollowSubscribeButtonPresenter> theatreFollowSubscribeButtonPresenterProvider,
      Provider<SubsCtaLeaderboardExperiment> subsCtaLeaderboardExperimentProvider,
      Provider<DataProvider<ChatHeaderMode>> chatHeaderModeProvider,
      Provider<LeaderboardsHeaderStateConsumer> leaderboardsHeaderStateConsumerProvider) {
    return new ChatHeaderPresenter_Factory(chatConnectionControllerProvider, chatHeaderModeArgProvider, theatreFollowSubscribeButtonPresenterProvider, subsCtaLeaderboardExperimentProvider, chatHeaderModeProvider, leaderboardsHeaderStateConsumerProvider);
  }

  /**
   * Builds the presenter straight from values that are already resolved, bypassing the providers,
   * for callers that hold the dependencies themselves; no null checks are made here, so each value
   * reaches the constructor as given.
   */
  public static ChatHeaderPresenter newInstance(ChatConnectionController chatConnectionController,
      ChatHeaderMode chatHeaderModeArg,
      TheatreFollowSubscribeButtonPresenter theatreFollowSubscribeButtonPresenter,
      SubsCtaLeaderboardExperiment subsCtaLeaderboardExperiment,
      DataProvider<ChatHeaderMode> chatHeaderMode,
      LeaderboardsHeaderStateConsumer leaderboardsHeaderStateConsumer) {
    return new ChatHeaderPresenter(chatConnectionController, chatHeaderModeArg, theatreFollowSubscribeButtonPresenter, subsCtaLeaderboardExperiment, chatHeaderMode, leaderboardsHeaderStateConsumer);
  }
}
