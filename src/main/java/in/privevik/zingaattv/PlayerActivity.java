/*
 * Plays a chosen video in the embedded YouTube player, shows its title, and lists the app's
 * remaining videos for tapping. Launching goes through startActivity, which stores the app data
 * and the chosen video in static fields that onCreate then reads. Every selection, whether at
 * launch, from a tap or from the end of playback, runs setSelectedVideo. That method
 * re-initializes the player, sets the title and rebuilds the list through populateVideoList and
 * generateVideoList, and the last of these also resets nextVideo. Full-screen changes switch the
 * screen orientation and window flags, and back leaves full screen before it closes the activity.
 */
package in.privevik.zingaattv;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.ui.PlayerUIController;

import in.privevik.zingaattv.fragment.App;

import java.util.ArrayList;

/**
 * Plays one video and lists the app's other videos below it. When a video ends, playback moves to
 * nextVideo; an app with only one video stops at its end.
 */
public class PlayerActivity extends AppCompatActivity {
    private static final String TAG = "PlayerActivity";
    /**
     * Static and shared by all instances; startActivity must set app and video before the activity
     * is created, and each new launch overwrites them.
     */
    private static App app;
    private static YoutubeVideoModel video;
    /**
     * Set by generateVideoList on each selection; it stays null until some call finds another
     * video to play.
     */
    private YoutubeVideoModel nextVideo;
    /**
     * The onReady listener reads videoID when the player becomes ready, so it picks up the latest
     * selection.
     */
    private String videoID, videoTitle;
    private RecyclerView youtubePlayerViewList;
    private TextView youtubePlayerViewTitle;
    private ProgressBar spinner;
    private YouTubePlayerView youtubePlayerView;
    private AdView playerAdView;
    /**
     * Kept so that the previous listener can be removed before a new one is attached.
     */
    private RecyclerView.OnItemTouchListener videoListTouchListener;

    public static void startActivity(Context context, YoutubeVideoModel v) {
        // The cast requires the passed context to be a GlobalClass instance.
        app = ((GlobalClass)context).getAppData();
        video = v;
        Intent intent = new Intent(context, PlayerActivity.class);
        // Needed when starting an activity from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        youtubePlayerView = findViewById(R.id.youtube_player_view);
        youtubePlayerViewTitle = findViewById(R.id.youtube_player_view_title);
        youtubePlayerViewList = findViewById(R.id.youtube_player_view_list);
        spinner = findViewById(R.id.progressBar);

        // Registers the player view as a lifecycle observer, so it follows this activity's
        // lifecycle.
        getLifecycle().addObserver(youtubePlayerView);

        // Must run after the view lookups above, because it uses the spinner, the title, the list
        // and the player.
        setSelectedVideo(video);

        PlayerUIController playerUIController = youtubePlayerView.getPlayerUIController();

        playerUIController.showVideoTitle(false);
        playerUIController.showYouTubeButton(false);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        youtubePlayerViewList.setLayoutManager(layoutManager);

        youtubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                youtubePlayerView.enterFullScreen();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                youtubePlayerView.exitFullScreen();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        });

        // Initializes the ads SDK before the banner below requests an ad.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        //ADS CODE
        this.playerAdView = findViewById(R.id.playerAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        this.playerAdView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // The first press only leaves full screen; a later press closes the activity.
        if (youtubePlayerView.isFullScreen()) {
            youtubePlayerView.exitFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player once the activity is gone.
        youtubePlayerView.release();
    }

    private void populateVideoList(YoutubeVideoModel selectedVideo) {
        // The click listener below captures this list, so a tapped position indexes the list built
        // for this selection.
        final ArrayList<YoutubeVideoModel> youtubeVideoModelArrayList = generateVideoList(selectedVideo);
        VideoHalfThumbnailAdapter videoHalfThumbnailAdapter = new VideoHalfThumbnailAdapter(PlayerActivity.this
                , youtubeVideoModelArrayList);
        youtubePlayerViewList.setAdapter(videoHalfThumbnailAdapter);
        // Hides the spinner that setSelectedVideo showed.
        spinner.setVisibility(View.GONE);

        // Removes the listener from the previous selection so a tap triggers only one selection;
        // on the first call the field is still null.
        youtubePlayerViewList.removeOnItemTouchListener(videoListTouchListener);
        videoListTouchListener = new RecyclerViewOnClickListener(this, new RecyclerViewOnClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        YoutubeVideoModel selectedVideo = youtubeVideoModelArrayList.get(position);
                        setSelectedVideo(selectedVideo);
                    }
                });
        youtubePlayerViewList.addOnItemTouchListener(videoListTouchListener);
    }

    /**
     * Worked example with items A, B, C, D: selecting C gives after=[D] and before=[A,B], so it
     * returns [D,A,B] with nextVideo D. Selecting D returns [A,B,C] and wraps nextVideo to A. An
     * id that matches nothing puts every item in before, and every item with the selected id is
     * left out.
     */
    private ArrayList<YoutubeVideoModel> generateVideoList(YoutubeVideoModel selectedVideo) {
        ArrayList<YoutubeVideoModel> youtubeVideoModelArrayList = new ArrayList<>();
        ArrayList<YoutubeVideoModel> videosAfterSelected = new ArrayList<YoutubeVideoModel>();
        ArrayList<YoutubeVideoModel> videosBeforeSelected = new ArrayList<YoutubeVideoModel>();
        
        boolean selectedVideoPassed = false;
        boolean nextVideoFound = false;
        for(App.Item item: app.videos().items()) {
            if (item.videoId().equals(selectedVideo.getVideoId())) {
            	selectedVideoPassed = true;
            	continue;
            }

            if (selectedVideoPassed) {
                YoutubeVideoModel video = new YoutubeVideoModel();
                video.setVideoId(item.videoId());
                video.setTitle(item.title());
                video.setDuration(item.duration());
                videosAfterSelected.add(video);
                // Only the first video after the selection becomes nextVideo.
                if (nextVideoFound == false) {
                    nextVideo = video;
                    nextVideoFound = true;
                }
            } else {
                YoutubeVideoModel video = new YoutubeVideoModel();
                video.setVideoId(item.videoId());
                video.setTitle(item.title());
                video.setDuration(item.duration());
                videosBeforeSelected.add(video);
            }
        }
        // The after-list goes first, so the list begins with the video that plays next.
        youtubeVideoModelArrayList.addAll(videosAfterSelected);
        youtubeVideoModelArrayList.addAll(videosBeforeSelected);

        // Last video in the list: wrap around to the start
        if (!nextVideoFound && !youtubeVideoModelArrayList.isEmpty()) {
            nextVideo = youtubeVideoModelArrayList.get(0);
        }

        return youtubeVideoModelArrayList;
    }

    private void setSelectedVideo(YoutubeVideoModel video) {
        // Stays visible until populateVideoList hides it.
        spinner.setVisibility(View.VISIBLE);
        videoID = video.getVideoId();
        videoTitle = video.getTitle();

        // Each selection initializes the player again; once it is ready it loads videoID from 0
        // seconds.
        youtubePlayerView.initialize(new YouTubePlayerInitListener() {
            @Override
            public void onInitSuccess(@NonNull final YouTubePlayer initializedYouTubePlayer) {
                initializedYouTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady() {
                        initializedYouTubePlayer.loadVideo(videoID, 0);
                    }

                    @Override
                    public void onStateChange(@NonNull PlayerConstants.PlayerState state) {
                        // When a video ends and a next one exists, this starts a new selection,
                        // which then computes a new nextVideo.
                        if (state == PlayerConstants.PlayerState.ENDED && nextVideo != null) {
                            setSelectedVideo(nextVideo);
                        }
                    }
                });
            }
        }, true);

        youtubePlayerViewTitle.setText(videoTitle);

        // Rebuilds the list, and with it nextVideo, around the new selection.
        populateVideoList(video);
    }
}
