// Stand-in for the confetti library (com.github.jinatonic.confetti), which Maven Central does not serve.
// Only the members the celebrations code calls, under the library's names: plain shapes that fall, spin and fade.
package com.github.jinatonic.confetti;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import com.github.jinatonic.confetti.confetto.Confetto;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Runs one confetti animation over a parent view: on animate() it adds a full-size drawing view to
 * the parent, starts with the initial count of confetti, emits more at the emission rate (per second)
 * for the emission duration, moves them every frame, drops those that end, and terminates (removing
 * its view and telling the listener) when the emission is over and no confetto is left. Speeds are set
 * in pixels (degrees) per second, accelerations per second squared.
 */
public class ConfettiManager {
    private final Random random = new Random();
    private final ConfettoGenerator confettoGenerator;
    private final ConfettiSource confettiSource;
    private final ViewGroup parentView;
    private final ConfettiView confettiView;
    private final List<Confetto> confetti = new ArrayList<>();

    private int numInitialCount;
    private long emissionDuration;
    private float emissionRate;
    private int emitted;
    private long ttl = -1;
    private Rect bound;
    /**
     * Nothing in this stub assigns velocityX or velocityDeviationX, so every confetto gets a
     * horizontal speed of 0 and moves only vertically from its source. The stub also has no
     * acceleration, so each confetto keeps a constant speed. The library sets these through
     * setVelocityX and setAccelerationX/Y.
     */
    private float velocityX, velocityDeviationX, velocityY, velocityDeviationY;
    private int initialRotation, initialRotationDeviation;
    private float rotationalAcceleration, rotationalAccelerationDeviation;
    private Float targetRotationalVelocity;
    private Interpolator fadeOutInterpolator;
    private ValueAnimator animator;
    private boolean running;
    private ConfettiAnimationListener animationListener;

    public ConfettiManager(Context context, ConfettoGenerator confettoGenerator, ConfettiSource confettiSource,
            ViewGroup parentView) {
        this.confettoGenerator = confettoGenerator;
        this.confettiSource = confettiSource;
        this.parentView = parentView;
        this.confettiView = new ConfettiView(context);
        this.bound = new Rect(0, 0, parentView.getWidth(), parentView.getHeight());
    }

    public ConfettiManager setNumInitialCount(int numInitialCount) {
        this.numInitialCount = numInitialCount;
        return this;
    }

    public ConfettiManager setEmissionDuration(long emissionDurationInMillis) {
        this.emissionDuration = emissionDurationInMillis;
        return this;
    }

    public ConfettiManager setEmissionRate(float emissionRate) {
        this.emissionRate = emissionRate / 1000f;
        return this;
    }

    public ConfettiManager setTTL(long ttlInMillis) {
        this.ttl = ttlInMillis;
        return this;
    }

    public ConfettiManager setBound(Rect bound) {
        this.bound = bound;
        return this;
    }

    public ConfettiManager setVelocityY(float velocityY, float velocityDeviation) {
        this.velocityY = velocityY / 1000f;
        this.velocityDeviationY = velocityDeviation / 1000f;
        return this;
    }

    public ConfettiManager setInitialRotation(int initialRotation, int initialRotationDeviation) {
        this.initialRotation = initialRotation;
        this.initialRotationDeviation = initialRotationDeviation;
        return this;
    }

    public ConfettiManager setRotationalAcceleration(float acceleration, float accelerationDeviation) {
        this.rotationalAcceleration = acceleration / 1000000f;
        this.rotationalAccelerationDeviation = accelerationDeviation / 1000000f;
        return this;
    }

    public ConfettiManager setTargetRotationalVelocity(float targetRotationalVelocity) {
        this.targetRotationalVelocity = targetRotationalVelocity / 1000f;
        return this;
    }

    public ConfettiManager enableFadeOut(Interpolator fadeOutInterpolator) {
        this.fadeOutInterpolator = fadeOutInterpolator;
        return this;
    }

    public ConfettiManager setConfettiAnimationListener(ConfettiAnimationListener listener) {
        this.animationListener = listener;
        return this;
    }

    /** Starts (or restarts) the animation. */
    public ConfettiManager animate() {
        cleanup();
        running = true;
        if (animationListener != null) animationListener.onAnimationStart(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parentView.addView(confettiView, params);
        addConfetti(numInitialCount, 0L);
        emitted = 0;
        animator = ValueAnimator.ofInt(0, 1);
        animator.setDuration(Long.MAX_VALUE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(valueAnimator -> onFrame(valueAnimator.getCurrentPlayTime()));
        animator.start();
        return this;
    }

    /** Stops the animation at once, removes its view and tells the listener it ended. */
    public void terminate() {
        if (!running) return;
        running = false;
        cleanup();
        if (animationListener != null) animationListener.onAnimationEnd(this);
    }

    private void cleanup() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        for (Confetto confetto : confetti) {
            if (animationListener != null) animationListener.onConfettoExit(confetto);
        }
        confetti.clear();
        ViewGroup parent = (ViewGroup) confettiView.getParent();
        if (parent != null) parent.removeView(confettiView);
    }

    private void onFrame(long elapsed) {
        if (elapsed < emissionDuration) {
            int due = (int) (elapsed * emissionRate);
            if (due > emitted) {
                addConfetti(due - emitted, elapsed);
                emitted = due;
            }
        }
        Iterator<Confetto> iterator = confetti.iterator();
        while (iterator.hasNext()) {
            Confetto confetto = iterator.next();
            if (confetto.applyUpdate(elapsed)) {
                iterator.remove();
                if (animationListener != null) animationListener.onConfettoExit(confetto);
            }
        }
        confettiView.invalidate();
        if (confetti.isEmpty() && elapsed >= emissionDuration) {
            terminate();
        }
    }

    private void addConfetti(int count, long currentTimeMs) {
        for (int i = 0; i < count; i++) {
            Confetto confetto = confettoGenerator.generateConfetto(random);
            configureConfetto(confetto, confettiSource, random, currentTimeMs);
            confetti.add(confetto);
            if (animationListener != null) animationListener.onConfettoEnter(confetto);
        }
    }

    /** Sets up a new confetto that starts at currentTimeMs of the animation. */
    protected void configureConfetto(Confetto confetto, ConfettiSource confettiSource, Random random,
            long currentTimeMs) {
        confetto.reset();
        confetto.setStartTime(currentTimeMs);
        confetto.setInitialX(confettiSource.getInitialX(random.nextFloat()));
        confetto.setInitialY(confettiSource.getInitialY(random.nextFloat()));
        confetto.setInitialVelocityX(vary(velocityX, velocityDeviationX, random));
        confetto.setInitialVelocityY(vary(velocityY, velocityDeviationY, random));
        confetto.setInitialRotation(vary(initialRotation, initialRotationDeviation, random));
        confetto.setRotationalAcceleration(vary(rotationalAcceleration, rotationalAccelerationDeviation, random));
        confetto.setTargetRotationalVelocity(targetRotationalVelocity);
        confetto.setTTL(ttl);
        confetto.setFadeOut(fadeOutInterpolator);
        confetto.prepare(bound);
    }

    private static float vary(float base, float deviation, Random random) {
        return base + deviation * (random.nextFloat() * 2f - 1f);
    }

    /** Hears the animation start and end and each confetto come and go. */
    public interface ConfettiAnimationListener {
        void onAnimationStart(ConfettiManager confettiManager);

        void onAnimationEnd(ConfettiManager confettiManager);

        void onConfettoEnter(Confetto confetto);

        void onConfettoExit(Confetto confetto);
    }

    private class ConfettiView extends View {
        ConfettiView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            for (Confetto confetto : confetti) {
                confetto.draw(canvas);
            }
        }
    }
}
