package com.torrinia.android.api.player;

import com.torrinia.android.onboarding.model.RatingsData;

public class RatingsResponse {
    /**
     * No annotation, so the JSON key is the field name "data".
     */
    public RatingsData data;
}
