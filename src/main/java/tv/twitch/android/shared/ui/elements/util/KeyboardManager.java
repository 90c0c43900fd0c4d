/*
 * One shared instance works out from a root view's layout passes whether the keyboard is open;
 * static helpers show and hide the keyboard. setRootView adds a global layout listener to the
 * view's tree and first removes it from any earlier root. On each layout pass, the height of the
 * visible window is compared with the root's height. Only when the open state changes is it
 * stored, sent to the processor and passed to the listeners. The root view stays referenced until
 * clearRootView is called.
 */
package tv.twitch.android.shared.ui.elements.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;
import java.util.ArrayList;
import java.util.List;
import tv.twitch.android.util.KeyboardListener;
import tv.twitch.android.util.KeyboardUtil;
import tv.twitch.android.util.KeyboardVisibilityState;

/**
 * Shows and hides the soft keyboard, and tracks whether it is open by watching how much of the
 * root view the window still shows.
 */
public class KeyboardManager implements KeyboardUtil {

    /** The keyboard counts as open when it covers more than this share of the root view. */
    private static final float KEYBOARD_HEIGHT_RATIO = 0.15f;

    private static KeyboardManager instance;

    private final List<KeyboardListener> listeners = new ArrayList<>();
    /**
     * This starts as closed, so each new subscriber gets the current state at once and then every
     * change.
     */
    private final BehaviorProcessor<KeyboardVisibilityState> visibilityProcessor =
            BehaviorProcessor.createDefault(new KeyboardVisibilityState(false));
    private View rootView;
    private boolean keyboardOpen;

    /**
     * Kept in a field so that clearRootView can remove exactly the listener object that was added.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::checkKeyboardVisibility;

    public static synchronized KeyboardManager getInstance() {
        if (instance == null) {
            instance = new KeyboardManager();
        }
        return instance;
    }

    /**
     * Gives [view] the focus and shows the keyboard for it.
     */
    public static void showKeyboard(View view) {
        view.requestFocus();
        // Posted so it runs on the view's thread after the current work, by which time the focus
        // request above has taken effect.
        view.post(() -> {
            InputMethodManager manager = inputMethodManager(view);
            if (manager != null) {
                manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /**
     * Hides the keyboard once the current message queue has run, so pending focus changes land first.
     */
    public static void hideKeyboard(View view) {
        view.post(() -> hideKeyboardImmediate(view));
    }

    public static void hideKeyboardImmediate(View view) {
        InputMethodManager manager = inputMethodManager(view);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private static InputMethodManager inputMethodManager(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void show(View view) {
        showKeyboard(view);
    }

    @Override
    public void hideImmediate(View view) {
        hideKeyboardImmediate(view);
    }

    @Override
    public void setRootView(View view) {
        clearRootView();
        rootView = view;
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void clearRootView() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            rootView = null;
        }
    }

    @Override
    public Flowable<KeyboardVisibilityState> keyboardVisibilityObserver() {
        return visibilityProcessor;
    }

    @Override
    public void addListener(KeyboardListener listener) {
        // A listener that is already registered is not added again, so it is called once per
        // change however often it is added.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(KeyboardListener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean isKeyboardOpen() {
        return keyboardOpen;
    }

    private void checkKeyboardVisibility() {
        View root = rootView;
        if (root == null) {
            return;
        }
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // This is the height of the whole view hierarchy. It is zero before the first layout, and
        // then the check is skipped.
        int screenHeight = root.getRootView().getHeight();
        if (screenHeight <= 0) {
            return;
        }
        // Example: a root 2000 px tall with a visible frame bottom of 1200 gives 800 px, which is
        // over 300 (15%), so the keyboard counts as open; a bottom of 1950 gives 50, so it counts
        // as closed.
        int keyboardHeight = screenHeight - visible.bottom;
        boolean open = keyboardHeight > screenHeight * KEYBOARD_HEIGHT_RATIO;
        if (open != keyboardOpen) {
            keyboardOpen = open;
            visibilityProcessor.onNext(new KeyboardVisibilityState(open));
            // The loop runs over a copy, so listeners can add or remove themselves during the
            // callback.
            for (KeyboardListener listener : new ArrayList<>(listeners)) {
                listener.onKeyboardVisibilityChanged(open);
            }
        }
    }
}
