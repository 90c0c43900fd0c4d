/*
 * Integer layout-resource constants used by the report screens, with no behaviour of their own.
 */
package tv.twitch.android.shared.report.impl;

public final class R$layout {
  public static final int netzdg_reporting = 2131624477;

  public static final int radio_button = 2131624596;

  public static final int report_abuse_dialog_fragment = 2131624609;

  public static final int report_webview = 2131624610;

  /**
   * The private constructor keeps this constant holder from being instantiated.
   */
  private R$layout() {}
}
