/*
 * Builds PictureInPicturePreferences from a Context obtained through the injected provider,
 * creating a new instance on each get.
 */
package tv.twitch.android.shared.pip;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PictureInPicturePreferences_Factory implements Factory<PictureInPicturePreferences> {
  private final Provider<Context> contextProvider;

  public PictureInPicturePreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PictureInPicturePreferences get() {
    // The Context is read from the provider at each call, not when the factory is constructed, so
    // it is whatever the provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static PictureInPicturePreferences_Factory create(Provider<Context> contextProvider) {
    return new PictureInPicturePreferences_Factory(contextProvider);
  }

  public static PictureInPicturePreferences newInstance(Context context) {
    return new PictureInPicturePreferences(context);
  }
}
