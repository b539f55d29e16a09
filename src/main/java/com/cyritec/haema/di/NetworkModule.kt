/*
 * Builds Koin singletons that wire four HTTP APIs: one shared Gson converter, four named
 * OkHttpClients that attach credentials, and four Retrofit service interfaces built on them. Each
 * service binding fetches its client by qualifier and the converter by type, so Koin creates the
 * client before the service that uses it. Credentials and base URLs come from Koin properties.
 */
package com.cyritec.haema.di

import com.cyritec.haema.data.api.GoogleAuthInterceptor
import com.cyritec.haema.data.api.GoogleService
import com.cyritec.haema.data.api.KakaoService
import com.cyritec.haema.data.api.NaverService
import com.cyritec.haema.data.api.TmdbAuthInterceptor
import com.cyritec.haema.data.api.TmdbService
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val networkModule = module {

    // This is the only unqualified Converter.Factory binding, so every Retrofit builder below
    // resolves to this one shared instance.
    single<Converter.Factory> { GsonConverterFactory.create() }

    // The four OkHttpClient bindings share a type and differ only by qualifier, so the strings
    // here must match the ones passed to get in the Retrofit singles.
    single(named("kakao_client")) {
        OkHttpClient.Builder()
            .addInterceptor(Interceptor { chain ->
                val request = chain.request()
                    .newBuilder()
                    .addHeader(
                        "Authorization",
                        getProperty<String>("kakao_api_key")
                    )
                    .build()
                // addHeader appends, so a request that already carries Authorization would send
                // two values.
                chain.proceed(request)
            }).build()
    }
    single(named("naver_client")) {
        OkHttpClient.Builder()
            .addInterceptor(Interceptor { chain ->
                val request = chain.request()
                    .newBuilder()
                    .addHeader(
                        "X-Naver-Client-Id",
                        getProperty<String>("naver_client_id")
                    )
                    .addHeader(
                        "X-Naver-Client-Secret",
                        getProperty<String>("naver_client_secret")
                    )
                    .build()

                chain.proceed(request)
            }).build()
    }
    single<OkHttpClient>(named("tmdb_client")) {
        OkHttpClient.Builder()
            .addInterceptor(
                TmdbAuthInterceptor(
                    apiKey = getProperty<String>("tmdb_api_key")
                )
            ).build()
    }
    single(named("google_client")) {
        OkHttpClient.Builder()
            .addInterceptor(
                GoogleAuthInterceptor(
                    getProperty<String>("google_api_key")
                )
            ).build()
    }

    // Each service is bound by its interface type, so callers inject it with no qualifier.
    single {
        Retrofit.Builder()
            .baseUrl(getProperty<String>("kakao_url"))
            .client(get<OkHttpClient>(named("kakao_client")))
            .addConverterFactory(get<Converter.Factory>())
            .build()
            .create(KakaoService::class.java)
    }
    single {
        Retrofit.Builder()
            .baseUrl(getProperty<String>("naver_url"))
            .client(get<OkHttpClient>(named("naver_client")))
            .addConverterFactory(get<Converter.Factory>())
            .build()
            .create(NaverService::class.java)
    }
    single {
        Retrofit.Builder()
            .baseUrl(getProperty<String>("tmdb_url"))
            .client(get<OkHttpClient>(named("tmdb_client")))
            .addConverterFactory(get<Converter.Factory>())
            .build()
            .create(TmdbService::class.java)
    }
    single {
        Retrofit.Builder()
            .baseUrl(getProperty<String>("google_url"))
            .client(get<OkHttpClient>(named("google_client")))
            .addConverterFactory(get<Converter.Factory>())
            .build()
            .create(GoogleService::class.java)
    }
}
