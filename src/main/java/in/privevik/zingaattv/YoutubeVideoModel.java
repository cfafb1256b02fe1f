/*
 * A mutable holder of a video's id, title and duration; each is null until its setter runs.
 */
package in.privevik.zingaattv;

/**
 * One video as the player screen and the list show it.
 */
public class YoutubeVideoModel {
    /**
     * Plain strings, the duration as shown text such as "12:05".
     */
    private String videoId, title, duration;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
