/*
 * Supplies DropsInventoryApiParser instances to Dagger. get() pulls a CoreDateUtil from its
 * provider on every call and passes it to newInstance(), which can also be used directly.
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.util.CoreDateUtil;

public final class DropsInventoryApiParser_Factory implements Factory<DropsInventoryApiParser> {
  private final Provider<CoreDateUtil> coreDateUtilProvider;

  public DropsInventoryApiParser_Factory(Provider<CoreDateUtil> coreDateUtilProvider) {
    this.coreDateUtilProvider = coreDateUtilProvider;
  }

  @Override
  public DropsInventoryApiParser get() {
    // Each call builds a separate parser; this factory keeps no instance.
    return newInstance(coreDateUtilProvider.get());
  }

  public static DropsInventoryApiParser_Factory create(
      Provider<CoreDateUtil> coreDateUtilProvider) {
    return new DropsInventoryApiParser_Factory(coreDateUtilProvider);
  }

  public static DropsInventoryApiParser newInstance(CoreDateUtil coreDateUtil) {
    return new DropsInventoryApiParser(coreDateUtil);
  }
}
