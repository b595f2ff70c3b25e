package wd

/** Joining words that AnimeData.getShorterName drops from the end of a shortened title. */
val nameEndingsToRemove = listOf(" de ", " del ", " la ", " el ", " y ", " - ", ": ")
