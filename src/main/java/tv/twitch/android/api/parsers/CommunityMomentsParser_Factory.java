/*
 * Dagger factory for CommunityMomentsParser, which needs no inputs; each get() returns a new
 * parser from newInstance().
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

public final class CommunityMomentsParser_Factory implements Factory<CommunityMomentsParser> {
  @Override
  public CommunityMomentsParser get() {
    return newInstance();
  }

  public static CommunityMomentsParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommunityMomentsParser newInstance() {
    return new CommunityMomentsParser();
  }

  /**
   * Initialized once, when create() first reaches this class, so every create() returns this same
   * factory.
   */
  private static final class InstanceHolder {
    private static final CommunityMomentsParser_Factory INSTANCE = new CommunityMomentsParser_Factory();
  }
}
