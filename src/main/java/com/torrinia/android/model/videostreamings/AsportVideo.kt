/*
 * Carries two URL strings, named for an HLS stream and a WebVTT track.
 */
package com.torrinia.android.model.videostreamings

data class AsportVideo(val hlsUrl: String, val webVttUrl: String)
