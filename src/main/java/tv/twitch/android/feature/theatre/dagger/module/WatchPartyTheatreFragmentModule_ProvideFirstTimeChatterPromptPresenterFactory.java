/*
 * Assembles a FirstTimeChatterPromptPresenter from four collaborators: a ChatConnectionController,
 * a RitualsApi, a FirstTimeChatterPromptTracker and an EmoteFetcher. Each collaborator has its own
 * Provider. Every get() resolves all four and passes them to the module's
 * provideFirstTimeChatterPromptPresenter. Unlike most sibling factories, this one wraps the result
 * in no null check, so the module's return value, null included, is handed to the injection site
 * unchanged.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.rituals.RitualsApi;
import tv.twitch.android.shared.chat.firsttimechatter.FirstTimeChatterPromptPresenter;
import tv.twitch.android.shared.chat.firsttimechatter.FirstTimeChatterPromptTracker;
import tv.twitch.android.shared.chat.observables.ChatConnectionController;
import tv.twitch.android.shared.emotes.emotepicker.EmoteFetcher;

public final class WatchPartyTheatreFragmentModule_ProvideFirstTimeChatterPromptPresenterFactory implements Factory<FirstTimeChatterPromptPresenter> {
  private final WatchPartyTheatreFragmentModule module;

  /**
   * The four Providers are held unresolved. Nothing is fetched until get() runs, and each get()
   * fetches again.
   */
  private final Provider<ChatConnectionController> chatConnectionControllerProvider;

  private final Provider<RitualsApi> ritualsApiProvider;

  private final Provider<FirstTimeChatterPromptTracker> firstTimeChatterPromptTrackerProvider;

  private final Provider<EmoteFetcher> emoteFetcherProvider;

  public WatchPartyTheatreFragmentModule_ProvideFirstTimeChatterPromptPresenterFactory(
      WatchPartyTheatreFragmentModule module,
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
    // Java evaluates these arguments left to right, so the providers run in the order controller,
    // rituals API, tracker, emote fetcher. If one throws, the later ones are never called and the
    // module is not invoked.
    return provideFirstTimeChatterPromptPresenter(module, chatConnectionControllerProvider.get(), ritualsApiProvider.get(), firstTimeChatterPromptTrackerProvider.get(), emoteFetcherProvider.get());
  }

  public static WatchPartyTheatreFragmentModule_ProvideFirstTimeChatterPromptPresenterFactory create(
      WatchPartyTheatreFragmentModule module,
      Provider<ChatConnectionController> chatConnectionControllerProvider,
      Provider<RitualsApi> ritualsApiProvider,
      Provider<FirstTimeChatterPromptTracker> firstTimeChatterPromptTrackerProvider,
      Provider<EmoteFetcher> emoteFetcherProvider) {
    return new WatchPartyTheatreFragmentModule_ProvideFirstTimeChatterPromptPresenterFactory(module, chatConnectionControllerProvider, ritualsApiProvider, firstTimeChatterPromptTrackerProvider, emoteFetcherProvider);
  }

  public static FirstTimeChatterPromptPresenter provideFirstTimeChatterPromptPresenter(
      WatchPartyTheatreFragmentModule instance,
      ChatConnectionController chatConnectionController, RitualsApi ritualsApi,
      FirstTimeChatterPromptTracker firstTimeChatterPromptTracker, EmoteFetcher emoteFetcher) {
    // The module's result is returned directly with no Preconditions check. A presenter-less
    // result, such as null, therefore reaches consumers, which must cope with it.
    return instance.provideFirstTimeChatterPromptPresenter(chatConnectionController, ritualsApi, firstTimeChatterPromptTracker, emoteFetcher);
  }
}
