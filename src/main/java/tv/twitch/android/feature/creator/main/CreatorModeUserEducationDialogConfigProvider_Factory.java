/*
 * Supplies CreatorModeUserEducationDialogConfigProvider objects, which need no dependencies, so
 * get() simply calls the no-argument constructor through newInstance.
 */
package tv.twitch.android.feature.creator.main;

import dagger.internal.Factory;

public final class CreatorModeUserEducationDialogConfigProvider_Factory implements Factory<CreatorModeUserEducationDialogConfigProvider> {
  @Override
  public CreatorModeUserEducationDialogConfigProvider get() {
    return newInstance();
  }

  public static CreatorModeUserEducationDialogConfigProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreatorModeUserEducationDialogConfigProvider newInstance() {
    return new CreatorModeUserEducationDialogConfigProvider();
  }

  /**
   * The holder class defers building the single shared factory until create() first touches it,
   * and JVM class initialisation runs that creation exactly once even when threads race.
   */
  private static final class InstanceHolder {
    private static final CreatorModeUserEducationDialogConfigProvider_Factory INSTANCE = new CreatorModeUserEducationDialogConfigProvider_Factory();
  }
}
