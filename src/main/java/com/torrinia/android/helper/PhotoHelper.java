package com.torrinia.android.helper;

public class PhotoHelper {
    /**
     * Photo URLs carry a _DIMENSION_ token that names the size to fetch, e.g. "thumb6"; a null URL
     * gives "".
     */
    public static String resolvePhotoUrl(String url, String size) {
        return url == null ? "" : url.replace("_DIMENSION_", size);
    }
}
