package com.melriza.mdl.repository.net_util

import app.session.PrefKeys
import app.session.readPreferenceBlocking as readDataStore
import com.melriza.mdl.base.MyApp
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Relative paths in ApiService resolve against this base, so it must keep its trailing slash or
 * Retrofit rejects it.
 */
object NetworkConfig {
    // The system property app.api.url points the app at another server (the tests and the start command set it).
    private val BASE_URL = System.getProperty("app.api.url", "https://api.example/app-api/")
    /**
     * Milliseconds, so each of connect, read and write is capped at 15 seconds.
     */
    private const val TIMEOUT = 15000L

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
            .cookieJar(SimpleCookieJar())
            .addInterceptor(HttpLoggingInterceptor().apply {
                // BASIC level logs only the request line and response status, never headers or
                // bodies.
                level = HttpLoggingInterceptor.Level.BASIC
            })
            .addInterceptor(Interceptor { chain ->
                val originalRequest = chain.request()
                // Blocking read of the stored distributor link id, empty when absent
                val linkId = readDataStore(MyApp.instance, PrefKeys.shareLinkIdKey, "")
                // Any Content-Type or Accept set by the caller is replaced by these JSON values,
                // and the body and method carry over unchanged.
                val newRequest = originalRequest.newBuilder()
                    .header("Content-Type", "application/json")
                    .header("Accept", "application/json")
                    .header("X-DistributorLink-Id", linkId)
                    .method(originalRequest.method, originalRequest.body)
                    .build()
                chain.proceed(newRequest)
            })
            .build()
    }

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * A null class fails fast with a RuntimeException instead of reaching Retrofit.
     */
    fun <T> createService(service: Class<T>?): T {
        if (service == null) {
            throw RuntimeException("Api service is null!")
        }
        return retrofit.create(service)
    }
}
