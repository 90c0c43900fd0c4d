/*
 * Pairs each custom view's attribute key array with index constants for reading the TypedArray
 * returned by Context.obtainStyledAttributes(attrs, array). An index constant is a position in its
 * array, not an attribute key. For example, CountdownView_strokeWidth is 3, so getDimension(3,
 * fallback) reads the attribute CountdownView[3], which is 2130969592. Recycle the TypedArray
 * after reading it.
 */
package tv.twitch.android.core.resources;

public final class R$styleable {
    public static final int[] BaseTwitchProperties = {2130968643};
    public static final int BaseTwitchProperties_aspect_ratio = 0;
    public static final int[] ChannelFeedReactionButton = {2130969160};
    public static final int[] ChannelFeedToggleWidget = {2130969110};
    public static final int[] ChatWidget = {2130968923, 2130969120};
    public static final int[] ConditionalFocusListView = {2130969527};
    /**
     * The attribute keys are listed in ascending order, and the index constants below follow that
     * order. Reordering the array without renumbering them makes each read return a different
     * attribute.
     */
    public static final int[] CountdownView = {2130968635, 2130968637, 2130969414, 2130969592, 2130969778, 2130969780};
    public static final int CountdownView_animationDurationMs = 0;
    public static final int CountdownView_animationRepeatCount = 1;
    public static final int CountdownView_paintTextSize = 2;
    public static final int CountdownView_strokeWidth = 3;
    public static final int CountdownView_widgetHeight = 4;
    public static final int CountdownView_widgetWidth = 5;
    public static final int[] LoopingVideoSurfaceView = {2130969500, 2130969573};
    public static final int[] Pulsator4Droid = {2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477};

    private R$styleable() {}
}
