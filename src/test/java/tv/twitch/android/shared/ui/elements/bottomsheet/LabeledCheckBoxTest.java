package tv.twitch.android.shared.ui.elements.bottomsheet;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tv.twitch.android.core.ui.kit.primitives.NumberBadgeLayout;
import tv.twitch.android.shared.ui.elements.R;

/**
 * A labelled check box built from XML attributes shows the label text and size it is given, in
 * its default content, and its check mark only while selected. The attributes are read through
 * the styleable indices the widget was written against, so this also holds the resource order.
 */
@RunWith(RobolectricTestRunner.class)
public class LabeledCheckBoxTest {

    @Test
    public void showsLabelFromAttributesAndCheckMarkOnlyWhenSelected() {
        Context context = RuntimeEnvironment.getApplication();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.text, "Mute chat")
                .addAttribute(R.attr.textSize, "21px")
                .build();

        LabeledCheckBox checkBox = new LabeledCheckBox(context, attrs);
        // Inflation from XML ends here: the default content is added and the attributes applied.
        checkBox.onFinishInflate();

        TextView label = checkBox.findViewById(R.id.checkbox_label);
        View checkMark = checkBox.findViewById(R.id.checkbox_icon);
        assertEquals("Mute chat", checkBox.getText().toString());
        assertEquals(21f, label.getTextSize(), 0.01f);
        assertEquals(View.GONE, checkMark.getVisibility());

        checkBox.setSelected(true);
        assertEquals(View.VISIBLE, checkMark.getVisibility());

        checkBox.setSelected(false);
        assertEquals(View.GONE, checkMark.getVisibility());
    }

    /** A number badge whose anchor is cleared keeps only its badge. */
    @Test
    public void aNumberBadgeWhoseAnchorIsClearedKeepsOnlyItsBadge() {
        Context context = RuntimeEnvironment.getApplication();
        NumberBadgeLayout badge = new NumberBadgeLayout(context, null);
        badge.setAnchorView(new View(context));

        badge.setAnchorView(null);
        assertEquals(1, badge.getChildCount());
    }
}
