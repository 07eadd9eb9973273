// A stand-in for autoimageslider's SliderAnimations (com.smarteist.autoimageslider); not the real library.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    /** Pages slide in and out side by side. */
    SIMPLETRANSFORMATION
}
