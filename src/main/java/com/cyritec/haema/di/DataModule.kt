/*
 * Wires the app's data layer into Koin: local and remote data sources, Retrofit services,
 * preferences and the Room database. Each definition is a singleton. The data sources request DAOs
 * and services with get(), and the definitions in the other three modules supply them, so all four
 * modules have to be loaded into one Koin graph. Each remote service is built on its own
 * OkHttpClient, found by a string qualifier, whose interceptor adds that API's credentials read
 * from Koin properties.
 */
package com.cyritec.haema.di

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.cyritec.haema.data.database.AppDatabase
import com.cyritec.haema.data.database.dao.BookDao
import com.cyritec.haema.data.database.dao.JournalDao
import com.cyritec.haema.data.database.dao.MovieDao
import com.cyritec.haema.data.network.GoogleService
import com.cyritec.haema.data.network.KakaoService
import com.cyritec.haema.data.network.NaverService
import com.cyritec.haema.data.network.themoviedb.TheMovieDBService
import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.data.preferences.HaemaPreferenceStorage
import com.cyritec.haema.data.preferences.PreferenceStorage
import com.cyritec.haema.data.source.BookLocalDataSource
import com.cyritec.haema.data.source.BookLocalDataSourceImpl
import com.cyritec.haema.data.source.BookRemoteDataSource
import com.cyritec.haema.data.source.BookRemoteDataSourceImpl
import com.cyritec.haema.data.source.JournalLocalDataSource
import com.cyritec.haema.data.source.JournalLocalDataSourceImpl
import com.cyritec.haema.data.source.MovieLocalDataSource
import com.cyritec.haema.data.source.MovieLocalDataSourceImpl
import com.cyritec.haema.data.source.MovieRemoteDataSource
import com.cyritec.haema.data.source.MovieRemoteDataSourceImpl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each interface is bound to its implementation. A dependency it pulls with get() that is missing
 * from the loaded modules fails only when that data source is first resolved.
 */
val dataSourceModule = module {
    single<JournalLocalDataSource> { JournalLocalDataSourceImpl(journalDao = get<JournalDao>()) }
    single<MovieLocalDataSource> { MovieLocalDataSourceImpl(movieDao = get<MovieDao>()) }
    single<MovieRemoteDataSource> { MovieRemoteDataSourceImpl(theMovieDBService = get<TheMovieDBService>()) }
    single<BookLocalDataSource> { BookLocalDataSourceImpl(bookDao = get<BookDao>()) }
    // Book lookups combine two services, and each of them carries its own credential interceptor.
    single<BookRemoteDataSource> { BookRemoteDataSourceImpl(kakaoService = get<KakaoService>(), googleService = get<GoogleService>()) }
}

val networkModule = module {
    // One converter factory instance is shared by all four Retrofit builders below.
    single<Converter.Factory> { GsonConverterFactory.create() }
    // The qualifier strings must match the named() lookups in the service definitions exactly, or
    // resolution fails.
    single<OkHttpClient>(named("kakao_client")) {
        OkHttpClient.Builder()
            .addInterceptor(object : Interceptor {
                // getProperty runs inside intercept, so the key is read from Koin properties on
                // every request rather than once when the client is built.
                override fun intercept(chain: Interceptor.Chain): Response {
                    return chain.proceed(
                        chain.request().newBuilder()
                            .addHeader("Authorization", getProperty("kakao_api_key"))
                            .build()
                    )
                }
            })
            .build()
    }
    single<OkHttpClient>(named("naver_client")) {
        OkHttpClient.Builder()
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    // Both Naver credentials travel as headers on every request made through this
                    // client.
                    return chain.proceed(
                        chain.request().newBuilder()
                            .addHeader("X-Naver-Client-Id", getProperty("naver_client_id"))
                            .addHeader("X-Naver-Client-Secret", getProperty("naver_client_secret"))
                            .build()
                    )
                }
            })
            .build()
    }
    single<OkHttpClient>(named("tmdb_client")) {
        OkHttpClient.Builder()
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val request = chain.request()
                    // The key goes into the query string, not a header. addQueryParameter keeps
                    // existing parameters, so movie/5?language=ko becomes
                    // movie/5?language=ko&api_key=<key>.
                    val url = request.url
                        .newBuilder()
                        .addQueryParameter("api_key", getProperty("tmdb_api_key"))
                        .build()
                    // Only the URL is replaced; method, headers and body come from the original
                    // request.
                    return chain.proceed(request.newBuilder().url(url).build())
                }

            })
            .build()
    }
    single<OkHttpClient>(named("google_client")) {
        OkHttpClient.Builder()
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val request = chain.request()
                    // Same approach as the tmdb client, but the parameter is named key.
                    val url = request.url
                        .newBuilder()
                        .addQueryParameter("key", getProperty("google_api_key"))
                        .build()
                    return chain.proceed(request.newBuilder().url(url).build())
                }
            })
            .build()
    }
    single<KakaoService> {
        // The base URL is read once, when this singleton is first created, and Retrofit rejects a
        // base URL that does not end in a slash.
        Retrofit.Builder()
            .baseUrl(getProperty("kakao_url"))
            .client(get<OkHttpClient>(named("kakao_client")))
            .addConverterFactory(get<Converter.Factory>())
            .build()
            .create(KakaoService::class.java)
    }
    single<NaverService> {
        Retrofit.Builder()
            .baseUrl(getProperty("naver_url"))
            .client(get<OkHttpClient>(named("naver_client")))
            .addConverterFactory(get<Converter.Factory>())
            .build()
            .create(NaverService::class.java)
    }
    single<TheMovieDBService> {
        Retrofit.Builder()
            .baseUrl(getProperty("tmdb_url"))
            .client(get<OkHttpClient>(named("tmdb_client")))
            .addConverterFactory(get<Converter.Factory>())
            .build()
            .create(TheMovieDBService::class.java)
    }
    single<GoogleService> {
        Retrofit.Builder()
            .baseUrl(getProperty("google_url"))
            .client(get<OkHttpClient>(named("google_client")))
            .addConverterFactory(get<Converter.Factory>())
            .build()
            .create(GoogleService::class.java)
    }
}

val preferencesModule = module {
    // androidContext() only works if Koin was started with an Android context; otherwise these
    // definitions throw on first use.
    single<SharedPreferences> { androidContext().let { PreferenceManager.getDefaultSharedPreferences(it) } }
    single<PreferenceStorage> { HaemaPreferenceStorage(context = androidContext()) }
    single { HaemaDataStore(context = androidContext()) }
}

val databaseModule = module {
    // The three DAO singletons below all come from this single database instance.
    single { AppDatabase.getInstance(androidContext()) }
    single { get<AppDatabase>().journalDao() }
    single { get<AppDatabase>().bookDao() }
    single { get<AppDatabase>().movieDao() }
}
