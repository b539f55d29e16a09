package com.cyritec.haema.domain.usecase.setting

import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.domain.usecase.UseCase

/**
 * 購入状態を設定する UseCase
 *
 * 購入状態を受け取り、DataStore に保存します。
 *
 * @property dataStore DataStore にアクセスするための HaemaDataStore。
 */
class SetPurchaseStateUseCase(
  private val dataStore: HaemaDataStore
) : UseCase<Boolean, Unit>() {

  /**
   * 指定された購入状態をDataStoreに保存します。
   *
   * @param parameters 購入状態
   */
  override suspend fun execute(parameters: Boolean) {
    // The flag is written exactly as given, so passing false overwrites an earlier true.
    dataStore.updatePurchased(parameters)
  }
}
