/*
 * Opens PlayerActivity on the first entry of the list GlobalClass read at start, copying its id,
 * title and duration into a YoutubeVideoModel, then finishes itself.
 */
package in.privevik.zingaattv;

import android.app.Activity;
import android.os.Bundle;

import in.privevik.zingaattv.fragment.App;

/**
 * The launcher: opens the player on the app's first video.
 */
public class LauncherActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws IndexOutOfBoundsException when the data file has no lines.
        App.Item first = ((GlobalClass) getApplication()).getAppData().videos().items().get(0);
        YoutubeVideoModel video = new YoutubeVideoModel();
        video.setVideoId(first.videoId());
        video.setTitle(first.title());
        video.setDuration(first.duration());
        PlayerActivity.startActivity(getApplicationContext(), video);
        finish();
    }
}
