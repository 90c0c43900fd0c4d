/*
 * Hands out FollowResponseParser objects, which need no dependencies, through one shared factory
 * held in a lazily initialized nested class.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

public final class FollowResponseParser_Factory implements Factory<FollowResponseParser> {
  @Override
  public FollowResponseParser get() {
    return newInstance();
  }

  public static FollowResponseParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FollowResponseParser newInstance() {
    return new FollowResponseParser();
  }

  /**
   * The JVM initializes this holder class once, when create first reads INSTANCE, so every create
   * call returns the same factory.
   */
  private static final class InstanceHolder {
    private static final FollowResponseParser_Factory INSTANCE = new FollowResponseParser_Factory();
  }
}
