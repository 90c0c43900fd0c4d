/*
 * Supplies PollModelParser objects with no dependencies. create always returns the single factory
 * stored in InstanceHolder, while each get or newInstance call constructs a new parser.
 */
package tv.twitch.android.shared.api.two.communitypoints;

import dagger.internal.Factory;

public final class PollModelParser_Factory implements Factory<PollModelParser> {
  @Override
  public PollModelParser get() {
    return newInstance();
  }

  public static PollModelParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PollModelParser newInstance() {
    return new PollModelParser();
  }

  private static final class InstanceHolder {
    private static final PollModelParser_Factory INSTANCE = new PollModelParser_Factory();
  }
}
