/*
 * Supplies UnacknowledgedSubscriptionsParser objects. get asks the held CoreDateUtil provider for
 * a value and passes it through newInstance to the constructor, giving a fresh parser per call.
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.util.CoreDateUtil;

public final class UnacknowledgedSubscriptionsParser_Factory implements Factory<UnacknowledgedSubscriptionsParser> {
  private final Provider<CoreDateUtil> coreDateUtilProvider;

  /**
   * Only keeps the provider and resolves nothing here, so a null provider shows up as a
   * NullPointerException in get rather than at construction.
   */
  public UnacknowledgedSubscriptionsParser_Factory(Provider<CoreDateUtil> coreDateUtilProvider) {
    this.coreDateUtilProvider = coreDateUtilProvider;
  }

  @Override
  public UnacknowledgedSubscriptionsParser get() {
    return newInstance(coreDateUtilProvider.get());
  }

  public static UnacknowledgedSubscriptionsParser_Factory create(
      Provider<CoreDateUtil> coreDateUtilProvider) {
    return new UnacknowledgedSubscriptionsParser_Factory(coreDateUtilProvider);
  }

  public static UnacknowledgedSubscriptionsParser newInstance(CoreDateUtil coreDateUtil) {
    return new UnacknowledgedSubscriptionsParser(coreDateUtil);
  }
}
