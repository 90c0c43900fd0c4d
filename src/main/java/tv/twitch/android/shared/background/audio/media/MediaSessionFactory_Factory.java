/*
 * Supplies MediaSessionFactory objects to Dagger: the single Context provider is read on each
 * get() and its value is passed to newInstance, so every call yields a new MediaSessionFactory.
 */
package tv.twitch.android.shared.background.audio.media;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class MediaSessionFactory_Factory implements Factory<MediaSessionFactory> {
  private final Provider<Context> contextProvider;

  public MediaSessionFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaSessionFactory get() {
    return newInstance(contextProvider.get());
  }

  public static MediaSessionFactory_Factory create(Provider<Context> contextProvider) {
    return new MediaSessionFactory_Factory(contextProvider);
  }

  /**
   * Direct construction path for callers that already hold a Context.
   */
  public static MediaSessionFactory newInstance(Context context) {
    return new MediaSessionFactory(context);
  }
}
