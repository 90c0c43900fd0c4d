/*
 * Builds a FirstTimeChatterPromptPresenter from four dependencies: a chat connection controller,
 * the rituals API, a prompt tracker and an emote fetcher. get() resolves each one from its
 * provider, in that order, and passes them to
 * LiveTheatreFragmentModule.provideFirstTimeChatterPromptPresenter. Unlike the null-checked
 * provide methods in this package, this one returns the module's result unchanged.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.rituals.RitualsApi;
import tv.twitch.android.shared.chat.firsttimechatter.FirstTimeChatterPromptPresenter;
import tv.twitch.android.shared.chat.firsttimechatter.FirstTimeChatterPromptTracker;
import tv.twitch.android.shared.chat.observables.ChatConnectionController;
import tv.twitch.android.shared.emotes.emotepicker.EmoteFetcher;

public final class LiveTheatreFragmentModule_ProvideFirstTimeChatterPromptPresenterFactory implements Factory<FirstTimeChatterPromptPresenter> {
  private final LiveTheatreFragmentModule module;

  /**
   * All four providers are called on every get(), so each call can produce a new presenter wired
   * to whatever instances the providers return at that moment.
   */
  private final Provider<ChatConnectionController> chatConnectionControllerProvider;

  private final Provider<RitualsApi> ritualsApiProvider;

  private final Provider<FirstTimeChatterPromptTracker> firstTimeChatterPromptTrackerProvider;

  private final Provider<EmoteFetcher> emoteFetcherProvider;

  /**
   * The parameter order matches the argument order of the module method, and create() forwards to
   * this constructor in the same order.
   */
  public LiveTheatreFragmentModule_ProvideFirstTimeChatterPromptPresenterFactory(
      LiveTheatreFragmentModule module,
      Provider<ChatConnectionController> chatConnectionControllerProvider,
      Provider<RitualsApi> ritualsApiProvider,
      Provider<FirstTimeChatterPromptTracker> firstTimeChatterPromptTrackerProvider,
      Provider<EmoteFetcher> emoteFetcherProvider) {
    this.module = module;
    this.chatConnectionControllerProvider = chatConnectionControllerProvider;
    this.ritualsApiProvider = ritualsApiProvider;
    this.firstTimeChatterPromptTrackerProvider = firstTimeChatterPromptTrackerProvider;
    this.emoteFetcherProvider = emoteFetcherProvider;
  }

  @Override
  public FirstTimeChatterPromptPresenter get() {
    // Java evaluates arguments left to right, so the chat connection controller is obtained before
    // the rituals API, then the tracker, then the emote fetcher.
    return provideFirstTimeChatterPromptPresenter(module, chatConnectionControllerProvider.get(), ritualsApiProvider.get(), firstTimeChatterPromptTrackerProvider.get(), emoteFetcherProvider.get());
  }

  public static LiveTheatreFragmentModule_ProvideFirstTimeChatterPromptPresenterFactory create(
      LiveTheatreFragmentModule module,
      Provider<ChatConnectionController> chatConnectionControllerProvider,
      Provider<RitualsApi> ritualsApiProvider,
      Provider<FirstTimeChatterPromptTracker> firstTimeChatterPromptTrackerProvider,
      Provider<EmoteFetcher> emoteFetcherProvider) {
    return new LiveTheatreFragmentModule_ProvideFirstTimeChatterPromptPresenterFactory(module, chatConnectionControllerProvider, ritualsApiProvider, firstTimeChatterPromptTrackerProvider, emoteFetcherProvider);
  }

  /**
   * No Preconditions check wraps this call, so a null from the module is returned to the caller as
   * it is.
   */
  public static FirstTimeChatterPromptPresenter provideFirstTimeChatterPromptPresenter(
      LiveTheatreFragmentModule module, ChatConnectionController chatConnectionController,
      RitualsApi ritualsApi, FirstTimeChatterPromptTracker firstTimeChatterPromptTracker,
      EmoteFetcher emoteFetcher) {
    return module.provideFirstTimeChatterPromptPresenter(chatConnectionController, ritualsApi, firstTimeChatterPromptTracker, emoteFetcher);
  }
}
