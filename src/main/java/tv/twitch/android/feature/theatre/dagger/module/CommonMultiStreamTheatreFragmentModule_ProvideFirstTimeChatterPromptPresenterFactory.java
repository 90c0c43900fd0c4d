/*
 * Supplies a FirstTimeChatterPromptPresenter built from four collaborators: the chat connection
 * controller, the rituals API, the prompt tracker and the emote fetcher. The constructor and
 * create() only store the module and the four providers, and nothing is resolved until get() runs.
 * get() then asks every provider for its value, in the order of the module method's parameters,
 * and forwards all four to provideFirstTimeChatterPromptPresenter.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.rituals.RitualsApi;
import tv.twitch.android.shared.chat.firsttimechatter.FirstTimeChatterPromptPresenter;
import tv.twitch.android.shared.chat.firsttimechatter.FirstTimeChatterPromptTracker;
import tv.twitch.android.shared.chat.observables.ChatConnectionController;
import tv.twitch.android.shared.emotes.emotepicker.EmoteFetcher;

public final class CommonMultiStreamTheatreFragmentModule_ProvideFirstTimeChatterPromptPresenterFactory implements Factory<FirstTimeChatterPromptPresenter> {
  private final CommonMultiStreamTheatreFragmentModule module;

  private final Provider<ChatConnectionController> chatConnectionControllerProvider;

  private final Provider<RitualsApi> ritualsApiProvider;

  private final Provider<FirstTimeChatterPromptTracker> firstTimeChatterPromptTrackerProvider;

  private final Provider<EmoteFetcher> emoteFetcherProvider;

  public CommonMultiStreamTheatreFragmentModule_ProvideFirstTimeChatterPromptPresenterFactory(
      CommonMultiStreamTheatreFragmentModule module,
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
    // Each get() resolves all four dependencies before the module runs. A provider that throws
    // aborts the whole call before the module method is reached.
    return provideFirstTimeChatterPromptPresenter(module, chatConnectionControllerProvider.get(), ritualsApiProvider.get(), firstTimeChatterPromptTrackerProvider.get(), emoteFetcherProvider.get());
  }

  public static CommonMultiStreamTheatreFragmentModule_ProvideFirstTimeChatterPromptPresenterFactory create(
      CommonMultiStreamTheatreFragmentModule module,
      Provider<ChatConnectionController> chatConnectionControllerProvider,
      Provider<RitualsApi> ritualsApiProvider,
      Provider<FirstTimeChatterPromptTracker> firstTimeChatterPromptTrackerProvider,
      Provider<EmoteFetcher> emoteFetcherProvider) {
    // create() is an alternative to the constructor and adds no checks on its arguments.
    return new CommonMultiStreamTheatreFragmentModule_ProvideFirstTimeChatterPromptPresenterFactory(module, chatConnectionControllerProvider, ritualsApiProvider, firstTimeChatterPromptTrackerProvider, emoteFetcherProvider);
  }

  public static FirstTimeChatterPromptPresenter provideFirstTimeChatterPromptPresenter(
      CommonMultiStreamTheatreFragmentModule module,
      ChatConnectionController chatConnectionController, RitualsApi ritualsApi,
      FirstTimeChatterPromptTracker firstTimeChatterPromptTracker, EmoteFetcher emoteFetcher) {
    // Unlike the other factories in this package, this one returns the module's result without
    // checkNotNullFromProvides, so a null from the module passes straight through to the caller.
    return module.provideFirstTimeChatterPromptPresenter(chatConnectionController, ritualsApi, firstTimeChatterPromptTracker, emoteFetcher);
  }
}
