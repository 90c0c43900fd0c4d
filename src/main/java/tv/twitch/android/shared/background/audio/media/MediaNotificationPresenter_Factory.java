/*
 * Builds MediaNotificationPresenter instances for Dagger's Factory contract from seven dependency
 * providers. The constructor or create stores the providers. Each get() call asks every provider
 * for a value once, in constructor order, and passes the results to newInstance, which calls the
 * presenter constructor. No presenter is kept between calls, so each get() returns a new object,
 * and whether its dependencies are shared depends on how each Provider is bound.
 */
package tv.twitch.android.shared.background.audio.media;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.mvp.rxutil.SubscriptionHelper;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.background.audio.AudioDeviceManager;
import tv.twitch.android.shared.ui.elements.GlideHelper;

@SuppressWarnings("all")
public final class MediaNotificationPresenter_Factory implements Factory<MediaNotificationPresenter> {
  /**
   * Providers are stored instead of resolved values, so no dependency is looked up until get()
   * runs rather than when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MediaNotification> mediaNotificationProvider;

  private final Provider<AudioDeviceManager> audioDeviceManagerProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<GlideHelper> glideHelperProvider;

  private final Provider<MediaSessionFactory> mediaSessionFactoryProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  public MediaNotificationPresenter_Factory(Provider<Context> contextProvider,
      Provider<MediaNotification> mediaNotificationProvider,
      Provider<AudioDeviceManager> audioDeviceManagerProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<GlideHelper> glideHelperProvider,
      Provider<MediaSessionFactory> mediaSessionFactoryProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    this.contextProvider = contextProvider;
    this.mediaNotificationProvider = mediaNotificationProvider;
    this.audioDeviceManagerProvider = audioDeviceManagerProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.glideHelperProvider = glideHelperProvider;
    this.mediaSessionFactoryProvider = mediaSessionFactoryProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
  }

  /**
   * Resolves the seven dependencies in the same order as the presenter constructor's parameters; a
   * provider that throws stops construction before any presenter exists.
   */
  @Override
  public MediaNotificationPresenter get() {
    return newInstance(
      contextProvider.get(), 
      mediaNotificationProvider.get(), 
      audioDeviceManagerProvider.get(), 
      experimentHelperProvider.get(), 
      glideHelperProvider.get(), 
      mediaSessionFactoryProvider.get(), 
      subscriptionHelperProvider.get());
  }

  /**
   * Static entry point equivalent to the public constructor; it adds no checks, so a null provider
   * is only noticed when get() dereferences it.
   */
  public static MediaNotificationPresenter_Factory create(Provider<Context> contextProvider,
      Provider<MediaNotification> mediaNotificationProvider,
      Provider<AudioDeviceManager> audioDeviceManagerProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<GlideHelper> glideHelperProvider,
      Provider<MediaSessionFactory> mediaSessionFactoryProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    return new MediaNotificationPresenter_Factory(contextProvider, mediaNotificationProvider, audioDeviceManagerProvider, experimentHelperProvider, glideHelperProvider, mediaSessionFactoryProvider, subscriptionHelperProvider);
  }

  /**
   * Builds a presenter directly from values already in hand, with no provider lookup, for callers
   * that resolved the dependencies themselves.
   */
  public static MediaNotificationPresenter newInstance(Context context,
      MediaNotification mediaNotification, AudioDeviceManager audioDeviceManager,
      ExperimentHelper experimentHelper, GlideHelper glideHelper,
      MediaSessionFactory mediaSessionFactory, SubscriptionHelper subscriptionHelper) {
    return new MediaNotificationPresenter(context, mediaNotification, audioDeviceManager, experimentHelper, glideHelper, mediaSessionFactory, subscriptionHelper);
  }
}
