/*
 * Holds Android drawable resource ids as int constants that the platform resolves into images or
 * shapes. The class itself has no instances.
 */
package tv.twitch.android.broadcast;

public final class R$drawable {
    /**
     * The three stroke entries take consecutive values 2131230835, 2131230836 and 2131230837, so
     * every name has its own number. Each value must still equal the id of that drawable in the
     * packaged resource table, or loading it returns the wrong image or fails.
     */
    public static final int bg_circle_stroke = 2131230835;
    public static final int bg_circle_stroke_error = 2131230836;
    public static final int bg_circle_stroke_warning = 2131230837;
    public static final int bg_drag_dismiss_circular = 2131230840;
    public static final int bg_drag_dismiss_circular_focused = 2131230841;
    public static final int bg_red_pill = 2131230851;
    public static final int bg_secondary_control_button = 2131230853;
    public static final int bg_semitransparent_pill = 2131230854;
    public static final int bg_warning_button = 2131230857;
    public static final int bg_warning_pill = 2131230858;
    public static final int ic_quality_balanced = 2131231709;
    public static final int ic_quality_custom = 2131231710;
    public static final int ic_quality_max = 2131231711;
    public static final int ic_quality_performance = 2131231712;
    public static final int purple_button_border_3dp = 2131231963;

    /**
     * The private constructor blocks instances from outside the class, so only the static fields
     * carry data.
     */
    private R$drawable() {}
}
