// Stand-in for the Google Cast SDK's MiniControllerFragment (play-services-cast-framework), which
// Maven Central does not serve: a row of three button slots for the cast session. The real one
// stays hidden while no session is connected; with the Cast stand-in none ever is, so this one
// stays hidden too.
package com.google.android.gms.cast.framework.media.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class MiniControllerFragment extends Fragment {
    private static final int BUTTON_SLOTS = 3;
    private final ImageView[] buttons = new ImageView[BUTTON_SLOTS];

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout row = new LinearLayout(inflater.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < BUTTON_SLOTS; i++) {
            buttons[i] = new ImageView(inflater.getContext());
            row.addView(buttons[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        row.setVisibility(View.GONE);
        return row;
    }

    public ImageView getButtonImageViewAt(int slotIndex) {
        if (slotIndex < 0 || slotIndex >= BUTTON_SLOTS || buttons[slotIndex] == null) {
            throw new IndexOutOfBoundsException("no button slot " + slotIndex);
        }
        return buttons[slotIndex];
    }
}
