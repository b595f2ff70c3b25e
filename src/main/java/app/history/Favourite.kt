/*
 * Room row for a favourite item, where notifications and isFavourite are the only mutable fields.
 */
package app.history

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The default favouriteId of 0 lets Room generate the key when the row is inserted.
 */
@Entity(tableName = "favourite")
data class Favourite(
    @PrimaryKey(autoGenerate = true) val favouriteId: Long = 0,
    val key: String = "",
    val name: String = "",
    val pic: String = "",
    val path: String = "",
    val primaryColor: String = "",
    val primaryDarkColor: String = "",
    val cardBackground: String = "",
    val background: String = "",
    val description: String = "",
    val currentState: String = "",
    var notifications: Boolean = false,
    var isFavourite: Boolean = false
)
