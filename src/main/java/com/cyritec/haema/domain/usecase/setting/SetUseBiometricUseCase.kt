package com.cyritec.haema.domain.usecase.setting

import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.domain.usecase.UseCase

/**
 * 生体認証の利用有無を設定する UseCase
 *
 * 生体認証の利用有無を受け取り、DataStore に保存します。
 *
 * @property dataStore DataStore にアクセスするための HaemaDataStore。
 */
class SetUseBiometricUseCase(
  private val dataStore: HaemaDataStore
) : UseCase<Boolean, Unit>() {

  /**
   * 指定された生体認証の利用有無を DataStore に保存します。
   *
   * @param parameters 生体認証の利用有無
   */
  override suspend fun execute(parameters: Boolean) {
    // The flag is written as given; this use case only stores the choice and does not prompt
    // biometric authentication.
    dataStore.updateBiometric(parameters)
  }
}
