/*
 * Fills three fields of an EditScheduleSegmentFragment (presenter, experience and coreDateUtil)
 * from providers held by this injector. The constructor stores one Provider per field.
 * injectMembers asks each provider for a value and passes it to a matching static setter, which
 * writes the field directly. The static setters can also be called on their own to set a single
 * field.
 */
package tv.twitch.android.feature.schedule.management.impl.segment;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.util.CoreDateUtil;

public final class EditScheduleSegmentFragment_MembersInjector
    implements MembersInjector<EditScheduleSegmentFragment> {
  @Override
  public void injectMembers(EditScheduleSegmentFragment instance) {
    // Each provider is asked once per call, in the order presenter, experience, date util, so a
    // provider that builds new objects gives each injected fragment its own.
    injectPresenter(instance, presenterProvider.get());
    injectExperience(instance, experienceProvider.get());
    injectCoreDateUtil(instance, coreDateUtilProvider.get());
  }

  private final Provider<EditScheduleSegmentPresenter> presenterProvider;

  private final Provider<Experience> experienceProvider;

  private final Provider<CoreDateUtil> coreDateUtilProvider;

  /**
   * Stores the providers without calling them; no value is fetched until injectMembers runs.
   */
  public EditScheduleSegmentFragment_MembersInjector(
      Provider<EditScheduleSegmentPresenter> presenterProvider,
      Provider<Experience> experienceProvider,
      Provider<CoreDateUtil> coreDateUtilProvider) {
    this.presenterProvider = presenterProvider;
    this.experienceProvider = experienceProvider;
    this.coreDateUtilProvider = coreDateUtilProvider;
  }

  /**
   * Assigns the field as given with no check, so a null presenter is stored as null.
   */
  public static void injectPresenter(EditScheduleSegmentFragment instance,
      EditScheduleSegmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectExperience(EditScheduleSegmentFragment instance, Experience experience) {
    instance.experience = experience;
  }

  public static void injectCoreDateUtil(EditScheduleSegmentFragment instance,
      CoreDateUtil coreDateUtil) {
    instance.coreDateUtil = coreDateUtil;
  }
}
