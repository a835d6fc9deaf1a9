package unnamed;

import androidx.room.Dao;

/**
 * Room DAO of the event_data table; EventDataDao is its implementation.
 */
@Dao
public interface EventDao {
}
