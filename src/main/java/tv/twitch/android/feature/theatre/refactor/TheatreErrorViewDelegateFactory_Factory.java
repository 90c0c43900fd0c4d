/*
 * Builds TheatreErrorViewDelegateFactory objects from a LayoutInflater provider. The inflater is
 * obtained only when get() is called.
 */
package tv.twitch.android.feature.theatre.refactor;

import android.view.LayoutInflater;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TheatreErrorViewDelegateFactory_Factory implements Factory<TheatreErrorViewDelegateFactory> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  public TheatreErrorViewDelegateFactory_Factory(Provider<LayoutInflater> layoutInflaterProvider) {
    this.layoutInflaterProvider = layoutInflaterProvider;
  }

  @Override
  public TheatreErrorViewDelegateFactory get() {
    // Each call asks the provider for an inflater and wraps it in a new delegate factory. Nothing
    // is cached between calls.
    return newInstance(layoutInflaterProvider.get());
  }

  public static TheatreErrorViewDelegateFactory_Factory create(
      Provider<LayoutInflater> layoutInflaterProvider) {
    return new TheatreErrorViewDelegateFactory_Factory(layoutInflaterProvider);
  }

  public static TheatreErrorViewDelegateFactory newInstance(LayoutInflater layoutInflater) {
    return new TheatreErrorViewDelegateFactory(layoutInflater);
  }
}
