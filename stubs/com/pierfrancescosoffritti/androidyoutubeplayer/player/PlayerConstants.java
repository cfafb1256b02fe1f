/*
 * Stand-in for the YouTube player library 8.x, which no registry serves in this API. The player is a
 * renderer, so this plays nothing: it only lets the app's code run.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

public class PlayerConstants {
    public enum PlayerState { UNSTARTED, ENDED, PLAYING, PAUSED }
}
