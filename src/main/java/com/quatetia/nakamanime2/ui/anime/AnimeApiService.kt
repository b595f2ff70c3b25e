package com.quatetia.nakamanime2.ui.anime

import com.quatetia.nakamanime2.models.AnimeInnerData
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

interface AnimeApiService {
    /**
     * dataType is the whole relative path; Retrofit URL-encodes it, slashes included.
     */
    @GET("{data}")
    suspend fun getAsyncData(
        @Path("data") dataType: String,
    ): List<AnimeInnerData>

    /** Any document of the data server, read whole (DataServer.load parses it). */
    @GET
    suspend fun getDocument(@Url path: String): ResponseBody
}
