/*
 * Holds the int identifiers of views in the tags package's layouts, one public constant per view
 * name. Each is a static final int with a constant initializer, so Java treats it as a
 * compile-time constant that can appear in switch labels and annotation values. The class is only
 * a namespace for these static fields.
 */
package tv.twitch.android.shared.tags;

public final class R$id {
  public static final int add_tag_group = 2131427607;

  public static final int custom_no_results_title = 2131428440;

  public static final int custom_no_results_view = 2131428441;

  public static final int empty_tags_text = 2131428718;

  public static final int list_container = 2131429315;

  public static final int music_tag_search_click_layout = 2131429613;

  public static final int music_tags_container = 2131429615;

  public static final int section_subtitle = 2131430316;

  public static final int section_summary = 2131430317;

  public static final int selected_tags_container = 2131430343;

  public static final int submit_button = 2131430615;

  public static final int tag_container = 2131430696;

  public static final int tag_icon = 2131430699;

  public static final int tag_info_description = 2131430700;

  public static final int tag_info_name = 2131430701;

  public static final int tag_label = 2131430702;

  public static final int tag_pill_root = 2131430708;

  public static final int tag_search_field = 2131430713;

  public static final int tag_search_info = 2131430716;

  public static final int tag_search_name = 2131430717;

  public static final int tag_search_result_clickable_region = 2131430718;

  public static final int tag_search_select_tag = 2131430719;

  public static final int tag_search_selector = 2131430720;

  public static final int tag_selector_container_title = 2131430722;

  public static final int tags_static_container = 2131430730;

  public static final int text_input = 2131430764;

  public static final int toolbar = 2131430830;

  public static final int toolbar_title = 2131430836;

  /**
   * Private and empty so that no instance can be made, even from inside this package.
   */
  private R$id() {
  }
}
