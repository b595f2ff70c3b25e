package episodes

import com.quatetia.nakamanime2.models.episode.Urls

/** A tap on a server row: its position and its [Urls]. The row binding calls [c]. */
class EpisodeClickListener(@JvmField val c: (Int, Urls) -> Unit)
