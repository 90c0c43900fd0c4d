package tv.twitch.android.shared.ui.gestures;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A gesture listener that turns flings into swipes in one of four directions, by the angle of
 * the fling from its start to its end.
 */
public abstract class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    public enum Direction {
        up,
        down,
        left,
        right;

        /**
         * The direction of an angle in degrees, counter-clockwise from the positive x axis
         * (screen y pointing up): right is -45..45, up 45..135, left 135..225, down 225..315.
         */
        public static Direction fromAngle(double angle) {
            if (inRange(angle, 45, 135)) {
                return up;
            } else if (inRange(angle, 0, 45) || inRange(angle, 315, 360)) {
                return right;
            } else if (inRange(angle, 225, 315)) {
                return down;
            } else {
                return left;
            }
        }

        private static boolean inRange(double angle, float init, float end) {
            return angle >= init && angle < end;
        }
    }

    /**
     * @return true when the swipe was handled.
     */
    public abstract boolean onSwipe(Direction direction);

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || e2 == null) {
            return false;
        }
        return onSwipe(getDirection(e1.getX(), e1.getY(), e2.getX(), e2.getY()));
    }

    /**
     * The direction from (x1, y1) to (x2, y2) in screen coordinates.
     */
    public Direction getDirection(float x1, float y1, float x2, float y2) {
        return Direction.fromAngle(getAngle(x1, y1, x2, y2));
    }

    /**
     * The angle in degrees (0..360) from (x1, y1) to (x2, y2), with screen y flipped so that up is
     * 90.
     */
    public double getAngle(float x1, float y1, float x2, float y2) {
        double rad = Math.atan2(y1 - y2, x2 - x1) + Math.PI;
        return (rad * 180 / Math.PI + 180) % 360;
    }
}
