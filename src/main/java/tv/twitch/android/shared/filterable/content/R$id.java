/*
 * Groups named int constants, one per view identifier name, as public static final fields that are
 * inlined wherever they are referenced.
 */
package tv.twitch.android.shared.filterable.content;

public final class R$id {
  public static final int category_page_container = 2131428068;

  public static final int category_page_filter_fab = 2131428069;

  public static final int category_page_filter_fab_badge = 2131428070;

  public static final int category_view_pager = 2131428092;

  public static final int filter_sort_reset = 2131428860;

  public static final int filterable_padding_view = 2131428871;

  public static final int sort_and_filter_content_container = 2131430451;

  public static final int sort_method_container_options_container = 2131430456;

  public static final int sort_option_checkmark = 2131430460;

  public static final int sort_option_description = 2131430461;

  public static final int sort_option_display_name = 2131430462;

  public static final int sort_option_icon = 2131430463;

  public static final int tag_search_click_layout = 2131430711;

  public static final int tag_selector_applied_tag_container = 2131430721;

  /**
   * The private constructor keeps the class a pure holder of constants, since no instance can be
   * created outside it.
   */
  private R$id() {
  }
}
