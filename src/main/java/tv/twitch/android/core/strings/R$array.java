/*
 * Holds static int ids for string-array resources; Resources.getStringArray takes such an id and
 * returns that array's items.
 */
package tv.twitch.android.core.strings;

public final class R$array {
  public static final int date_range_array = 2130903045;

  public static final int day_of_the_week = 2130903046;

  public static final int kftc_section_footer = 2130903047;

  public static final int kftc_section_key = 2130903048;

  public static final int kftc_section_value = 2130903049;

  public static final int welcome_exp_text_highlighted = 2130903054;

  public static final int welcome_exp_text_left = 2130903055;

  public static final int welcome_exp_text_right = 2130903056;

  /**
   * A private constructor keeps the class from being instantiated, so callers only read its static
   * ids.
   */
  private R$array() {
  }
}
