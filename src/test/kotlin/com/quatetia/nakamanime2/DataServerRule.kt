package com.quatetia.nakamanime2

import android.net.Uri
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.SimpleFileServer
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.BindException
import java.net.InetSocketAddress
import java.nio.file.Path

/** Serves stubs/data/ as the data server, on the port that the app's `data_server_url` setting names. */
class DataServerRule : ExternalResource() {
    override fun before() {
        synchronized(DataServerRule::class.java) {
            if (server != null) return
            val url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.data_server_url))
            server = try {
                SimpleFileServer.createFileServer(InetSocketAddress(url.host, url.port),
                    Path.of("stubs/data").toAbsolutePath(), SimpleFileServer.OutputLevel.NONE).apply { start() }
            } catch (e: java.io.UncheckedIOException) {
                if (e.cause !is BindException) throw e
                null // already served by an earlier test class in this JVM
            }
        }
    }

    companion object {
        private var server: HttpServer? = null
    }
}

/** Idles the main looper until [done] holds (loads run on other threads), for at most [timeoutMs]. */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "condition not reached in $timeoutMs ms" }
        Thread.sleep(20)
    }
}
