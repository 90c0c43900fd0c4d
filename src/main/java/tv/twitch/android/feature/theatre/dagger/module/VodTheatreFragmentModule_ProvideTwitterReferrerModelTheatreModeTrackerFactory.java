/*
 * Dagger factory that assembles a TwitterReferrerModelTheatreModeTracker from three injected
 * inputs: the fragment argument Bundle, the Playable model and a PageViewTracker. get() resolves
 * each provider and passes all three through the static helper to the module's
 * provideTwitterReferrerModelTheatreModeTracker.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.clip.TwitterReferrerModelTheatreModeTracker;
import tv.twitch.android.models.Playable;
import tv.twitch.android.shared.analytics.PageViewTracker;

public final class VodTheatreFragmentModule_ProvideTwitterReferrerModelTheatreModeTrackerFactory implements Factory<TwitterReferrerModelTheatreModeTracker> {
  private final VodTheatreFragmentModule module;

  private final Provider<Bundle> argsProvider;

  /**
   * Each of the three providers is resolved anew on every get(), so a new tracker is requested
   * from the module each time.
   */
  private final Provider<Playable> modelProvider;

  private final Provider<PageViewTracker> pageViewTrackerProvider;

  public VodTheatreFragmentModule_ProvideTwitterReferrerModelTheatreModeTrackerFactory(
      VodTheatreFragmentModule module, Provider<Bundle> argsProvider,
      Provider<Playable> modelProvider, Provider<PageViewTracker> pageViewTrackerProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
    this.modelProvider = modelProvider;
    this.pageViewTrackerProvider = pageViewTrackerProvider;
  }

  @Override
  public TwitterReferrerModelTheatreModeTracker get() {
    // Arguments are evaluated left to right: args, then model, then pageViewTracker. If any
    // provider throws, the call stops before the module is reached.
    return provideTwitterReferrerModelTheatreModeTracker(module, argsProvider.get(), modelProvider.get(), pageViewTrackerProvider.get());
  }

  public static VodTheatreFragmentModule_ProvideTwitterReferrerModelTheatreModeTrackerFactory create(
      VodTheatreFragmentModule module, Provider<Bundle> argsProvider,
      Provider<Playable> modelProvider, Provider<PageViewTracker> pageViewTrackerProvider) {
    return new VodTheatreFragmentModule_ProvideTwitterReferrerModelTheatreModeTrackerFactory(module, argsProvider, modelProvider, pageViewTrackerProvider);
  }

  public static TwitterReferrerModelTheatreModeTracker provideTwitterReferrerModelTheatreModeTracker(
      VodTheatreFragmentModule instance, Bundle args, Playable model,
      PageViewTracker pageViewTracker) {
    // A null tracker from the module raises a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTwitterReferrerModelTheatreModeTracker(args, model, pageViewTracker));
  }
}
