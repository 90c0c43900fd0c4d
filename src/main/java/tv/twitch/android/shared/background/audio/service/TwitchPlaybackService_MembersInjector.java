/*
 * Assigns dependencies into the fields of a TwitchPlaybackService that already exists, for
 * Dagger's MembersInjector contract, rather than passing them to a constructor. injectMembers
 * resolves four providers: the audio player holder, the media notification presenter, the crash
 * reporter utility and the playback state adapter factory. It writes each value into the matching
 * field through a static inject method. Because the fields are written directly, they cannot be
 * private in TwitchPlaybackService, and this class must stay in the same package unless those
 * fields are public. The service should not rely on these fields before injectMembers has run on
 * it.
 */
package tv.twitch.android.shared.background.audio.service;

import dagger.MembersInjector;
import javax.inject.Provider;

import tv.twitch.android.core.crashreporter.CrashReporterUtil;
import tv.twitch.android.shared.background.audio.BackgroundAudioPlayerHolder;
import tv.twitch.android.shared.background.audio.media.MediaNotificationPresenter;
import tv.twitch.android.shared.background.audio.media.adapter.BackgroundPlaybackStateAdapterFactory;

@SuppressWarnings("all")
public final class TwitchPlaybackService_MembersInjector implements MembersInjector<TwitchPlaybackService> {
  private final Provider<BackgroundAudioPlayerHolder> backgroundAudioPlayerHolderProvider;

  private final Provider<MediaNotificationPresenter> mediaNotificationPresenterProvider;

  private final Provider<CrashReporterUtil> crashReporterUtilProvider;

  private final Provider<BackgroundPlaybackStateAdapterFactory> backgroundPlaybackStateAdapterFactoryProvider;

  public TwitchPlaybackService_MembersInjector(
      Provider<BackgroundAudioPlayerHolder> backgroundAudioPlayerHolderProvider,
      Provider<MediaNotificationPresenter> mediaNotificationPresenterProvider,
      Provider<CrashReporterUtil> crashReporterUtilProvider,
      Provider<BackgroundPlaybackStateAdapterFactory> backgroundPlaybackStateAdapterFactoryProvider) {
    this.backgroundAudioPlayerHolderProvider = backgroundAudioPlayerHolderProvider;
    this.mediaNotificationPresenterProvider = mediaNotificationPresenterProvider;
    this.crashReporterUtilProvider = crashReporterUtilProvider;
    this.backgroundPlaybackStateAdapterFactoryProvider = backgroundPlaybackStateAdapterFactoryProvider;
  }

  /**
   * Returns the MembersInjector interface type instead of the concrete class, so callers depend
   * only on injectMembers.
   */
  public static MembersInjector<TwitchPlaybackService> create(
      Provider<BackgroundAudioPlayerHolder> backgroundAudioPlayerHolderProvider,
      Provider<MediaNotificationPresenter> mediaNotificationPresenterProvider,
      Provider<CrashReporterUtil> crashReporterUtilProvider,
      Provider<BackgroundPlaybackStateAdapterFactory> backgroundPlaybackStateAdapterFactoryProvider) {
    return new TwitchPlaybackService_MembersInjector(backgroundAudioPlayerHolderProvider, mediaNotificationPresenterProvider, crashReporterUtilProvider, backgroundPlaybackStateAdapterFactoryProvider);
  }

  /**
   * Fields are assigned one at a time in this order; if a provider throws, the earlier fields are
   * already set and the later ones are left untouched.
   */
  @Override
  public void injectMembers(TwitchPlaybackService instance) {
    injectBackgroundAudioPlayerHolder(instance, backgroundAudioPlayerHolderProvider.get());
    injectMediaNotificationPresenter(instance, mediaNotificationPresenterProvider.get());
    injectCrashReporterUtil(instance, crashReporterUtilProvider.get());
    injectBackgroundPlaybackStateAdapterFactory(instance, backgroundPlaybackStateAdapterFactoryProvider.get());
  }

  /**
   * Each static inject method writes one field with no null check, so it can set a single
   * dependency directly without the providers; calling it again overwrites the previous value.
   */
  public static void injectBackgroundAudioPlayerHolder(TwitchPlaybackService instance,
      BackgroundAudioPlayerHolder backgroundAudioPlayerHolder) {
    instance.backgroundAudioPlayerHolder = backgroundAudioPlayerHolder;
  }

  public static void injectMediaNotificationPresenter(TwitchPlaybackService instance,
      MediaNotificationPresenter mediaNotificationPresenter) {
    instance.mediaNotificationPresenter = mediaNotificationPresenter;
  }

  public static void injectCrashReporterUtil(TwitchPlaybackService instance,
      CrashReporterUtil crashReporterUtil) {
    instance.crashReporterUtil = crashReporterUtil;
  }

  public static void injectBackgroundPlaybackStateAdapterFactory(TwitchPlaybackService instance,
      BackgroundPlaybackStateAdapterFactory backgroundPlaybackStateAdapterFactory) {
    instance.backgroundPlaybackStateAdapterFactory = backgroundPlaybackStateAdapterFactory;
  }
}
