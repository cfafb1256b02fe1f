/*
 * Stand-in for the YouTube player library 8.x, which no registry serves in this API. The player is a
 * renderer, so this plays nothing: it only lets the app's code run.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;

import java.util.ArrayList;
import java.util.List;

/** One player, made afresh by each YouTubePlayerView.initialize. */
public class YouTubePlayer {
    private final List<AbstractYouTubePlayerListener> listeners = new ArrayList<>();
    private final TextView screen;
    PlayerConstants.PlayerState state = PlayerConstants.PlayerState.UNSTARTED;

    YouTubePlayer(TextView screen) {
        this.screen = screen;
    }

    public boolean addListener(AbstractYouTubePlayerListener listener) {
        return listeners.add(listener);
    }

    /** Takes the video as the one playing and shows its id on the screen. */
    public void loadVideo(String videoId, float startSeconds) {
        // Ignores startSeconds, which the library starts playback at, and turns PLAYING at once.
        screen.setText(videoId);
        setState(PlayerConstants.PlayerState.PLAYING);
    }

    void ready() {
        for (AbstractYouTubePlayerListener listener : new ArrayList<>(listeners)) {
            listener.onReady();
        }
    }

    void setState(PlayerConstants.PlayerState state) {
        this.state = state;
        for (AbstractYouTubePlayerListener listener : new ArrayList<>(listeners)) {
            listener.onStateChange(state);
        }
    }
}
