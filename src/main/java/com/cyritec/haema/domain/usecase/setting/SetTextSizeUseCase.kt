package com.cyritec.haema.domain.usecase.setting

import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.domain.usecase.UseCase

/**
 * UIの文字サイズを設定する UseCase
 *
 * 文字サイズをDataStoreに保存します。
 *
 * @property dataStore DataStore にアクセスするための HaemaDataStore。
 */
class SetTextSizeUseCase(
  private val dataStore: HaemaDataStore
) : UseCase<Float, Unit>() {

  /**
   * 指定された文字サイズをDataStoreに保存します。
   *
   * @param parameters 文字サイズ
   */
  override suspend fun execute(parameters: Float) {
    // The size is stored as given, so any range check must happen before this call.
    dataStore.updateTextSize(parameters)
  }
}
