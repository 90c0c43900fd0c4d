/*
 * Supplies a java.util.Calendar from ScheduleDetailFragmentModule. The factory holds only the
 * module and calls it again on every get().
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Calendar;

public final class ScheduleDetailFragmentModule_ProvideCalendarFactory implements Factory<Calendar> {
  private final ScheduleDetailFragmentModule module;

  public ScheduleDetailFragmentModule_ProvideCalendarFactory(ScheduleDetailFragmentModule module) {
    this.module = module;
  }

  @Override
  public Calendar get() {
    return provideCalendar(module);
  }

  public static ScheduleDetailFragmentModule_ProvideCalendarFactory create(
      ScheduleDetailFragmentModule module) {
    return new ScheduleDetailFragmentModule_ProvideCalendarFactory(module);
  }

  public static Calendar provideCalendar(ScheduleDetailFragmentModule instance) {
    // Nothing is stored, so each get() returns whatever the module returns at that moment, and a
    // null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendar());
  }
}
