/*
 * Supplies the cast SessionManager for dependency injection by calling the CastModule method with
 * a CastContextProvider fetched from its Provider.
 */
package tv.twitch.android.shared.chromecast;

import com.google.android.gms.cast.framework.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CastModule_ProvideCastSessionManager$shared_chromecast_releaseFactory implements Factory<SessionManager> {
  private final CastModule module;

  private final Provider<CastContextProvider> castContextProvider;

  public CastModule_ProvideCastSessionManager$shared_chromecast_releaseFactory(
      CastModule module, Provider<CastContextProvider> castContextProvider) {
    this.module = module;
    this.castContextProvider = castContextProvider;
  }

  @Override
  public SessionManager get() {
    // Resolves the context provider on every call, so the module method runs each time get() is
    // invoked.
    return provideCastSessionManager$shared_chromecast_release(module, castContextProvider.get());
  }

  public static CastModule_ProvideCastSessionManager$shared_chromecast_releaseFactory create(
      CastModule module, Provider<CastContextProvider> castContextProvider) {
    return new CastModule_ProvideCastSessionManager$shared_chromecast_releaseFactory(module, castContextProvider);
  }

  public static SessionManager provideCastSessionManager$shared_chromecast_release(
      CastModule instance, CastContextProvider castContextProvider) {
    // Unlike the other CastModule factories here, this returns the module's result without a null
    // check, so a null SessionManager is passed on as is.
    return instance.provideCastSessionManager$shared_chromecast_release(castContextProvider);
  }
}
