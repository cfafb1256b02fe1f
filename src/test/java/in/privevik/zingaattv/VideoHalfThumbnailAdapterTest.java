/*
 * Checks the list adapter on the player screen opened from the launcher, where the first video
 * plays and the list holds the other three: a row's title, duration, thumbnail request and
 * placeholder, and the title filter.
 */
package in.privevik.zingaattv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The list's rows and filter, as the player screen opened on the first video (A) shows them. */
@RunWith(RobolectricTestRunner.class)
public class VideoHalfThumbnailAdapterTest {
    @Test
    public void rowShowsTitleDurationAndRequestsTheThumbnailWithThePlaceholderMeanwhile() throws Exception {
        List<String> requested = new ArrayList<>();
        // Replaces Glide's loader from GlideUrl to InputStream, so thumbnail loads go through this
        // factory instead of the network.
        Glide.get(RuntimeEnvironment.getApplication()).register(GlideUrl.class, InputStream.class,
                new ModelLoaderFactory<GlideUrl, InputStream>() {
                    @Override
                    public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
                        // Records the url and fetches nothing, as with no network.
                        return (url, width, height) -> {
                            // Requests are kept in call order, so index 0 is the first row bound.
                            requested.add(url.toStringUrl());
                            // With no fetcher no image ever arrives, so the placeholder stays in
                            // the view.
                            return null;
                        };
                    }

                    @Override
                    public void teardown() {
                    }
                });
        // Row 0 is video 2, the first after the playing one.
        RecyclerView list = PlayerActivityTest.launch().get().findViewById(R.id.youtube_player_view_list);
        // Returns null for a row that is not laid out; position 0 is laid out once setup and
        // idling are done.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);

        assertEquals("Street Food Tour", ((TextView) row.itemView.findViewById(R.id.youtube_half_thumbnail_view_title)).getText());
        assertEquals("12:05", ((TextView) row.itemView.findViewById(R.id.youtube_half_thumbnail_view_duration)).getText());
        assertEquals("https://img.youtube.com/vi/vid00000002/maxresdefault.jpg", requested.get(0));
        ImageView thumbnail = row.itemView.findViewById(R.id.youtube_half_thumbnail_view_img);
        // getCreatedFromResId tells which drawable resource the view's drawable was made from.
        assertEquals(R.drawable.video_thumbnail_placeholder, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void filterMatchesTitlesIgnoringCaseAndAnEmptyTextBringsBackAll() throws Exception {
        RecyclerView list = PlayerActivityTest.launch().get().findViewById(R.id.youtube_player_view_list);
        VideoHalfThumbnailAdapter adapter = (VideoHalfThumbnailAdapter) list.getAdapter();

        // Matches "Monsoon Trek" only; the case of the text does not matter.
        adapter.filter("TREK");
        assertEquals(1, adapter.getItemCount());
        assertEquals("Monsoon Trek", adapter.getItem(0).getTitle());

        adapter.filter("");
        // Three, not four, because the playing video is not in the list.
        assertEquals(3, adapter.getItemCount());
    }
}
