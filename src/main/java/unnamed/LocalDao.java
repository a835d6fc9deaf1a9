/*
 * Room DAO interface that declares no queries or operations.
 */
package unnamed;

import androidx.room.Dao;

@Dao
public interface LocalDao {
}
