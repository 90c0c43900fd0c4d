/*
 * Supplies the Boolean that PreviewTheatreFragmentModule.provideShouldTrackDeeplinkLatency derives
 * from a PreviewTheatreFragment. get() takes the fragment from fragmentProvider and passes it,
 * with the stored module, to the static provideShouldTrackDeeplinkLatency, which forwards the
 * call. The primitive result is boxed into a Boolean on return.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.preview.PreviewTheatreFragment;

public final class PreviewTheatreFragmentModule_ProvideShouldTrackDeeplinkLatencyFactory implements Factory<Boolean> {
  private final PreviewTheatreFragmentModule module;

  private final Provider<PreviewTheatreFragment> fragmentProvider;

  public PreviewTheatreFragmentModule_ProvideShouldTrackDeeplinkLatencyFactory(PreviewTheatreFragmentModule module, Provider<PreviewTheatreFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    // The fragment is requested on every call rather than once at construction, so each answer is
    // computed from whichever instance the provider hands back at that moment.
    return provideShouldTrackDeeplinkLatency(module, fragmentProvider.get());
  }

  public static PreviewTheatreFragmentModule_ProvideShouldTrackDeeplinkLatencyFactory create(PreviewTheatreFragmentModule module, Provider<PreviewTheatreFragment> fragmentProvider) {
    return new PreviewTheatreFragmentModule_ProvideShouldTrackDeeplinkLatencyFactory(module, fragmentProvider);
  }

  public static boolean provideShouldTrackDeeplinkLatency(PreviewTheatreFragmentModule instance, PreviewTheatreFragment fragment) {
    return instance.provideShouldTrackDeeplinkLatency(fragment);
  }
}
