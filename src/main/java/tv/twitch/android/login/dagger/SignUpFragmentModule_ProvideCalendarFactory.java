/*
 * Supplies the Calendar for sign-up by calling the module's provideCalendar on every get() and
 * rejecting a null result.
 */
package tv.twitch.android.login.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Calendar;

public final class SignUpFragmentModule_ProvideCalendarFactory implements Factory<Calendar> {
  private final SignUpFragmentModule module;

  public SignUpFragmentModule_ProvideCalendarFactory(SignUpFragmentModule module) {
    this.module = module;
  }

  @Override
  public Calendar get() {
    return provideCalendar(module);
  }

  public static SignUpFragmentModule_ProvideCalendarFactory create(SignUpFragmentModule module) {
    return new SignUpFragmentModule_ProvideCalendarFactory(module);
  }

  public static Calendar provideCalendar(SignUpFragmentModule instance) {
    // A null Calendar from the module becomes a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCalendar());
  }
}
