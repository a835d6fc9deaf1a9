/*
 * Room entity for the free_use_data table. Each row holds two usage counters, a lastDate value and
 * a flag, and toString gives a readable form for debugging.
 */
package unnamed;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "free_use_data")
public class FreeUseData {
    /**
     * Room assigns a new id on insert while this field is 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int todayShow;
    public int removeWatermarkCount;
    public long lastDate;
    public boolean isCheckNotTips;

    /**
     * Room needs this no-argument constructor to build rows when reading.
     */
    public FreeUseData() {
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = StringBuilderUtil.startBuilder("FreeUseData{id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", todayShow=");
        stringBuilder.append(this.todayShow);
        stringBuilder.append(", removeWatermarkCount=");
        stringBuilder.append(this.removeWatermarkCount);
        stringBuilder.append(", lastDate=");
        stringBuilder.append(this.lastDate);
        // The isCheckNotTips flag is not part of the string.
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
