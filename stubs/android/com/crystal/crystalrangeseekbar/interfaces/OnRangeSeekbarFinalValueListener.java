// A stand-in for crystalrangeseekbar's OnRangeSeekbarFinalValueListener (com.crystal.crystalrangeseekbar); not the real library.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarFinalValueListener {
    void finalValue(Number minValue, Number maxValue);
}
