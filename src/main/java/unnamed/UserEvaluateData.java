package unnamed;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "user_evaluate_data")
public class UserEvaluateData {
    /**
     * Room assigns id on insert. All five counters and lastShowTime default to 0 in the
     * schema.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(defaultValue = "0")
    public int startAppCount, todayShow, recordFinishCount, allShow, editVideoCount;
    @ColumnInfo(defaultValue = "0")
    public long lastShowTime;
}
