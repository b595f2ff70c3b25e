/*
 * Room row for one visit per key, since key is the primary key.
 */
package app.history

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lastVisited")
data class LastVisited(
    @PrimaryKey
    val key: String = "",
    var name: String = "",
    var parentName: String = "",
    var time: Long = 0L,
    var path: String = ""
)
