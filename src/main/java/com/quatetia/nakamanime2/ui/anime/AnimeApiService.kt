package com.quatetia.nakamanime2.ui.anime

import com.quatetia.nakamanime2.models.AnimeInnerData
import retrofit2.http.GET
import retrofit2.http.Path

interface AnimeApiService {
    /**
     * dataType is the whole relative path; Retrofit URL-encodes it, slashes included.
     */
    @GET("{data}")
    suspend fun getAsyncData(
        @Path("data") dataType: String,
    ): List<AnimeInnerData>
}
