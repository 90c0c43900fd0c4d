/*
 * Supplies HypeTrainPubSubParser objects whose only dependency is a CoreDateUtil from one
 * Provider. get() resolves it on each call and forwards it through newInstance to the constructor,
 * returning a new parser every time.
 */
package tv.twitch.android.shared.hypetrain.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.util.CoreDateUtil;

public final class HypeTrainPubSubParser_Factory implements Factory<HypeTrainPubSubParser> {
  private final Provider<CoreDateUtil> coreDateUtilProvider;

  public HypeTrainPubSubParser_Factory(Provider<CoreDateUtil> coreDateUtilProvider) {
    this.coreDateUtilProvider = coreDateUtilProvider;
  }

  @Override
  public HypeTrainPubSubParser get() {
    return newInstance(coreDateUtilProvider.get());
  }

  /**
   * Only stores the Provider; the date utility is not resolved until get() runs.
   */
  public static HypeTrainPubSubParser_Factory create(Provider<CoreDateUtil> coreDateUtilProvider) {
    return new HypeTrainPubSubParser_Factory(coreDateUtilProvider);
  }

  public static HypeTrainPubSubParser newInstance(CoreDateUtil coreDateUtil) {
    return new HypeTrainPubSubParser(coreDateUtil);
  }
}
