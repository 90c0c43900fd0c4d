/*
 * Holds int constants naming the extensions layouts, from the Bits product row and the entry-point
 * icons to the panel views, so code refers to each layout by constant.
 */
package tv.twitch.android.shared.extensions;

public final class R$layout {
    public static final int extension_bits_product=2131624261;
    public static final int extension_entry_point_icons=2131624263;
    public static final int extension_entry_point_single_icon=2131624265;
    public static final int panel_extension_confirm_access=2131624507;
    public static final int panel_extension_info_bottom_sheet=2131624508;
    public static final int panel_extension_tab_view=2131624509;
    public static final int panel_extension_view=2131624510;
    public static final int panel_extensions_view=2131624511;

    /**
     * The private constructor stops instances; the class only holds its static constants.
     */
    private R$layout() {
    }
}
