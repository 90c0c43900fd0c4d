/*
 * Supplies GuestStarTypeAdapterFactories objects, which need no dependencies.
 */
package tv.twitch.android.shared.gueststar.network.pubsub;

import dagger.internal.Factory;

public final class GuestStarTypeAdapterFactories_Factory implements Factory<GuestStarTypeAdapterFactories> {
  @Override
  public GuestStarTypeAdapterFactories get() {
    return newInstance();
  }

  public static GuestStarTypeAdapterFactories_Factory create() {
    // With no fields to vary, one shared factory from InstanceHolder serves every create() call;
    // it is built when the holder is first used.
    return InstanceHolder.INSTANCE;
  }

  public static GuestStarTypeAdapterFactories newInstance() {
    return new GuestStarTypeAdapterFactories();
  }

  private static final class InstanceHolder {
    private static final GuestStarTypeAdapterFactories_Factory INSTANCE = new GuestStarTypeAdapterFactories_Factory();
  }
}
