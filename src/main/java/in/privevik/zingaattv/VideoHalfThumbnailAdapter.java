/*
 * RecyclerView adapter that shows each video as a row with a thumbnail, a title and a duration,
 * loading thumbnails with Glide from a URL built from the video id. Binding, the item count and
 * getItem all read the shown list. filter replaces that shown list and calls notifyDataSetChanged
 * so the view redraws from the new contents.
 */
package in.privevik.zingaattv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

/**
 * Adapter for the list of other videos. filter narrows the shown list by title and keeps the full
 * list in fullVideoModelArrayList.
 */
public class VideoHalfThumbnailAdapter extends RecyclerView.Adapter<VideoHalfThumbnailViewHolder> {
    private static final String TAG = "VideoHalfThumbnailAdapter";

    private Context context;
    private ArrayList<YoutubeVideoModel> youtubeVideoModelArrayList;
    private ArrayList<YoutubeVideoModel> fullVideoModelArrayList;

    public VideoHalfThumbnailAdapter(Context context, ArrayList<YoutubeVideoModel> youtubeVideoModelArrayList) {
        this.context = context;
        this.youtubeVideoModelArrayList = youtubeVideoModelArrayList;
        // Both fields refer to the same list at first; filter only ever replaces
        // youtubeVideoModelArrayList, so the full list stays intact.
        this.fullVideoModelArrayList = youtubeVideoModelArrayList;
    }

    @Override
    public VideoHalfThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.video_half_thumbnail_layout, parent, false);
        return new VideoHalfThumbnailViewHolder(v);
    }

    @Override
    public void onBindViewHolder(VideoHalfThumbnailViewHolder videoHalfThumbnailViewHolder, int i) {
        YoutubeVideoModel youtubeVideoModel = youtubeVideoModelArrayList.get(i);

        //Thumbnail image
        String formattedUrl = String.format("https://img.youtube.com/vi/%s/maxresdefault.jpg", youtubeVideoModel.getVideoId());
        // Shows the placeholder until the image arrives, and caches the image on disk.
        Glide.with(context)
                .load(formattedUrl)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(R.drawable.video_thumbnail_placeholder)
                .fitCenter()
                .dontAnimate()
                .into(videoHalfThumbnailViewHolder.videoThumbnailImageView);
        videoHalfThumbnailViewHolder.videoDuration.setText(youtubeVideoModel.getDuration());
        videoHalfThumbnailViewHolder.videoTitle.setText(youtubeVideoModel.getTitle());
    }

    @Override
    public int getItemCount() {
        // Reports 0 rows when the list is null.
        return null != youtubeVideoModelArrayList ? youtubeVideoModelArrayList.size() : 0;
    }

    public YoutubeVideoModel getItem(int index) {
        // Indexes the shown list, so positions in a filtered view resolve to the right video.
        return this.youtubeVideoModelArrayList.get(index);
    }

    public void filter(String charText) {
        ArrayList<YoutubeVideoModel> filterVideoModelArrayList =  new ArrayList<YoutubeVideoModel>();
        // Lower-casing both the query and the titles makes matching case-insensitive; for example,
        // "SONG" matches "Cat Song" but not "Dog".
        charText = charText.toLowerCase();
        if (charText.length() == 0) {
            // An empty query restores the full list rather than showing no rows.
            filterVideoModelArrayList = this.fullVideoModelArrayList;
        } else {
            for (YoutubeVideoModel item: this.fullVideoModelArrayList) {
                if (item.getTitle().toLowerCase().contains(charText)) {
                    filterVideoModelArrayList.add(item);
                }
            }
        }
        this. youtubeVideoModelArrayList = filterVideoModelArrayList;
        // Redraws every row, because the whole list object has been replaced.
        notifyDataSetChanged();
    }
}
