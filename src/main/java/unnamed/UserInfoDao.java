/*
 * Declares a single method that inserts one UserInfo.
 */
package unnamed;

import androidx.room.Dao;

import com.galvonor.screenrecorder.data.bean.UserInfo;

/**
 * Room DAO of the user_info_data table.
 */
@Dao
public interface UserInfoDao {
    void insert(UserInfo userInfo);
}
