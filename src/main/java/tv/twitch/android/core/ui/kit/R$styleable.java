/*
 * Describes custom view attributes for the UI kit: each int array lists the attribute identifiers
 * a view reads, and each Name_attr constant is that attribute's position in the array. Passing an
 * array to obtainStyledAttributes returns values in the same order, so the constants index the
 * result directly. An index must stay in step with its array's order, or a view reads the wrong
 * attribute.
 */
package tv.twitch.android.core.ui.kit;

public final class R$styleable {
    /**
     * Indexes the single-entry Avatar array declared below, so it is 0.
     */
    public static final int Avatar_avatarSize = 0;
    /**
     * Five Button attributes: icon at 0, overlay at 1, text at 2, variant at 3 and coreButtonSize
     * at 4, the last entry.
     */
    public static final int[] Button = {2130968709, 2130968711, 2130968716, 2130968719, 2130968927};
    public static final int Button_buttonIcon = 0;
    public static final int Button_buttonOverlay = 1;
    public static final int Button_buttonText = 2;
    public static final int Button_buttonVariant = 3;
    public static final int Button_coreButtonSize = 4;
    /**
     * Like Avatar, these single-attribute components use index 0 into one-entry arrays declared
     * further down.
     */
    public static final int ChannelStatusIndicator_channelStatusIndicatorType = 0;
    public static final int ChatInput_chatInputBitsEnabled = 0;
    public static final int ChatInput_chatInputEmotesEnabled = 1;
    public static final int ChatInput_chatInputHint = 2;
    public static final int Checkbox_checkboxColorType = 0;
    public static final int Pill_pillSize = 0;
    public static final int Pill_pillText = 1;
    public static final int Pill_pillType = 2;
    public static final int PlaceholderRoundedRectangle_placeholderRadius = 0;
    public static final int ProgressBar_progressBarColor = 0;
    public static final int ProgressBar_progressBarMax = 1;
    public static final int ProgressBar_progressBarProgress = 2;
    public static final int ProgressBar_progressBarRounded = 3;
    public static final int ProgressBar_progressBarSize = 4;
    public static final int RadioGroup_radioOptions = 0;
    public static final int RadioGroup_radioOverlay = 1;
    public static final int SearchInput_searchInputHint = 0;
    /**
     * The Slider array has 19 entries, but only sliderColorType is named here, at index 8, the
     * ninth entry.
     */
    public static final int[] Slider = {16842788, 16843078, 16843486, 16843487, 2130969118, 2130969119, 2130969193, 2130969194, 2130969555, 2130969688, 2130969689, 2130969690, 2130969694, 2130969695, 2130969696, 2130969725, 2130969726, 2130969727, 2130969728};
    public static final int Slider_sliderColorType = 8;
    public static final int Switch_switchColorType = 0;
    /**
     * Tag reads four attributes in order: selected, size, style and text.
     */
    public static final int[] Tag = {2130969643, 2130969644, 2130969645, 2130969646};
    public static final int Tag_tagSelected = 0;
    public static final int Tag_tagSize = 1;
    public static final int Tag_tagStyle = 2;
    public static final int Tag_tagText = 3;
    /**
     * TextInput's android_inputType sits at index 0, ahead of the clear flag at 1 and the hint at
     * 2.
     */
    public static final int[] TextInput = {16843296, 2130969678, 2130969679};
    public static final int TextInput_android_inputType = 0;
    public static final int TextInput_textInputClearEnabled = 1;
    public static final int TextInput_textInputHint = 2;
    /**
     * Arrays with one entry serve Avatar, ChannelStatusIndicator, Checkbox,
     * PlaceholderRoundedRectangle, SearchInput and Switch, each read at index 0.
     */
    public static final int[] Avatar = {2130968652};
    public static final int[] ChannelStatusIndicator = {2130968820};
    public static final int[] ChatInput = {2130968821, 2130968822, 2130968823};
    public static final int[] Checkbox = {2130968828};
    public static final int[] Pill = {2130969434, 2130969435, 2130969436};
    public static final int[] PlaceholderRoundedRectangle = {2130969439};
    /**
     * ProgressBar reads color, max, progress, rounded and size at indices 0 through 4.
     */
    public static final int[] ProgressBar = {2130969464, 2130969465, 2130969467, 2130969468, 2130969469};
    public static final int[] RadioGroup = {2130969482, 2130969483};
    public static final int[] SearchInput = {2130969510};
    public static final int[] Switch = {2130969607};

    /**
     * Private so the class holds constants only.
     */
    private R$styleable() {
    }
}
