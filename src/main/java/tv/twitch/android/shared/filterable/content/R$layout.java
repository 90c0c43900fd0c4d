/*
 * Holds named int constants for layout identifiers; each is a compile-time constant, and the
 * private constructor prevents instantiation.
 */
package tv.twitch.android.shared.filterable.content;

public final class R$layout {
  public static final int category_page_view = 2131624067;

  public static final int category_view = 2131624068;

  public static final int filter_and_sort_view = 2131624269;

  public static final int sort_method_container_view = 2131624670;

  public static final int sort_method_view = 2131624671;

  public static final int tag_selector_container_view = 2131624738;

  private R$layout() {
  }
}
