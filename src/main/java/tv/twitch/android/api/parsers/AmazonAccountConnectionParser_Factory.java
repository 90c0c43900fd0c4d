/*
 * Supplies AmazonAccountConnectionParser instances to Dagger by resolving a CoreDateUtil from its
 * single provider on every get() call and passing it to newInstance(). newInstance() can also be
 * used directly with an existing CoreDateUtil.
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.util.CoreDateUtil;

public final class AmazonAccountConnectionParser_Factory implements Factory<AmazonAccountConnectionParser> {
  private final Provider<CoreDateUtil> coreDateUtilProvider;

  public AmazonAccountConnectionParser_Factory(Provider<CoreDateUtil> coreDateUtilProvider) {
    this.coreDateUtilProvider = coreDateUtilProvider;
  }

  @Override
  public AmazonAccountConnectionParser get() {
    // No caching: two get() calls give two separate parser objects.
    return newInstance(coreDateUtilProvider.get());
  }

  public static AmazonAccountConnectionParser_Factory create(
      Provider<CoreDateUtil> coreDateUtilProvider) {
    return new AmazonAccountConnectionParser_Factory(coreDateUtilProvider);
  }

  public static AmazonAccountConnectionParser newInstance(CoreDateUtil coreDateUtil) {
    return new AmazonAccountConnectionParser(coreDateUtil);
  }
}
