/*
 * Supplies AdMetadataHelper objects through the Factory interface; create hands back one shared
 * factory, while get and newInstance build a new helper on every call.
 */
package tv.twitch.android.shared.ads.vaes;

import dagger.internal.Factory;

public final class AdMetadataHelper_Factory implements Factory<AdMetadataHelper> {
  @Override
  public AdMetadataHelper get() {
    return newInstance();
  }

  public static AdMetadataHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdMetadataHelper newInstance() {
    return new AdMetadataHelper();
  }

  private static final class InstanceHolder {
    private static final AdMetadataHelper_Factory INSTANCE = new AdMetadataHelper_Factory();
  }
}
