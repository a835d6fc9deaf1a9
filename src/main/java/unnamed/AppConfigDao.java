package unnamed;

import androidx.room.Dao;

/**
 * Room DAO of the app_config table; AppConfigDao2 is its implementation.
 */
@Dao
public interface AppConfigDao {
}
