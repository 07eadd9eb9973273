// A stand-in for the Places SDK's AutocompletePrediction (com.google.android.libraries.places); not the real SDK.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

/** One place suggested for the typed text. */
public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;

    public AutocompletePrediction(String placeId, String primaryText) {
        this.placeId = placeId;
        this.primaryText = primaryText;
    }

    public String getPlaceId() {
        return placeId;
    }

    /** The place's main name (e.g. the city). The stand-in marks no matched parts, so matchStyle is not applied. */
    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return new SpannableString(primaryText);
    }
}
