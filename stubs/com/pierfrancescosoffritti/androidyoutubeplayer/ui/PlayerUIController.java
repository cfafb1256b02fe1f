/*
 * Stand-in for the YouTube player library 8.x, which no registry serves in this API. The player is a
 * renderer, so this plays nothing: it only lets the app's code run.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.ui;

/** The stand-in's screen shows no title and no YouTube button, so there is nothing to hide. */
public class PlayerUIController {
    public void showVideoTitle(boolean show) {
    }

    public void showYouTubeButton(boolean show) {
    }
}
