/*
 * Room DAO holding two statement adapters for the event_data table: one inserts or replaces rows,
 * the other updates a row by id.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EventDataDao implements EventDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<EventData> insertAdapter;

  public final EntityDeletionOrUpdateAdapter<EventData> updateAdapter;

  public EventDataDao(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<EventData>(database) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an unsaved entity can receive a generated key; OR
        // REPLACE overwrites any row with the same id.
        return "INSERT OR REPLACE INTO `event_data` (`id`,`recordEventHashCode`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventData value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.recordEventHashCode);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<EventData>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `event_data` SET `id` = ?,`recordEventHashCode` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventData value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.recordEventHashCode);
        // The id is bound twice, as the new value and as the WHERE key, so an entity with id 5
        // updates the row whose id is 5.
        stmt.bindLong(3, value.id);
      }
    };
  }
}
