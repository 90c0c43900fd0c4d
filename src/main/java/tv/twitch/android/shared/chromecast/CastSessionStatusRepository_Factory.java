/*
 * Builds a CastSessionStatusRepository for dependency injection around the cast SessionManager,
 * which it takes from a Provider.
 */
package tv.twitch.android.shared.chromecast;

import com.google.android.gms.cast.framework.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CastSessionStatusRepository_Factory implements Factory<CastSessionStatusRepository> {
  private final Provider<SessionManager> sessionManagerProvider;

  public CastSessionStatusRepository_Factory(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public CastSessionStatusRepository get() {
    // Resolves the SessionManager on each call and returns a new repository, so any sharing
    // depends on how the bindings are scoped.
    return newInstance(sessionManagerProvider.get());
  }

  public static CastSessionStatusRepository_Factory create(
      Provider<SessionManager> sessionManagerProvider) {
    return new CastSessionStatusRepository_Factory(sessionManagerProvider);
  }

  public static CastSessionStatusRepository newInstance(SessionManager sessionManager) {
    return new CastSessionStatusRepository(sessionManager);
  }
}
