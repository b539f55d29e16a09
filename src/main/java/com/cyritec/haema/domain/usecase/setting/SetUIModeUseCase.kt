package com.cyritec.haema.domain.usecase.setting

import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.domain.usecase.UseCase

/**
 * UIモードを設定する UseCase
 *
 * UIモードを受け取り、DataStore に保存します。
 *
 * @property dataStore DataStore にアクセスするためのHaemaDataStore。
 */
class SetUIModeUseCase(
  private val dataStore: HaemaDataStore
) : UseCase<String, Unit>() {

  /**
   * 指定されたモードを DataStore に保存します。
   *
   * @param parameters モード
   */
  override suspend fun execute(parameters: String) {
    // The mode string is stored unchanged through updateDarkMode, with nothing here checking which
    // values are allowed.
    dataStore.updateDarkMode(parameters)
  }
}
