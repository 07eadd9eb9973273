// A stand-in for autoimageslider's IndicatorAnimationType (com.smarteist.autoimageslider); not the real library.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    /** The selected dot stretches towards the next one, then its tail follows. */
    WORM
}
