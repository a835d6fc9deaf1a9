package unnamed;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "user_evaluate_data")
public class UserEvaluateData {
    /**
     * Room assigns recordId on insert. All five counters and updateTime default to 0 in the
     * schema.
     */
    @PrimaryKey(autoGenerate = true)
    public int recordId;
    @ColumnInfo(defaultValue = "0")
    public int ratingCount, lastRating, ratingTotal, shareCount, clickCount;
    @ColumnInfo(defaultValue = "0")
    public long updateTime;
}
