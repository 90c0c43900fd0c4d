/*
 * Holds integer view-id constants for the report screens. They are static final primitives, so
 * each use is inlined as a constant, and the class has no behaviour of its own.
 */
package tv.twitch.android.shared.report.impl;

public final class R$id {
  public static final int complaints_office = 2131428296;

  public static final int confirm_report_button = 2131428313;

  public static final int directed_to = 2131428532;

  public static final int government_agency = 2131429032;

  public static final int myself = 2131429628;

  public static final int netzdg_description = 2131429646;

  public static final int netzdg_submit_button = 2131429647;

  public static final int report_description = 2131430130;

  public static final int report_header = 2131430131;

  public static final int report_options = 2131430136;

  public static final int reporter_email = 2131430142;

  public static final int reporter_username = 2131430143;

  public static final int reporting_for = 2131430144;

  public static final int someone_else = 2131430448;

  public static final int someone_i_represent = 2131430449;

  public static final int toolbar = 2131430830;

  public static final int verify_check = 2131430969;

  /**
   * The private constructor stops the constant holder from being instantiated.
   */
  private R$id() {}
}
