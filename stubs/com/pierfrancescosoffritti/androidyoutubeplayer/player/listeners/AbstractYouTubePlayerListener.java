/*
 * Stand-in for the YouTube player library 8.x, which no registry serves in this API. The player is a
 * renderer, so this plays nothing: it only lets the app's code run.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;

public abstract class AbstractYouTubePlayerListener {
    public void onReady() {
    }

    public void onStateChange(PlayerConstants.PlayerState state) {
    }
}
