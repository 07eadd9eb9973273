package com.torrinia.android.animation;

import android.view.animation.Interpolator;

/**
 * Bounces past the end and settles: amplitude is the size of the overshoot, frequency the number
 * of swings.
 */
public class InOutInterpolator implements Interpolator {
    private final double mAmplitude;
    private final double mFrequency;

    public InOutInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) * Math.cos(mFrequency * time) + 1);
    }
}
