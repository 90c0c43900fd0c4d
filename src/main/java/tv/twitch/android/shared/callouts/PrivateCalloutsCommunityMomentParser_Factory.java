/*
 * Supplies PrivateCalloutsCommunityMomentParser instances for Dagger. The parser takes no
 * dependencies, so get builds a new one directly.
 */
package tv.twitch.android.shared.callouts;

import dagger.internal.Factory;

public final class PrivateCalloutsCommunityMomentParser_Factory implements Factory<PrivateCalloutsCommunityMomentParser> {
  @Override
  public PrivateCalloutsCommunityMomentParser get() {
    return newInstance();
  }

  public static PrivateCalloutsCommunityMomentParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrivateCalloutsCommunityMomentParser newInstance() {
    return new PrivateCalloutsCommunityMomentParser();
  }

  /**
   * The JVM initializes this holder only on the first create call. Its class initialization rules
   * ensure the one shared, stateless factory is built once, even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final PrivateCalloutsCommunityMomentParser_Factory INSTANCE = new PrivateCalloutsCommunityMomentParser_Factory();
  }
}
