/*
 * Holds the int identifiers of the tags package's layout resources as compile-time constants, one
 * per layout name, to pass wherever a layout resource id is expected. The private constructor
 * blocks instantiation.
 */
package tv.twitch.android.shared.tags;

public final class R$layout {
  public static final int freeform_tags_menu_item = 2131624305;

  public static final int simple_tag_search_recycler_item = 2131624662;

  public static final int tag_flow = 2131624732;

  public static final int tag_pill = 2131624734;

  public static final int tag_pill_recycler_item = 2131624735;

  public static final int tag_scrollable_row = 2131624736;

  public static final int tag_search_fragment = 2131624737;

  public static final int tag_static_row = 2131624739;

  public static final int tag_stream_info_search_view = 2131624740;

  public static final int tags_info_bottom_sheet_view = 2131624741;

  public static final int tags_menu_item = 2131624742;

  public static final int view_music_tag_selection = 2131624807;

  private R$layout() {
  }
}
