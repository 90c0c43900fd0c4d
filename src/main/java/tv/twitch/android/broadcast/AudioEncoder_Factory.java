/*
 * Dagger factory that builds AudioEncoder objects from three providers: a permission context
 * checker, an observer of configuration states and a dispatcher of encoding events. A factory
 * instance holds the providers. Each get() call asks every provider for a value and passes all
 * three to the constructor, so each call makes a new AudioEncoder. The static create wraps
 * providers into a factory, and the static newInstance skips providers and calls the constructor
 * directly with ready values.
 */
package tv.twitch.android.broadcast;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.activities.permissions.PermissionHelper;
import tv.twitch.android.core.mvp.presenter.StateObserver;
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;

public final class AudioEncoder_Factory implements Factory<AudioEncoder> {
  private final Provider<PermissionHelper.ContextChecker> permissionCheckerProvider;

  private final Provider<StateObserver<AudioEncoder.ConfigurationState>> configStateObserverProvider;

  private final Provider<EventDispatcher<AudioEncoder.AudioEncodingEvent>> encodingEventDispatcherProvider;

  public AudioEncoder_Factory(
      Provider<PermissionHelper.ContextChecker> permissionCheckerProvider,
      Provider<StateObserver<AudioEncoder.ConfigurationState>> configStateObserverProvider,
      Provider<EventDispatcher<AudioEncoder.AudioEncodingEvent>> encodingEventDispatcherProvider) {
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.configStateObserverProvider = configStateObserverProvider;
    this.encodingEventDispatcherProvider = encodingEventDispatcherProvider;
  }

  /**
   * Values are fetched in constructor parameter order. Whatever each provider returns for this
   * call, shared or fresh, is handed to the new encoder.
   */
  @Override
  public AudioEncoder get() {
    return newInstance(
        permissionCheckerProvider.get(),
        configStateObserverProvider.get(),
        encodingEventDispatcherProvider.get());
  }

  public static AudioEncoder_Factory create(
      Provider<PermissionHelper.ContextChecker> permissionCheckerProvider,
      Provider<StateObserver<AudioEncoder.ConfigurationState>> configStateObserverProvider,
      Provider<EventDispatcher<AudioEncoder.AudioEncodingEvent>> encodingEventDispatcherProvider) {
    return new AudioEncoder_Factory(
        permissionCheckerProvider, configStateObserverProvider, encodingEventDispatcherProvider);
  }

  public static AudioEncoder newInstance(
      PermissionHelper.ContextChecker permissionChecker,
      StateObserver<AudioEncoder.ConfigurationState> configStateObserver,
      EventDispatcher<AudioEncoder.AudioEncodingEvent> encodingEventDispatcher) {
    return new AudioEncoder(permissionChecker, configStateObserver, encodingEventDispatcher);
  }
}
