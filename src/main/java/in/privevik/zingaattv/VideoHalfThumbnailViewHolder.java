/*
 * Looks up the thumbnail, title and duration views of one list row once, when the row is created,
 * so binding can set them without searching again.
 */
package in.privevik.zingaattv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class VideoHalfThumbnailViewHolder extends RecyclerView.ViewHolder {
    public TextView videoTitle, videoDuration;
    public ImageView videoThumbnailImageView;
    public final View rootView;

    public VideoHalfThumbnailViewHolder(View itemView) {
        super(itemView);
        // Keeps the row's root view so code outside can reach the whole row.
        this.rootView = itemView;
        this.videoThumbnailImageView = itemView.findViewById(R.id.youtube_half_thumbnail_view_img);
        this.videoTitle = itemView.findViewById(R.id.youtube_half_thumbnail_view_title);
        this.videoDuration = itemView.findViewById(R.id.youtube_half_thumbnail_view_duration);
    }
}
