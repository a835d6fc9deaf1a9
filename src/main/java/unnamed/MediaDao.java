/*
 * Marks an empty interface as a Room data access object; it declares no queries or methods.
 */
package unnamed;

import androidx.room.Dao;

@Dao
public interface MediaDao {}
