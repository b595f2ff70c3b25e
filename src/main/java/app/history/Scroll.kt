/*
 * Room row holding a scroll count under a generated id.
 */
package app.history

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "scroll")
data class Scroll(
    @PrimaryKey(autoGenerate = true)
    val scrollId: Long = 0,
    var scrolls: Int = 0
)
