package unnamed;

import androidx.room.Dao;

/**
 * Declares no queries, so the Room-generated implementation offers no operations.
 */
@Dao
public interface SettingsDao {
}
