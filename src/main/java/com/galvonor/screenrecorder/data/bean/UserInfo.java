/*
 * Row type for Room's user_info_data table, holding a user's name and icon address under a
 * generated integer key.
 */
package com.galvonor.screenrecorder.data.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "user_info_data")
public class UserInfo {
    /**
     * An id of 0 makes Room generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String name;

    public String iconUrl;

    /**
     * Room can build rows through this constructor because its parameter names match the columns.
     */
    public UserInfo(int id, String name, String iconUrl) {
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
