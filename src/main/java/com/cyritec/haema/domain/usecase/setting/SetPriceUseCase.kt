package com.cyritec.haema.domain.usecase.setting

import com.cyritec.haema.data.preferences.PreferenceStorage
import com.cyritec.haema.domain.usecase.UseCase

/**
 * 価格を設定する UseCase
 *
 * 価格を受け取り、PreferenceStorage に保存します。
 *
 * @property preferenceStorage 設定値を保存するための PreferenceStorage。
 */
class SetPriceUseCase(
  private val preferenceStorage: PreferenceStorage
) : UseCase<String, Unit>() {

  /**
   * 指定された価格を PreferenceStorage に保存します。
   *
   * @param parameters 価格
   */
  override suspend fun execute(parameters: String) {
    // The price string is stored unchanged, with no parsing or validation, and goes to
    // PreferenceStorage rather than HaemaDataStore.
    preferenceStorage.price = parameters
  }
}
