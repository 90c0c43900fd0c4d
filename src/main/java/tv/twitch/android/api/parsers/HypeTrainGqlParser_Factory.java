/*
 * Lets Dagger build HypeTrainGqlParser from a provided CoreDateUtil: get() resolves the provider
 * and delegates to newInstance, which runs the constructor.
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.util.CoreDateUtil;

public final class HypeTrainGqlParser_Factory implements Factory<HypeTrainGqlParser> {
  private final Provider<CoreDateUtil> coreDateUtilProvider;

  public HypeTrainGqlParser_Factory(Provider<CoreDateUtil> coreDateUtilProvider) {
    this.coreDateUtilProvider = coreDateUtilProvider;
  }

  @Override
  public HypeTrainGqlParser get() {
    // Each call constructs a new parser; whether the date utility is shared depends on how its
    // provider is bound.
    return newInstance(coreDateUtilProvider.get());
  }

  public static HypeTrainGqlParser_Factory create(Provider<CoreDateUtil> coreDateUtilProvider) {
    return new HypeTrainGqlParser_Factory(coreDateUtilProvider);
  }

  public static HypeTrainGqlParser newInstance(CoreDateUtil coreDateUtil) {
    return new HypeTrainGqlParser(coreDateUtil);
  }
}
