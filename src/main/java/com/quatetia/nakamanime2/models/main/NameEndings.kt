package com.quatetia.nakamanime2.models.main

/** Joining words that AnimeData.getShorterName drops from the end of a shortened title. */
val nameEndingsToRemove = listOf(" de ", " del ", " la ", " el ", " y ", " - ", ": ")
