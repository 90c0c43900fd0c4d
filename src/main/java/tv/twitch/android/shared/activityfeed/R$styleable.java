/*
 * Attribute indices and the attribute-ID array for CollapsibleTextView's custom XML attributes.
 */
package tv.twitch.android.shared.activityfeed;

public final class R$styleable {
    /**
     * Each index constant selects one position in the CollapsibleTextView array below, so the two
     * must stay in the same order.
     */
    public static final int CollapsibleTextView_collapsedHeight = 0;
    public static final int CollapsibleTextView_edgeGradient = 1;
    public static final int CollapsibleTextView_numLinesForTruncation = 2;
    public static final int[] CollapsibleTextView = {2130968870, 2130969014, 2130969393};

    private R$styleable() {
    }
}
