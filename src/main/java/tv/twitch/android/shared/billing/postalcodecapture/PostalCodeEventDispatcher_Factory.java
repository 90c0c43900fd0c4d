/*
 * Supplies PostalCodeEventDispatcher objects, which need no dependencies, so one stateless factory
 * instance serves every create() caller.
 */
package tv.twitch.android.shared.billing.postalcodecapture;

import dagger.internal.Factory;

public final class PostalCodeEventDispatcher_Factory implements Factory<PostalCodeEventDispatcher> {
  @Override
  public PostalCodeEventDispatcher get() {
    return newInstance();
  }

  public static PostalCodeEventDispatcher_Factory create() {
    // The holder class is initialised on first access, which gives lazy, thread-safe creation of
    // the single shared factory.
    return InstanceHolder.INSTANCE;
  }

  public static PostalCodeEventDispatcher newInstance() {
    // The factory is shared, but each call still returns a new dispatcher.
    return new PostalCodeEventDispatcher();
  }

  private static final class InstanceHolder {
    private static final PostalCodeEventDispatcher_Factory INSTANCE = new PostalCodeEventDispatcher_Factory();
  }
}
