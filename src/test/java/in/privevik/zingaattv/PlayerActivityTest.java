/*
 * Drives PlayerActivity under Robolectric, entered from the launcher or through
 * PlayerActivity.startActivity, and reads the outcome off the screen: the id on the player view,
 * the title, the ids in the list, window flags and orientation. Robolectric does not run started
 * activities, so follow builds the player from the started intent and idles the main looper. The
 * traces below rely on the data file's four videos, ids ending 1 to 4.
 */
package in.privevik.zingaattv;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants.PlayerState;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;

import in.privevik.zingaattv.fragment.App;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The player screen's jobs, reached the way the app reaches them. The data file holds A B C D. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /** Opens the launcher that the manifest names, as Android does, and follows it into the player. */
    static ActivityController<PlayerActivity> launch() throws Exception {
        GlobalClass app = (GlobalClass) RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Reading the name from the manifest keeps the test on whichever activity answers MAIN and
        // LAUNCHER.
        String launcher = app.getPackageManager().resolveActivity(main, 0).activityInfo.name;
        // setup runs create, start and resume, which is where the launcher starts the player and
        // finishes.
        Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), main).setup();
        return follow();
    }

    /** Opens the player on the data file's video at index, as the app's own code does. */
    private static ActivityController<PlayerActivity> open(int index) {
        GlobalClass app = (GlobalClass) RuntimeEnvironment.getApplication();
        App.Item item = app.getAppData().videos().items().get(index);
        YoutubeVideoModel video = new YoutubeVideoModel();
        video.setVideoId(item.videoId());
        video.setTitle(item.title());
        video.setDuration(item.duration());
        PlayerActivity.startActivity(app, video);
        return follow();
    }

    private static ActivityController<PlayerActivity> follow() {
        // Robolectric records a started activity's intent instead of running it, so the intent is
        // taken from the application's queue.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, started).setup();
        // Runs tasks posted to the main thread, so work the activity posted during setup is done
        // before the test reads the screen.
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    private static YouTubePlayerView player(Activity activity) {
        return activity.findViewById(R.id.youtube_player_view);
    }

    /** The video id that the player's screen shows. */
    private static String playing(Activity activity) {
        // The player view's first child is the text view that shows the loaded id.
        return ((TextView) player(activity).getChildAt(0)).getText().toString();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.youtube_player_view_title)).getText().toString();
    }

    private static String listedIds(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.youtube_player_view_list);
        VideoHalfThumbnailAdapter adapter = (VideoHalfThumbnailAdapter) list.getAdapter();
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Keeps the last character of each id, e.g. "vid00000003".substring(10) is "3", so a
            // list of videos 4, 1, 2 reads "412".
            ids.append(adapter.getItem(i).getVideoId().substring(10));
        }
        return ids.toString();
    }

    private static void tapRow(Activity activity, int row) {
        RecyclerView list = activity.findViewById(R.id.youtube_player_view_list);
        View view = list.getChildAt(row);
        // Aims at the centre of the row's bounds inside the list.
        float x = view.getLeft() + view.getWidth() / 2f, y = view.getTop() + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at one point 50 ms apart make a single tap, which a GestureDetector
        // reports on the up.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the work the tap posted.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void pressFullScreen(Activity activity) {
        ArrayList<View> buttons = new ArrayList<>();
        player(activity).findViewsWithText(buttons, "Full screen", View.FIND_VIEWS_WITH_TEXT);
        // Throws IndexOutOfBoundsException if no view shows that text.
        buttons.get(0).performClick();
    }

    private static boolean windowFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    @Test
    public void launcherOpensThePlayerOnTheFirstVideo() throws Exception {
        PlayerActivity activity = launch().get();
        assertEquals("vid00000001", playing(activity));
        assertEquals("Morning Raga", title(activity));
    }

    @Test
    public void playerScreenShowsTheSelectedVideoAndTheOthersAfterItFirst() {
        // Index 2 is the third video, ending 3; the list then holds the videos after it, then
        // those before: 4, 1, 2.
        ActivityController<PlayerActivity> controller = open(2);
        PlayerActivity activity = controller.get();
        assertEquals("vid00000003", playing(activity));
        assertEquals("Monsoon Trek", title(activity));
        assertEquals("412", listedIds(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());

        // Stopping the activity pauses the player; destroying it leaves the view with no player,
        // reported as UNSTARTED.
        controller.pause().stop();
        assertEquals(PlayerState.PAUSED, player(activity).getPlayerState());
        controller.destroy();
        assertEquals(PlayerState.UNSTARTED, player(activity).getPlayerState());
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void tapPlaysTheRowsVideoAndASecondTapTheRowOfTheRebuiltList() throws Exception {
        PlayerActivity activity = launch().get();
        // With video 1 playing the list is 2, 3, 4; row 0 is video 2, after which the list becomes
        // 3, 4, 1.
        tapRow(activity, 0);
        assertEquals("vid00000002", playing(activity));
        assertEquals("Street Food Tour", title(activity));
        assertEquals("341", listedIds(activity));

        // Row 1 of 3, 4, 1 is video 4, and the rebuilt list is 1, 2, 3.
        tapRow(activity, 1);
        assertEquals("vid00000004", playing(activity));
        assertEquals("123", listedIds(activity));
    }

    @Test
    public void endedVideoIsFollowedByTheNextOne() throws Exception {
        PlayerActivity activity = launch().get();
        // endVideo sets the player's state to ENDED, which its listeners hear as a state change.
        player(activity).endVideo();
        assertEquals("vid00000002", playing(activity));
        assertEquals("Street Food Tour", title(activity));
    }

    @Test
    public void endOfTheLastVideoPlaysTheFirst() {
        // Index 3 is the last of four, so the next one wraps round to the first.
        PlayerActivity activity = open(3).get();
        player(activity).endVideo();
        assertEquals("vid00000001", playing(activity));
    }

    @Test
    public void endOfAnAppsOnlyVideoLeavesItInThePlayer() throws Exception {
        GlobalClass app = (GlobalClass) RuntimeEnvironment.getApplication();
        // Swaps the application's data for one holding only the first video, through reflection
        // since GlobalClass has no setter.
        Field appData = GlobalClass.class.getDeclaredField("appData");
        appData.setAccessible(true);
        appData.set(app, new App(new App.Videos(app.getAppData().videos().items().subList(0, 1))));
        PlayerActivity activity = launch().get();
        player(activity).endVideo();
        assertEquals("vid00000001", playing(activity));
        // No other video is loaded, so the player keeps video 1 in the ENDED state.
        assertEquals(PlayerState.ENDED, player(activity).getPlayerState());
    }

    @Test
    public void fullScreenButtonTogglesAndBackLeavesFullScreenBeforeClosing() throws Exception {
        PlayerActivity activity = launch().get();
        // Entering full screen asks for landscape and sets FLAG_FULLSCREEN; leaving restores
        // portrait and clears the flag.
        pressFullScreen(activity);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue(windowFullScreen(activity));
        pressFullScreen(activity);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(windowFullScreen(activity));

        // Back while in full screen only leaves full screen; the next back finishes the activity.
        pressFullScreen(activity);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertFalse(player(activity).isFullScreen());
        assertFalse(windowFullScreen(activity));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerAdIsRequested() throws Exception {
        AdView ad = launch().get().findViewById(R.id.playerAdView);
        // isLoading is true once a request has been sent and no answer has come.
        assertTrue(ad.isLoading());
    }
}
