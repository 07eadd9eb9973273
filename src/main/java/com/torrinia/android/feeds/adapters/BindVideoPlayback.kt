package com.torrinia.android.feeds.adapters

import com.torrinia.android.model.videostreamings.Event
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Looks up the link in the caller's context; only the cache update and the player setup run on Main.
private suspend fun A_NewsFeedAdapter.bindVideoPlayback(
    event: Event,
    holder: A_NewsFeedAdapter.EventCreatedViewHolder
) {
    // A cached event skips the fetch entirely.
    if (videoLinks.containsKey(event.id)) {
        withContext(Dispatchers.Main) {
            holder.videoplayer.setUp(videoLinks[event.id], JCVideoPlayer.SCREEN_LAYOUT_NORMAL)
        }
    } else {
        val link = getVideoLink(event.id)
        withContext(Dispatchers.Main) {
            // Stored before setUp, so later binds of this event reuse the link without calling
            // getVideoLink again.
            videoLinks[event.id] = link
            holder.videoplayer.setUp(link, JCVideoPlayer.SCREEN_LAYOUT_NORMAL)
        }
    }
}
