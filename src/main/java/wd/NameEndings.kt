package wd

// Cut from the end of AnimeData.getShorterName: every word is followed by a space
val nameEndingsToRemove: Iterable<String> = listOf(" ")
