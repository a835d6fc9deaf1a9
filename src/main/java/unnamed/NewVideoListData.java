/*
 * Room entity for the new_video_list table, storing one row per video path, with the path as the
 * primary key. Equality and hashing use only videoPath. That matches the key, so two objects for
 * the same path compare equal and share a hash.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity(tableName = "new_video_list")
public class NewVideoListData {

    @NonNull
    @PrimaryKey
    public String videoPath;

    public NewVideoListData(@NonNull String videoPath) {
        this.videoPath = videoPath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test also accepts subclasses. A null argument fails this test and returns
        // false.
        if (!(o instanceof NewVideoListData)) return false;
        NewVideoListData that = (NewVideoListData) o;
        return videoPath.equals(that.videoPath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(videoPath);
    }

    @Override
    public String toString() {
        return "NewVideoListData{" +
                "videoPath='" + videoPath + '\'' +
                '}';
    }
}
