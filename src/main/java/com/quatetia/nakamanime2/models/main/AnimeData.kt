/*
 * Holds a parcelable anime record, shortens its name for display, and converts it to a Favourite
 * with empty strings for null text.
 */
package com.quatetia.nakamanime2.models.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.history.Favourite

@Parcelize
data class AnimeData(
    val name: String,
    val pic: String,
    val link: String,
    val key2SaveChapter: String?,
    val keywords: String?,
    val primaryColor: String?,
    val primaryDarkColor: String?,
    val cardBackground: String?,
    val backGroundColor: String?,
    val description: String?,
    val currentState: String?,
    var notificationsEnabled: Boolean = false,
    var isFavourite: Boolean = false
): Parcelable {

    // Keeps words of the name until about 20 characters, strips listed endings and marks a cut with "..."
    fun getShorterName(): String {
        val list = name.split(" ")
        val strBuilder = StringBuilder()
        var added3Points = false

        list.forEach {
            // Length is checked before appending, so a name can exceed 20 characters: "One Piece
            // Film Red Special Edition" keeps "One Piece Film Red Special " (27) and skips
            // "Edition", which sets the "..." flag.
            if(strBuilder.length > 20) {
                added3Points = true
                return@forEach
            } else {
                strBuilder.append(it)
                strBuilder.append(" ")
            }
        }

        // Each kept word carries a trailing space, so an ending only matches if it accounts for
        // that space. Endings are checked in list order against the already shortened text.
        nameEndingsToRemove.forEach {
            if(strBuilder.endsWith(it)) {
                val startIndex = strBuilder.length - it.length
                strBuilder.replace(startIndex, strBuilder.length, "")
            }
        }

        return if (added3Points) "${strBuilder}..."
        else strBuilder.toString()
    }

}

/**
 * The link becomes path, and each nullable field falls back to "".
 */
fun AnimeData.asFavouriteModel() = Favourite(
    key = key2SaveChapter?: "",
    name = name,
    pic = pic,
    path = link,
    primaryColor = primaryColor?: "",
    primaryDarkColor = primaryDarkColor?: "",
    cardBackground = cardBackground?: "",
    background = backGroundColor?: "",
    description = description?: "",
    currentState = currentState?: "",
    notifications = notificationsEnabled,
    isFavourite = isFavourite
)
