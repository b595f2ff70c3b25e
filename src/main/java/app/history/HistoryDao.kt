/*
 * Room access layer for visit history, favourites and scroll counts, with each table written by
 * insert or delete calls and read back by key or list. The observe methods return LiveData, which
 * Room refreshes when the table changes.
 */
package app.history

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.lifecycle.LiveData

@Dao
interface HistoryDao {

    /**
     * REPLACE overwrites the row with the same key, so visiting one key again leaves a single row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLastVisited(lastVisited: LastVisited)

    @Delete
    fun deleteLastVisited(lastVisited: LastVisited)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFavourite(favourite: Favourite)

    /**
     * Rows come back ordered by name, not by insertion order.
     */
    @Query("SELECT * FROM favourite ORDER BY name")
    fun observeFavourites(): LiveData<List<Favourite>>

    @Query("SELECT * FROM lastVisited WHERE `key` = :key")
    fun getLastVisited(key: String): LastVisited

    @Query("SELECT * FROM favourite WHERE key = :key")
    fun getFavourite(key: String): Favourite

    /**
     * Scroll ids are generated, so a Scroll with id 0 is added as a new row instead of replacing
     * one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertScroll(scroll: Scroll)

    @Delete
    fun deleteScroll(scroll: Scroll)

    @Query("SELECT * FROM scroll")
    fun observeScrolls(): LiveData<List<Scroll>>

    @Delete
    fun deleteFavourite(favourite: Favourite)

}
