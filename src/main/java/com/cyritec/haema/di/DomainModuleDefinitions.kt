/*
 * Wires the domain layer's use cases into a Koin module. Invoking the object with a Module adds
 * one singleton definition per use case, and most of them are built from a single constructor
 * dependency that Koin looks up by type. Because the object's type is (Module) -> Unit, Kotlin
 * lets it stand wherever a Module.() -> Unit block is expected, so it can be handed straight to
 * Koin's module builder. Nothing is constructed while invoke runs: the definitions only record how
 * to build each use case when it is first requested.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.usecase.banner.GetShouldShowBannerUseCase
import com.cyritec.haema.domain.usecase.banner.GetShouldShowIntroductionUpdatedUseCase
import com.cyritec.haema.domain.usecase.banner.SetShouldShowBannerUseCase
import com.cyritec.haema.domain.usecase.banner.SetShouldShowIntroductionUpdatedUseCase
import com.cyritec.haema.domain.usecase.book.AddBookUseCase
import com.cyritec.haema.domain.usecase.book.DeleteBookUseCase
import com.cyritec.haema.domain.usecase.book.EditBookUseCase
import com.cyritec.haema.domain.usecase.book.GetBookUseCase
import com.cyritec.haema.domain.usecase.book.GetBooksUseCase
import com.cyritec.haema.domain.usecase.book.SearchBookUseCase
import com.cyritec.haema.domain.usecase.journal.AddJournalUseCase
import com.cyritec.haema.domain.usecase.journal.DeleteJournalUseCase
import com.cyritec.haema.domain.usecase.journal.EditJournalUseCase
import com.cyritec.haema.domain.usecase.journal.GetJournalUseCase
import com.cyritec.haema.domain.usecase.journal.GetJournalsDatesUseCase
import com.cyritec.haema.domain.usecase.journal.GetJournalsUseCase
import com.cyritec.haema.domain.usecase.journal.SearchJournalUseCase
import com.cyritec.haema.domain.usecase.movie.AddMovieUseCase
import com.cyritec.haema.domain.usecase.movie.DeleteMovieUseCase
import com.cyritec.haema.domain.usecase.movie.EditMovieUseCase
import com.cyritec.haema.domain.usecase.movie.GetMovieCreditsUseCase
import com.cyritec.haema.domain.usecase.movie.GetMovieUseCase
import com.cyritec.haema.domain.usecase.movie.GetShouldShowMovieApiWarningUseCase
import com.cyritec.haema.domain.usecase.movie.HaveSeenMovieApiWarningUseCase
import com.cyritec.haema.domain.usecase.movie.LoadMoviesUseCase
import com.cyritec.haema.domain.usecase.movie.SearchMovieUseCase
import com.cyritec.haema.domain.usecase.setting.GetFontFileNameUseCase
import com.cyritec.haema.domain.usecase.setting.GetLanguageUseCase
import com.cyritec.haema.domain.usecase.setting.GetLocalDataUseCase
import com.cyritec.haema.domain.usecase.setting.GetNotificationMessageUseCase
import com.cyritec.haema.domain.usecase.setting.GetNotificationOnUseCase
import com.cyritec.haema.domain.usecase.setting.GetNotificationTimeUseCase
import com.cyritec.haema.domain.usecase.setting.GetPasscodeUseCase
import com.cyritec.haema.domain.usecase.setting.GetPriceUseCase
import com.cyritec.haema.domain.usecase.setting.GetPurchaseStateUseCase
import com.cyritec.haema.domain.usecase.setting.GetTextSizeUseCase
import com.cyritec.haema.domain.usecase.setting.GetUIModeUseCase
import com.cyritec.haema.domain.usecase.setting.GetUseBiometricUseCase
import com.cyritec.haema.domain.usecase.setting.GetUseScreenLockUseCase
import com.cyritec.haema.domain.usecase.setting.NotificationOffUseCase
import com.cyritec.haema.domain.usecase.setting.NotificationOnUseCase
import com.cyritec.haema.domain.usecase.setting.RemovePasswordUseCase
import com.cyritec.haema.domain.usecase.setting.RestoreDataUseCase
import com.cyritec.haema.domain.usecase.setting.SetFontFileNameUseCase
import com.cyritec.haema.domain.usecase.setting.SetLanguageUseCase
import com.cyritec.haema.domain.usecase.setting.SetNotificationMessageUseCase
import com.cyritec.haema.domain.usecase.setting.SetNotificationTimeUseCase
import com.cyritec.haema.domain.usecase.setting.SetPasswordUseCase
import com.cyritec.haema.domain.usecase.setting.SetPriceUseCase
import com.cyritec.haema.domain.usecase.setting.SetPurchaseStateUseCase
import com.cyritec.haema.domain.usecase.setting.SetTextSizeUseCase
import com.cyritec.haema.domain.usecase.setting.SetUIModeUseCase
import com.cyritec.haema.domain.usecase.setting.SetUseBiometricUseCase

import org.koin.core.module.Module

/** Registers every domain use case as a singleton in the root scope. */
internal object DomainModuleDefinitions : (Module) -> Unit {
    /**
     * The order of the declarations below has no effect on resolution. Each lambda, and the get()
     * inside it, runs only when its use case is first requested, and by then every module loaded
     * alongside this one is already registered.
     */
    override fun invoke(module: Module) {
        // Each get() takes its wanted type from the constructor parameter, so some loaded module
        // must declare a bean of that type. If none does, the first request for this use case
        // throws instead of returning. Because these are singles, one instance is shared by every
        // caller.
        module.single { AddJournalUseCase(get()) }
        module.single { EditJournalUseCase(get()) }
        module.single { DeleteJournalUseCase(get()) }
        module.single { GetJournalsUseCase(get()) }
        module.single { GetJournalsDatesUseCase(get()) }
        module.single { GetJournalUseCase(get()) }
        module.single { SearchJournalUseCase(get()) }
        // The movie, book and settings groups follow the same one-argument pattern. If a use case
        // constructor gains a second dependency, a second get() has to be added inside its lambda,
        // because Koin does not fill constructor parameters on its own here.
        module.single { SearchMovieUseCase(get()) }
        module.single { AddMovieUseCase(get()) }
        module.single { LoadMoviesUseCase(get()) }
        module.single { GetMovieUseCase(get()) }
        module.single { DeleteMovieUseCase(get()) }
        module.single { EditMovieUseCase(get()) }
        module.single { GetMovieCreditsUseCase(get()) }
        module.single { GetShouldShowMovieApiWarningUseCase(get()) }
        module.single { HaveSeenMovieApiWarningUseCase(get()) }
        module.single { GetBookUseCase(get()) }
        module.single { GetBooksUseCase(get()) }
        module.single { SearchBookUseCase(get()) }
        module.single { AddBookUseCase(get()) }
        module.single { EditBookUseCase(get()) }
        module.single { DeleteBookUseCase(get()) }
        // These purchase and price use cases are shared singletons like the rest. Any value one of
        // them keeps in a field is therefore seen by every screen that injects it, not copied per
        // screen.
        module.single { GetPurchaseStateUseCase(get()) }
        module.single { SetPurchaseStateUseCase(get()) }
        module.single { SetPriceUseCase(get()) }
        module.single { GetPriceUseCase(get()) }
        module.single { GetUseScreenLockUseCase(get()) }
        module.single { GetPasscodeUseCase(get()) }
        module.single { SetPasswordUseCase(get()) }
        module.single { RemovePasswordUseCase(get()) }
        module.single { GetUseBiometricUseCase(get()) }
        module.single { SetUseBiometricUseCase(get()) }
        // Each getter and setter pair is registered as two separate singletons. They only see the
        // same stored value if their shared dependency is itself a single rather than a factory.
        module.single { SetUIModeUseCase(get()) }
        module.single { GetUIModeUseCase(get()) }
        module.single { GetNotificationOnUseCase(get()) }
        module.single { GetNotificationMessageUseCase(get()) }
        module.single { GetNotificationTimeUseCase(get()) }
        module.single { NotificationOnUseCase(get()) }
        module.single { NotificationOffUseCase(get()) }
        module.single { SetNotificationMessageUseCase(get()) }
        module.single { SetNotificationTimeUseCase(get()) }
        module.single { GetShouldShowBannerUseCase(get()) }
        module.single { SetShouldShowBannerUseCase(get()) }
        module.single { GetShouldShowIntroductionUpdatedUseCase(get()) }
        module.single { SetShouldShowIntroductionUpdatedUseCase(get()) }
        // As with every line above, declaring the same use case type twice in one Koin setup
        // leaves only one definition reachable through get().
        module.single { SetFontFileNameUseCase(get()) }
        module.single { GetFontFileNameUseCase(get()) }
        module.single { SetTextSizeUseCase(get()) }
        module.single { GetTextSizeUseCase(get()) }
        module.single { SetLanguageUseCase(get()) }
        module.single { GetLanguageUseCase(get()) }
        // Unlike the lines above, these two pass ready-made definition objects instead of inline
        // lambdas. The type each bean is bound under comes from that definition's return type. If
        // a factory returns a supertype, injection points must ask for that type rather than a
        // concrete class.
        module.single(definition = GetLocalDataUseCaseFactory)
        module.single(definition = RestoreDataUseCaseFactory)
    }
}
