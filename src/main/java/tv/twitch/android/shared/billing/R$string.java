/*
 * String resource IDs used by billing code. They cover failure messages for connecting, consuming,
 * launching, processing and verifying purchases, plus entries whose names mark them as SKU JSON
 * strings.
 */
package tv.twitch.android.shared.billing;

public final class R$string {
  public static final int failed_to_connect = 2131952940;

  public static final int failed_to_consume_purchases = 2131952941;

  public static final int failed_to_launch_billing_flow = 2131952955;

  public static final int failed_to_process_purchases = 2131952959;

  public static final int failed_to_verify_purchase_x = 2131952968;

  public static final int fifty_gift_sku_json = 2131953017;

  public static final int five_gift_sku_json = 2131953027;

  public static final int one_gift_sku_json = 2131953895;

  public static final int ten_gift_sku_json = 2131954832;

  public static final int tier1_sub_purchasable_sku_json = 2131954858;

  public static final int tier1_sub_template_sku_json = 2131954859;

  public static final int tracker_invalid_button_string_res = 2131954891;

  public static final int two_gift_sku_json = 2131954988;

  /**
   * The private constructor keeps this constants-only holder from being instantiated.
   */
  private R$string() {
  }
}
