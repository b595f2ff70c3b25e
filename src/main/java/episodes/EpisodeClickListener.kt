package episodes

import com.quatetia.nakamanime2.models.episode.Urls

/** A tap on a server row: its position and its [Urls]. The row binding calls [onClick]. */
class EpisodeClickListener(@JvmField val onClick: (Int, Urls) -> Unit)
