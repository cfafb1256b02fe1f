/*
 * Stand-in for the YouTube player library 8.x, which no registry serves in this API. The player is a
 * renderer, so this plays nothing: it only lets the app's code run.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

public interface YouTubePlayerFullScreenListener {
    void onYouTubePlayerEnterFullScreen();

    void onYouTubePlayerExitFullScreen();
}
