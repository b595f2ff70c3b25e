/*
 * Builds one shared Retrofit service for the data server, lazily and with Gson as its converter.
 * load fetches a document by its path relative to the base URL and parses the raw body into the
 * caller's reified type.
 */
package com.quatetia.nakamanime2.ui.anime

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quatetia.nakamanime2.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The data server's client: Retrofit on the base URL that the `data_server_url` setting names. */
object DataServer {
    val gson = Gson()
    @Volatile
    private var service: AnimeApiService? = null

    /**
     * Double-checked locking: the volatile field is read again inside the lock, so concurrent
     * first calls build only one service, and the base URL is read only then.
     */
    fun api(context: Context): AnimeApiService = service ?: synchronized(this) {
        service ?: Retrofit.Builder()
            .baseUrl(context.getString(R.string.data_server_url))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(AnimeApiService::class.java)
            .also { service = it }
    }

    /** Reads the JSON document at [path] (relative to the base URL) as a T. */
    suspend inline fun <reified T> load(context: Context, path: String): T =
        gson.fromJson(api(context).getDocument(path).string(), object : TypeToken<T>() {}.type)
}
