/*
 * Acts only on true: copies the view model's current episode into the shared holder, then calls
 * clearNextLoaded. Null and false are ignored.
 */
package com.quatetia.nakamanime2.ui.video

import com.quatetia.nakamanime2.models.episode.EpisodeData
import com.quatetia.nakamanime2.ui.episode.EpisodeViewModel
import kotlin.jvm.internal.Ref

class EpisodeSelectionObserver(
    private val viewModel: EpisodeViewModel,
    private val holder: Ref.ObjectRef<EpisodeData?>
) : (Boolean?) -> Unit {
    override fun invoke(loaded: Boolean?) {
        if (loaded == true) {
            holder.element = viewModel.episode.value
            viewModel.clearNextLoaded()
        }
    }
}
