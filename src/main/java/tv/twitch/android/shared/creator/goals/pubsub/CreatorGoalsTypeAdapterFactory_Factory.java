/*
 * Supplies CreatorGoalsTypeAdapterFactory objects for Dagger. The constructor takes no
 * dependencies, so one shared instance of this factory is enough for every caller.
 */
package tv.twitch.android.shared.creator.goals.pubsub;

import dagger.internal.Factory;

public final class CreatorGoalsTypeAdapterFactory_Factory implements Factory<CreatorGoalsTypeAdapterFactory> {
  @Override
  public CreatorGoalsTypeAdapterFactory get() {
    return newInstance();
  }

  public static CreatorGoalsTypeAdapterFactory_Factory create() {
    // Always returns the same factory instance and never allocates a new one.
    return InstanceHolder.INSTANCE;
  }

  public static CreatorGoalsTypeAdapterFactory newInstance() {
    return new CreatorGoalsTypeAdapterFactory();
  }

  /**
   * The JVM initializes this holder once, on first access to INSTANCE, so concurrent first calls
   * to create still get one object.
   */
  private static final class InstanceHolder {
    private static final CreatorGoalsTypeAdapterFactory_Factory INSTANCE = new CreatorGoalsTypeAdapterFactory_Factory();
  }
}
