/*
 * Produces TheatreInitializationTierRepository objects, which need no dependencies. The factory
 * itself is a single shared object returned by create, and each get still builds a new repository.
 */
package tv.twitch.android.feature.theatre.refactor.datasource;

import dagger.internal.Factory;

public final class TheatreInitializationTierRepository_Factory implements Factory<TheatreInitializationTierRepository> {
  @Override
  public TheatreInitializationTierRepository get() {
    return newInstance();
  }

  public static TheatreInitializationTierRepository_Factory create() {
    // The holder class is initialized on first access, so the JVM's class initialization creates
    // the shared factory lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static TheatreInitializationTierRepository newInstance() {
    return new TheatreInitializationTierRepository();
  }

  /**
   * This nested class exists only to hold the shared factory.
   */
  private static final class InstanceHolder {
    private static final TheatreInitializationTierRepository_Factory INSTANCE = new TheatreInitializationTierRepository_Factory();
  }
}
