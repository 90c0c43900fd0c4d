package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

public final class StreamStatisticsParser_Factory implements Factory<StreamStatisticsParser> {
  @Override
  public StreamStatisticsParser get() {
    return newInstance();
  }

  public static StreamStatisticsParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StreamStatisticsParser newInstance() {
    return new StreamStatisticsParser();
  }

  private static final class InstanceHolder {
    private static final StreamStatisticsParser_Factory INSTANCE = new StreamStatisticsParser_Factory();
  }
}
