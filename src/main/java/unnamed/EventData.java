package unnamed;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity of event_data. recordEventHashCode holds the hash of the record event last posted,
 * 0 when none is pending. An id of 0 is replaced by a generated key on insert.
 */
@Entity(tableName = "event_data")
public class EventData {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int recordEventHashCode;

    @Override
    public String toString() {
        return "EventData{id=" + id + ", recordEventHashCode=" + recordEventHashCode + '}';
    }
}
