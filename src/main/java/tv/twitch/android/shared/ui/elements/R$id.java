/*
 * Generated integer view IDs for this UI elements module, one constant per id name, used to find
 * views inside its layouts. Each field is a static final int set to a literal, so javac inlines
 * the value into every class that reads it. After a value changes, those classes must be
 * recompiled to see it. The names are in alphabetical order, and the values rise in the same
 * order.
 */
package tv.twitch.android.shared.ui.elements;

public final class R$id {
    public static final int action_button = 2131427526;
    public static final int alert_dialog_dismiss_icon = 2131427629;
    public static final int alert_dialog_expand_button = 2131427630;
    public static final int alert_dialog_expanded_text = 2131427631;
    public static final int alert_dialog_icon = 2131427632;
    public static final int alert_dialog_input_text = 2131427633;
    public static final int alert_dialog_message_view = 2131427634;
    public static final int alert_dialog_positive_button = 2131427635;
    public static final int alert_dialog_progress_bar = 2131427636;
    public static final int alert_dialog_subtitle_view = 2131427637;
    public static final int alert_dialog_title_text = 2131427638;
    public static final int background = 2131427762;
    public static final int bottom_sheet = 2131427873;
    /**
     * This id and R$layout.bottom_sheet_behavior_coordinator_layout share a name but not a value,
     * 2131427874 against 2131624019, because ids and layouts are separate resource types. Pass the
     * id to view lookups and the layout to inflation.
     */
    public static final int bottom_sheet_behavior_coordinator_layout = 2131427874;
    public static final int checkbox_icon = 2131428205;
    public static final int checkbox_label = 2131428206;
    public static final int collapsing_toolbar_layout = 2131428273;
    public static final int container = 2131428327;
    public static final int custom_header_container = 2131428436;
    /**
     * Same case as above: R$layout.date_picker shares this name but has a different value,
     * 2131624173.
     */
    public static final int date_picker = 2131428450;
    public static final int delete_post_item = 2131428494;
    public static final int description = 2131428502;
    public static final int description_text_view = 2131428504;
    public static final int dismiss_icon = 2131428552;
    public static final int done_button = 2131428562;
    public static final int error_icon = 2131428763;
    public static final int explanation_text = 2131428819;
    public static final int extra_dialog_view_container = 2131428838;
    /**
     * Also named in R$layout, as follow_button_compact with value 2131624273, so check which class
     * a reference uses.
     */
    public static final int follow_button_compact = 2131428898;
    public static final int follow_icon = 2131428910;
    public static final int follow_text = 2131428915;
    public static final int games_gridview = 2131428978;
    public static final int header_action_button = 2131429060;
    public static final int header_dismiss_button = 2131429065;
    public static final int header_title = 2131429069;
    public static final int hours_input = 2131429128;
    public static final int icon = 2131429140;
    public static final int input = 2131429199;
    public static final int input_label = 2131429201;
    public static final int loading_icon = 2131429336;
    public static final int loading_indicator = 2131429337;
    public static final int minutes_input = 2131429466;
    public static final int more_below = 2131429491;
    /**
     * The five ids with the no_results prefix sit in a row here, 2131429668 through 2131429672,
     * each one above the last.
     */
    public static final int no_results = 2131429668;
    public static final int no_results_button_cta = 2131429669;
    public static final int no_results_image = 2131429670;
    public static final int no_results_text = 2131429671;
    public static final int no_results_title = 2131429672;
    public static final int profile_pic_status_indicator = 2131429978;
    public static final int profile_pic_toolbar = 2131429979;
    public static final int profile_pic_toolbar_image = 2131429980;
    public static final int profile_pic_toolbar_image_container = 2131429981;
    public static final int progress_indicator = 2131430015;
    public static final int refresh_layout = 2131430101;
    public static final int report_post_item = 2131430137;
    public static final int secondary_extra_dialog_view_container = 2131430308;
    public static final int selected_icon = 2131430341;
    public static final int separator = 2131430352;
    public static final int sliding_tabs = 2131430431;
    public static final int submit_button = 2131430615;
    public static final int tab_icon = 2131430690;
    public static final int tab_title = 2131430691;
    public static final int title = 2131430810;
    public static final int title_text_view = 2131430822;
    public static final int toolbar_action_item = 2131430831;
    public static final int toolbar_custom_view_container = 2131430834;
    public static final int toolbar_progress_bar = 2131430835;

    /**
     * Private so the class holds only constants and is never instantiated. Being final, it also
     * cannot be subclassed.
     */
    private R$id() {
    }
}
