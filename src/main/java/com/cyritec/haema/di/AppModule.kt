/*
 * Declares a Koin module that registers the app lifecycle observer and HaemaAppViewModel as
 * singletons, each built from dependencies resolved from the container when first requested.
 */
package com.cyritec.haema.di

import android.app.Application
import androidx.lifecycle.LifecycleObserver
import com.cyritec.haema.app.AppLifecycleObserver
import com.cyritec.haema.app.HaemaAppViewModel
import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.domain.usecase.setting.GetFontFileNameUseCase
import com.cyritec.haema.domain.usecase.setting.GetTextSizeUseCase
import com.cyritec.haema.domain.usecase.setting.GetUIModeUseCase
import com.cyritec.haema.domain.usecase.setting.SetFontFileNameUseCase
import com.cyritec.haema.domain.usecase.setting.SetUIModeUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val appModule = module {
    // Registered under the LifecycleObserver type, so it is resolved by asking for
    // LifecycleObserver rather than AppLifecycleObserver.
    single<LifecycleObserver> {
        AppLifecycleObserver(androidContext(), get<HaemaDataStore>())
    }
    // One view model instance is shared for the whole app lifetime, and creating it fails if
    // Application or any of the five use cases has no definition in the container.
    single {
        HaemaAppViewModel(
            application = get<Application>(),
            setFontFileNameUseCase = get<SetFontFileNameUseCase>(),
            getFontFileNameUseCase = get<GetFontFileNameUseCase>(),
            getTextSizeUseCase = get<GetTextSizeUseCase>(),
            getUIModeUseCase = get<GetUIModeUseCase>(),
            setUIModeUseCase = get<SetUIModeUseCase>()
        )
    }
}
