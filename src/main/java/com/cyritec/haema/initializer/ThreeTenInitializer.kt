package com.cyritec.haema.initializer

import android.content.Context
import androidx.startup.Initializer
import com.jakewharton.threetenabp.AndroidThreeTen

/**
 * ThreeTenABP ライブラリを初期化するためのクラス
 *
 * 実際の初期化は `create` メソッドで行われ、これを呼び出すことで ThreeTenABP
 * が初期化されます。
 */
class ThreeTenInitializer: Initializer<Unit> {

  /**
   * ThreeTenABP ライブラリの初期化を行います。
   * `AndroidThreeTen.init` を呼び出します。
   *
   * @param context アプリケーションのコンテキスト
   */
  override fun create(context: Context) {
    // This must run before any ThreeTen time-zone lookup, and nothing declared here orders it
    // ahead of other initializers.
    AndroidThreeTen.init(context)
  }

  /**
   * この初期化が他の処理に依存しているかを示します。依存関係がない場合は空のリストを返します。
   *
   * @return 依存関係のリスト
   */
  override fun dependencies(): List<Class<out Initializer<*>?>> {
    return emptyList()
  }
}
