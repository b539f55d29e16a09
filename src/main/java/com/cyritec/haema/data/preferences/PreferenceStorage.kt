package com.cyritec.haema.data.preferences

/**
 * アプリのユーザー設定値を管理するストレージ。
 */
interface PreferenceStorage {

    /**
     * 広告を表示するかどうかを示す値です。
     */
    var showBanner: Boolean

    /**
     * ユーザーが購入済みかどうかを示す値です。
     */
    var hasPurchased: Boolean

    /**
     * アプリがロックされているかを示す値です。
     */
    var isLocked: Boolean

    /**
     * ユーザーが設定したパスコードです。
     */
    var passcode: String?

    /**
     * バイオメトリック認証を使用するかどうかを示す値です。
     */
    var useBiometricAuthentication: Boolean

    /**
     * アプリで使用されるフォントのファイル名です。
     */
    var fontFileName: String?

    /**
     * ユーザーが選択したUIモードです。
     */
    var uiMode: String?

    /**
     * ユーザーが選択した言語です。
     */
    var language: String?

    /**
     * 価格情報です。
     */
    var price: String?

    /**
     * 映画APIの警告を表示するかどうかを示す値です。
     */
    var shouldShowMovieApiWarning: Boolean
}
