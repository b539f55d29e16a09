package com.cyritec.haema.initializer

import android.content.Context
import androidx.startup.Initializer
import timber.log.Timber

/**
 * Timber ライブラリを初期化し、ログ出力をセットアップするクラス。
 */
class TimberInitializer : Initializer<Unit> {

  /**
   * Timber を初期化し、タグ TAG の DebugTree を設定します。
   * これにより、Logcat にログが出力されます。
   *
   * @param context アプリケーションのコンテキスト
   */
  override fun create(context: Context) {
    // Each plant adds another tree, so running this twice would print every message twice under
    // the same tag.
    Timber.plant(object : Timber.DebugTree() {
      override fun log(priority: Int, tag: String?, message: String, t: Throwable?) =
        super.log(priority, TAG, message, t)
    })
  }

  /**
   * この Initializer の依存関係を返します。
   *
   * @return 依存関係のリスト(空のリスト)
   */
  override fun dependencies(): List<Class<out Initializer<*>?>> {
    return emptyList()
  }

  companion object {
    // Timber のタグ名
    private const val TAG = "haema-app"
  }
}
