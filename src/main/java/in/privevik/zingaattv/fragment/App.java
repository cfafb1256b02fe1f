/*
 * Read-only wrappers around the list of videos: App holds Videos, Videos holds the Item list, and
 * each Item holds three strings.
 */
package in.privevik.zingaattv.fragment;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * One app's data as the player reads it: its videos, in order.
 */
public class App {
  final @Nonnull Videos videos;

  public App(@Nonnull Videos videos) {
    this.videos = videos;
  }

  public @Nonnull Videos videos() {
    return this.videos;
  }

  public static class Videos {
    /**
     * Stored as passed, not copied, so later changes to the list show through items().
     */
    final @Nonnull List<Item> items;

    public Videos(@Nonnull List<Item> items) {
      this.items = items;
    }

    public @Nonnull List<Item> items() {
      return this.items;
    }
  }

  public static class Item {
    final @Nonnull String videoId;

    final @Nonnull String title;

    final @Nonnull String duration;

    public Item(@Nonnull String videoId, @Nonnull String title, @Nonnull String duration) {
      this.videoId = videoId;
      this.title = title;
      this.duration = duration;
    }

    public @Nonnull String videoId() {
      return this.videoId;
    }

    public @Nonnull String title() {
      return this.title;
    }

    public @Nonnull String duration() {
      return this.duration;
    }
  }
}
