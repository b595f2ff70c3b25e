/*
 * Each call makes a new DefaultMediaSourceFactory and hands it the URI as a MediaItem; because a
 * missing context returns null, callers must check the result.
 */
package player

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource

/**
 * Builds the ExoPlayer source for a direct media link (progressive: http(s), file, asset).
 * No context, no source.
 */
object MediaSourceProvider {
    fun create(context: Context?, uri: Uri): MediaSource? {
        if (context == null) return null
        return DefaultMediaSourceFactory(context).createMediaSource(MediaItem.fromUri(uri))
    }
}
