// Stand-in for the confetti library (com.github.jinatonic.confetti), which Maven Central does not serve.
// Only the members the celebrations code calls, under the library's names: plain shapes that fall, spin and fade.
package com.github.jinatonic.confetti.confetto;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.animation.Interpolator;

/**
 * One piece of confetti: it moves at constant velocity (pixels per millisecond) from its start,
 * spins with an acceleration up to a target rotational speed, and fades as its fade interpolator says
 * over its life (its time to live, or else the time it takes to leave the bound).
 */
public abstract class Confetto {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float initialX, initialY, velocityX, velocityY;
    private float initialRotation, rotationalVelocity, rotationalAcceleration;
    private Float targetRotationalVelocity;
    private long startTime, ttl = -1;
    private Interpolator fadeOut;
    private Rect bound;
    private float x, y, rotation;
    private int alpha = 255;
    private boolean terminated;

    public abstract int getWidth();

    public abstract int getHeight();

    protected abstract void drawInternal(Canvas canvas, Paint paint, float x, float y, float rotation);

    public void reset() {
        velocityX = velocityY = rotationalVelocity = rotationalAcceleration = initialRotation = 0f;
        targetRotationalVelocity = null;
        ttl = -1;
        fadeOut = null;
        alpha = 255;
        terminated = false;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setInitialX(float x) {
        initialX = x;
    }

    public void setInitialY(float y) {
        initialY = y;
    }

    public void setInitialVelocityX(float velocityX) {
        this.velocityX = velocityX;
    }

    public void setInitialVelocityY(float velocityY) {
        this.velocityY = velocityY;
    }

    public void setInitialRotation(float rotation) {
        initialRotation = rotation;
    }

    public void setInitialRotationalVelocity(float velocity) {
        rotationalVelocity = velocity;
    }

    public void setRotationalAcceleration(float acceleration) {
        rotationalAcceleration = acceleration;
    }

    public void setTargetRotationalVelocity(Float velocity) {
        targetRotationalVelocity = velocity;
    }

    public void setTTL(long ttl) {
        this.ttl = ttl;
    }

    public void setFadeOut(Interpolator fadeOut) {
        this.fadeOut = fadeOut;
    }

    public void prepare(Rect bound) {
        this.bound = bound;
        x = initialX;
        y = initialY;
        rotation = initialRotation;
    }

    /** Moves this confetto to the given time; returns true once it has ended (life over or out of bound). */
    public boolean applyUpdate(long currentTime) {
        long t = Math.max(0, currentTime - startTime);
        x = initialX + velocityX * t;
        y = initialY + velocityY * t;
        rotation = initialRotation + rotationAt(t);
        long life = lifeMillis();
        if (fadeOut != null && life > 0) {
            alpha = (int) (Math.max(0f, Math.min(1f, fadeOut.getInterpolation(Math.min(1f, (float) t / life)))) * 255);
        }
        terminated = (ttl >= 0 && t >= ttl) || (bound != null && !inBound());
        return terminated;
    }

    private float rotationAt(long t) {
        if (rotationalAcceleration == 0f) return rotationalVelocity * t;
        if (targetRotationalVelocity != null) {
            float reach = (targetRotationalVelocity - rotationalVelocity) / rotationalAcceleration;
            if (reach >= 0 && t > reach) {
                return rotationalVelocity * reach + 0.5f * rotationalAcceleration * reach * reach
                        + targetRotationalVelocity * (t - reach);
            }
        }
        return rotationalVelocity * t + 0.5f * rotationalAcceleration * t * t;
    }

    private boolean inBound() {
        return x + getWidth() >= bound.left && x <= bound.right && y + getHeight() >= bound.top && y <= bound.bottom;
    }

    private long lifeMillis() {
        long toBound = Long.MAX_VALUE;
        if (bound != null) {
            toBound = Math.min(exitTime(initialX, velocityX, bound.left - getWidth(), bound.right),
                    exitTime(initialY, velocityY, bound.top - getHeight(), bound.bottom));
        }
        return ttl >= 0 ? Math.min(ttl, toBound) : toBound;
    }

    private static long exitTime(float start, float velocity, float min, float max) {
        if (velocity > 0) return (long) ((max - start) / velocity);
        if (velocity < 0) return (long) ((min - start) / velocity);
        return Long.MAX_VALUE;
    }

    public boolean isTerminated() {
        return terminated;
    }

    public void draw(Canvas canvas) {
        paint.setAlpha(alpha);
        drawInternal(canvas, paint, x, y, rotation);
    }
}
