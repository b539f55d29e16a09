/*
 * Starts the global Koin container during androidx.startup, binding the Android context and
 * loading every listed module into it. dependencies returns an empty list, so androidx.startup
 * places no ordering requirement between this and the other initializers.
 */
package com.cyritec.haema.initializer

import android.content.Context
import androidx.startup.Initializer
import com.cyritec.haema.di.appModule
import com.cyritec.haema.di.databaseModule
import com.cyritec.haema.di.preferencesModule
import com.cyritec.haema.di.networkModule
import com.cyritec.haema.di.dataSourceModule
import com.cyritec.haema.di.repositoryModule
import com.cyritec.haema.di.domainModule
import com.cyritec.haema.di.journalModule
import com.cyritec.haema.di.movieModule
import com.cyritec.haema.di.bookModule
import com.cyritec.haema.di.settingsModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.fragment.koin.fragmentFactory
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

/**
 * Koin を初期化して DI (依存性注入) モジュールをセットアップするクラス。
 * アプリのコンポーネントやモジュールに依存関係を提供。
 */
class KoinInitializer: Initializer<Unit> {

  /**
   * Koin アプリケーションの初期化を行います。
   * Android コンテキストを設定し、必要なモジュールをロードします。
   *
   * @param context アプリケーションのコンテキスト
   */
  override fun create(context: Context) {
    // startKoin creates one global Koin instance per process, so a second call in the same process
    // throws instead of reconfiguring it.
    startKoin {
      androidContext(context)
      // Only ERROR-level Koin messages reach the Android log, which keeps module loading quiet.
      androidLogger(Level.ERROR)
      androidFileProperties()
      // Makes Koin's fragment factory available so fragments can receive constructor-injected
      // dependencies.
      fragmentFactory()
      modules(
        appModule,
        databaseModule,
        preferencesModule,
        networkModule,
        dataSourceModule,
        repositoryModule,
        domainModule,
        journalModule,
        movieModule,
        bookModule,
        settingsModule
      )
    }
  }

  /**
   * この Initializer の依存関係を返します。
   *
   * @return 依存関係のリスト(空のリスト)
   */
  override fun dependencies(): List<Class<out Initializer<*>?>> {
    return emptyList()
  }
}
