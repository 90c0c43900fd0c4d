/*
 * Holds int view identifier constants for the age gating package. The private constructor means
 * the class is only read through its static fields and is never instantiated.
 */
package tv.twitch.android.shared.age.gating;

public final class R$id {
  public static final int age_gating_age_text = 2131427617;

  public static final int age_gating_calendar_icon = 2131427619;

  public static final int age_gating_center_calendar_icon = 2131427620;

  public static final int age_gating_explanation_text = 2131427622;

  public static final int age_gating_rejected = 2131427623;

  public static final int age_gating_title = 2131427624;

  private R$id() {
  }
}
