/*
 * Generated attribute tables for this module's custom views. Each int[] lists attribute IDs in a
 * fixed order. Each Name_attr int gives that attribute's index in the matching array, so code
 * reads a styled value at that index from the TypedArray built from the array. The arrays are
 * filled in the static block at class load, while the index fields are compile-time constants.
 */
package tv.twitch.android.shared.ui.elements;

public final class R$styleable {
    public static final int[] AspectRatioMaintainingNetworkImageWidget;
    /**
     * Index 1, so this attribute's value is read from position 1 of the styled result, which
     * matches the entry stored at aspectRatioAttrs[1] below.
     */
    public static final int AspectRatioMaintainingNetworkImageWidget_android_maxHeight = 1;
    public static final int AspectRatioMaintainingNetworkImageWidget_android_maxWidth = 0;
    public static final int AspectRatioMaintainingNetworkImageWidget_scaleBy = 2;
    public static final int[] InteractiveRowView;
    public static final int InteractiveRowView_alternateIcon = 2;
    public static final int InteractiveRowView_android_icon = 0;
    public static final int InteractiveRowView_android_title = 1;
    public static final int InteractiveRowView_description = 3;
    public static final int InteractiveRowView_hideSeparator = 4;
    public static final int InteractiveRowView_iconColor = 5;
    public static final int InteractiveRowView_layoutResourceId = 6;
    public static final int InteractiveRowView_selectedIcon = 7;
    public static final int[] LabeledCheckBox;
    public static final int LabeledCheckBox_text = 0;
    public static final int LabeledCheckBox_textSize = 1;
    public static final int[] NetworkImageWidget;
    public static final int NetworkImageWidget_display = 0;
    public static final int NetworkImageWidget_fallback = 1;
    public static final int NetworkImageWidget_fitCenter = 2;
    public static final int NetworkImageWidget_placeholder = 3;
    public static final int[] SquareNetworkImageWidget;
    public static final int SquareNetworkImageWidget_useWidth = 0;
    public static final int[] VolumeMeterView;
    public static final int VolumeMeterView_showMarkers = 0;
    public static final int[] selectable;
    public static final int selectable_selected = 0;

    static {
        // Element order here must match the index constants above. For example,
        // InteractiveRowView_hideSeparator is 4, so that attribute's ID is the one stored at
        // interactiveRowAttrs[4]. Reordering entries without renumbering those constants would
        // read the wrong attributes.
        int[] aspectRatioAttrs = new int[3];
        aspectRatioAttrs[0] = 16843039;
        aspectRatioAttrs[1] = 16843040;
        aspectRatioAttrs[2] = 2130969500;
        AspectRatioMaintainingNetworkImageWidget = aspectRatioAttrs;
        int[] interactiveRowAttrs = new int[8];
        interactiveRowAttrs[0] = 16842754;
        interactiveRowAttrs[1] = 16843233;
        interactiveRowAttrs[2] = 2130968633;
        interactiveRowAttrs[3] = 2130968974;
        interactiveRowAttrs[4] = 2130969130;
        interactiveRowAttrs[5] = 2130969140;
        interactiveRowAttrs[6] = 2130969201;
        interactiveRowAttrs[7] = 2130969526;
        InteractiveRowView = interactiveRowAttrs;
        LabeledCheckBox = new int[]{2130969651, 2130969683};
        NetworkImageWidget = new int[]{2130968985, 2130969063, 2130969075, 2130969438};
        SquareNetworkImageWidget = new int[]{2130969763};
        VolumeMeterView = new int[]{2130969543};
        // Unlike the index ints, these arrays are not inlined into callers, and their contents
        // stay mutable at runtime.
        selectable = new int[]{2130969524};
    }

    private R$styleable() {
    }
}
