/*
 * Android view ID constants used by billing code. The class holds only static fields, and its
 * private constructor stops anyone from creating an instance.
 */
package tv.twitch.android.shared.billing;

public final class R$id {
  public static final int legal_text = 2131429296;

  public static final int loaded_view = 2131429328;

  public static final int loading_indicator = 2131429337;

  public static final int postal_code_entry_edit_text = 2131429895;

  public static final int postal_code_input_error = 2131429896;

  public static final int skip_button = 2131430426;

  public static final int submit_postal_code = 2131430618;

  private R$id() {
  }
}
