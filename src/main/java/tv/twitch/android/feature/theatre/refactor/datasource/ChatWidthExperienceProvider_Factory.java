/*
 * Produces ChatWidthExperienceProvider objects from one provider of TheatreViewState data. Each
 * get resolves that provider and calls newInstance, so every call builds a fresh object.
 */
package tv.twitch.android.feature.theatre.refactor.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreViewState;

public final class ChatWidthExperienceProvider_Factory implements Factory<ChatWidthExperienceProvider> {
  private final Provider<DataProvider<TheatreViewState>> theatreViewProvider;

  public ChatWidthExperienceProvider_Factory(
      Provider<DataProvider<TheatreViewState>> theatreViewProvider) {
    this.theatreViewProvider = theatreViewProvider;
  }

  @Override
  public ChatWidthExperienceProvider get() {
    // No instance is kept here, so any single-instance behaviour has to come from how this factory
    // is bound.
    return newInstance(theatreViewProvider.get());
  }

  public static ChatWidthExperienceProvider_Factory create(
      Provider<DataProvider<TheatreViewState>> theatreViewProvider) {
    return new ChatWidthExperienceProvider_Factory(theatreViewProvider);
  }

  public static ChatWidthExperienceProvider newInstance(
      DataProvider<TheatreViewState> theatreView) {
    return new ChatWidthExperienceProvider(theatreView);
  }
}
