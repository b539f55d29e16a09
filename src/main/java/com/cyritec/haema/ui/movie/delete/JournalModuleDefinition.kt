package com.cyritec.haema.ui.movie.delete

import com.cyritec.haema.ui.common.imagepicker.ImageLimitAlertDialogFragment
import com.cyritec.haema.ui.common.imagepicker.ImagePickerFragment
import com.cyritec.haema.ui.common.imagepicker.ImagePickerViewModel
import com.cyritec.haema.ui.common.imagepicker.SingleImagePickerFragment
import com.cyritec.haema.ui.common.imagepicker.SingleImagePickerViewModel
import com.cyritec.haema.ui.journal.add.AddJournalActivity
import com.cyritec.haema.ui.journal.add.AddJournalViewModel
import com.cyritec.haema.ui.journal.calendar.CalendarFragment
import com.cyritec.haema.ui.journal.date.JournalDatePickerFragment
import com.cyritec.haema.ui.journal.date.JournalDatePickerViewModel
import com.cyritec.haema.ui.journal.delete.DeleteJournalDialogFragment
import com.cyritec.haema.ui.journal.details.JournalDetailsActivity
import com.cyritec.haema.ui.journal.details.JournalDetailsViewModel
import com.cyritec.haema.ui.journal.edit.EditJournalActivity
import com.cyritec.haema.ui.journal.edit.EditJournalViewModel
import com.cyritec.haema.ui.journal.emotion.EmotionFragment
import com.cyritec.haema.ui.journal.emotion.EmotionViewModel
import com.cyritec.haema.ui.journal.list.JournalsFragment
import com.cyritec.haema.ui.journal.search.SearchJournalFragment
import com.cyritec.haema.ui.journal.search.SearchJournalViewModel
import com.cyritec.haema.ui.main.MainActivity
import com.cyritec.haema.ui.main.MainPagerAdapter
import com.cyritec.haema.ui.main.MainViewModel
import com.cyritec.haema.ui.settings.billing.VerifyPurchaseFragment
import com.cyritec.haema.ui.settings.billing.VerifyPurchaseViewModel
import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.core.scope.ScopeDefinition
import org.koin.dsl.ScopeDSL

// Registers the journal screens as root factories and their view models in per-screen scopes.
@Suppress("ClassName")
internal object JournalModuleDefinition : Function1<Module, Unit> {
  /**
   * Registers every definition of this module. All use override = false, so saving a second
   * definition for the same type and qualifier in one scope makes Koin fail when the module loads.
   * It does not quietly replace the earlier binding.
   */
  override operator fun invoke(module: Module): Unit {
    // This scope is keyed by the MainActivity class. Its definitions resolve only from a scope
    // opened with that qualifier, not from the root scope.
    val scope_1_MainActivity_: ScopeDefinition = ScopeDefinition(qualifier = TypeQualifier(MainActivity::class))
    with(ScopeDSL(scope_1_MainActivity_)) {
      // Each get() resolves by the parameter's declared type when the view model is built. Because
      // isCreatedAtStart is false, a missing binding shows up on first request, not at startup.
      val definition_1: Definition<MainViewModel> = {
        MainViewModel(databaseHelper = get(),
            application = get(), stringProvider = get(),
            billingManager = get(), preferenceStorage = get()) }

      val definition_1_1: BeanDefinition<MainViewModel> = BeanDefinition(scopeDefinition = scopeDefinition, primaryType = MainViewModel::class, qualifier = null, definition = definition_1, kind = Kind.Factory, secondaryTypes = emptyList(), options = Options(isCreatedAtStart = false, override = false))
      scopeDefinition.save(definition_1_1)
      // Marks this definition as a ViewModel, so Koin's viewModel lookups pick it up rather than
      // treating it as a plain factory entry.
      definition_1_1.setIsViewModel()

      val definition_2: Definition<MainPagerAdapter> = { MainPagerAdapter() }

      // A Single inside the activity scope gives one adapter per opened MainActivity scope. Every
      // lookup in that scope reuses it, and the next scope gets a new one.
      val definition_2_2: BeanDefinition<MainPagerAdapter> = BeanDefinition(scopeDefinition = scopeDefinition, primaryType = MainPagerAdapter::class, qualifier = null, definition = definition_2, kind = Kind.Single, secondaryTypes = emptyList(), options = Options(isCreatedAtStart = false, override = false))
      scopeDefinition.save(definition_2_2)
    }

    // The with block above only fills the scope definition. It takes no effect until it is added
    // to the module's other scopes.
    module.otherScopes.add(scope_1_MainActivity_)

    // Fragments are root factories. Each request builds a new instance, and creating the fragment
    // needs no scope.
    val definition_3: Function2<Scope, DefinitionParameters, CalendarFragment> = CalendarFragmentFactory

    // makeOptions takes the module's own createdAtStart setting. The scoped entries instead
    // hard-code false.
    val definition_3_3: BeanDefinition<CalendarFragment> = BeanDefinition(scopeDefinition = module.rootScope, primaryType = CalendarFragment::class, qualifier = null, definition = definition_3, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(override = false))
    module.rootScope.save(definition_3_3)

    val definition_4: Function2<Scope, DefinitionParameters, JournalsFragment> = JournalsFragmentFactory

    val definition_4_4: BeanDefinition<JournalsFragment> = BeanDefinition(scopeDefinition = module.rootScope, primaryType = JournalsFragment::class, qualifier = null, definition = definition_4, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(override = false))
    module.rootScope.save(definition_4_4)

    val definition_5: Function2<Scope, DefinitionParameters, VerifyPurchaseFragment> = VerifyPurchaseFragmentFactory
    val definition_5_5: BeanDefinition<VerifyPurchaseFragment> = BeanDefinition(scopeDefinition = module.rootScope, primaryType = VerifyPurchaseFragment::class, qualifier = null, definition = definition_5, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(override = false))
    module.rootScope.save(definition_5_5)

    // Fragment and view model are registered apart. The fragment lives in the root scope, and its
    // view model lives under a scope keyed by the fragment's class. So the view model resolves
    // only from that fragment's scope.
    val scope_6_VerifyPurchaseFragment_: ScopeDefinition = ScopeDefinition(qualifier = TypeQualifier(VerifyPurchaseFragment::class))
    with(ScopeDSL(scope_6_VerifyPurchaseFragment_)) {
      val definition_7: Definition<VerifyPurchaseViewModel> = {
        VerifyPurchaseViewModel(application = get(),
            stringProvider = get(), billingManager = get()) }

      // A Factory within the scope means every request builds a fresh view model. Any reuse across
      // requests has to come from Koin's viewModel handling, not from this definition.
      val definition_7_7: BeanDefinition<VerifyPurchaseViewModel> = BeanDefinition(scopeDefinition = scopeDefinition, primaryType = VerifyPurchaseViewModel::class, qualifier = null, definition = definition_7, kind = Kind.Factory, secondaryTypes = emptyList(), options = Options(isCreatedAtStart = false, override = false))
      scopeDefinition.save(definition_7_7)
      definition_7_7.setIsViewModel()
    }

    module.otherScopes.add(scope_6_VerifyPurchaseFragment_)

    // Activities get only a scope holding their view model. No root definition for the activity
    // itself is made here.
    val scope_8_AddJournalActivity_: ScopeDefinition = ScopeDefinition(qualifier = TypeQualifier(AddJournalActivity::class))
    with(ScopeDSL(scope_8_AddJournalActivity_)) {
      val definition_9: Definition<AddJournalViewModel> = {
        AddJournalViewModel(journalRepository = get(),
            preferenceStorage = get(), dateManager = get(),
            stringProvider = get()) }

      val definition_9_9: BeanDefinition<AddJournalViewModel> = BeanDefinition(scopeDefinition = scopeDefinition, primaryType = AddJournalViewModel::class, qualifier = null, definition = definition_9, kind = Kind.Factory, secondaryTypes = emptyList(), options = Options(isCreatedAtStart = false, override = false))
      scopeDefinition.save(definition_9_9)
      definition_9_9.setIsViewModel()
    }

    module.otherScopes.add(scope_8_AddJournalActivity_)

    val definition_10: Function2<Scope, DefinitionParameters, EmotionFragment> = EmotionFragmentFactory

    val definition_10_10: BeanDefinition<EmotionFragment> = BeanDefinition(scopeDefinition = module.rootScope, primaryType = EmotionFragment::class, qualifier = null, definition = definition_10, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(override = false))
    module.rootScope.save(definition_10_10)

    val scope_11_EmotionFragment_: ScopeDefinition = ScopeDefinition(qualifier = TypeQualifier(EmotionFragment::class))
    with(ScopeDSL(scope_11_EmotionFragment_)) {
      val definition_12: Definition<EmotionViewModel> = {
        EmotionViewModel(preferenceStorage = get(),
            dateManager = get()) }

      val definition_12_12: BeanDefinition<EmotionViewModel> = BeanDefinition(scopeDefinition = scopeDefinition, primaryType = EmotionViewModel::class, qualifier = null, definition = definition_12, kind = Kind.Factory, secondaryTypes = emptyList(), options = Options(isCreatedAtStart = false, override = false))
      scopeDefinition.save(definition_12_12)
      definition_12_12.setIsViewModel()
    }

    module.otherScopes.add(scope_11_EmotionFragment_)

    val definition_13: Function2<Scope, DefinitionParameters, ImagePickerFragment> = ImagePickerFragmentFactory

    val definition_13_13: BeanDefinition<ImagePickerFragment> = BeanDefinition(scopeDefinition = module.rootScope, primaryType = ImagePickerFragment::class, qualifier = null, definition = definition_13, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(override = false))
    module.rootScope.save(definition_13_13)

    val scope_14_ImagePickerFragment_: ScopeDefinition = ScopeDefinition(qualifier = TypeQualifier(ImagePickerFragment::class))
    with(ScopeDSL(scope_14_ImagePickerFragment_)) {
      val definition_15: Definition<ImagePickerViewModel> = {
        ImagePickerViewModel(application = get()) }

      val definition_15_15: BeanDefinition<ImagePickerViewModel> = BeanDefinition(scopeDefinition = scopeDefinition, primaryType = ImagePickerViewModel::class, qualifier = null, definition = definition_15, kind = Kind.Factory, secondaryTypes = emptyList(), options = Options(isCreatedAtStart = false, override = false))
      scopeDefinition.save(definition_15_15)
      definition_15_15.setIsViewModel()
    }

    module.otherScopes.add(scope_14_ImagePickerFragment_)

    // ImageLimitAlertDialogFragment has a root factory but no scope. Nothing scoped can be
    // resolved against its type.
    val definition_16: Function2<Scope, DefinitionParameters, ImageLimitAlertDialogFragment> = ImageLimitAlertDialogFragmentFactory

    val definition_16_16: BeanDefinition<ImageLimitAlertDialogFragment> = BeanDefinition(scopeDefinition = module.rootScope, primaryType = ImageLimitAlertDialogFragment::class, qualifier = null, definition = definition_16, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(override = false))
    module.rootScope.save(definition_16_16)

    val definition_17: Function2<Scope, DefinitionParameters, SingleImagePickerFragment> = SingleImagePickerFragmentFactory

    val definition_17_17: BeanDefinition<SingleImagePickerFragment> = BeanDefinition(scopeDefinition = module.rootScope, primaryType = SingleImagePickerFragment::class, qualifier = null, definition = definition_17, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(override = false))
    module.rootScope.save(definition_17_17)

    // SingleImagePickerFragment gets its own scope instead of sharing ImagePickerFragment's. The
    // qualifier is the exact class, so the two view models never resolve from each other's scope.
    val scope_18_SingleImagePickerFragment_: ScopeDefinition = ScopeDefinition(qualifier = TypeQualifier(SingleImagePickerFragment::class))
    with(ScopeDSL(scope_18_SingleImagePickerFragment_)) {
      val definition_19: Definition<SingleImagePickerViewModel> = {
        SingleImagePickerViewModel(application = get()) }

      val definition_19_19: BeanDefinition<SingleImagePickerViewModel> = BeanDefinition(scopeDefinition = scopeDefinition, primaryType = SingleImagePickerViewModel::class, qualifier = null, definition = definition_19, kind = Kind.Factory, secondaryTypes = emptyList(), options = Options(isCreatedAtStart = false, override = false))
      scopeDefinition.save(definition_19_19)
      definition_19_19.setIsViewModel()
    }

    module.otherScopes.add(scope_18_SingleImagePickerFragment_)

    val definition_20: Function2<Scope, DefinitionParameters, JournalDatePickerFragment> = JournalDatePickerFragmentFactory

    val definition_20_20: BeanDefinition<JournalDatePickerFragment> = BeanDefinition(scopeDefinition = module.rootScope, primaryType = JournalDatePickerFragment::class, qualifier = null, definition = definition_20, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(override = false))
    module.rootScope.save(definition_20_20)

    // The date picker's scope exposes only its view model, which depends on dateManager alone.
    val scope_21_JournalDatePickerFragment_: ScopeDefinition = ScopeDefinition(qualifier = TypeQualifier(JournalDatePickerFragment::class))
    with(ScopeDSL(scope_21_JournalDatePickerFragment_)) {
      val definition_22: Definition<JournalDatePickerViewModel> = {
        JournalDatePickerViewModel(dateManager = get()) }

      val definition_22_22: BeanDefinition<JournalDatePickerViewModel> = BeanDefinition(scopeDefinition = scopeDefinition, primaryType = JournalDatePickerViewModel::class, qualifier = null, definition = definition_22, kind = Kind.Factory, secondaryTypes = emptyList(), options = Options(isCreatedAtStart = false, override = false))
      scopeDefinition.save(definition_22_22)
      definition_22_22.setIsViewModel()
    }

    module.otherScopes.add(scope_21_JournalDatePickerFragment_)

    // No root factory for JournalDetailsActivity is made here, only this scope.
    val scope_23_JournalDetailsActivity_: ScopeDefinition = ScopeDefinition(qualifier = TypeQualifier(JournalDetailsActivity::class))
    with(ScopeDSL(scope_23_JournalDetailsActivity_)) {
      val definition_24: Definition<JournalDetailsViewModel> = {
        JournalDetailsViewModel(journalRepository = get(),
            dateManager = get(), numberManager = get(),
            preferenceStorage = get()) }

      val definition_24_24: BeanDefinition<JournalDetailsViewModel> = BeanDefinition(scopeDefinition = scopeDefinition, primaryType = JournalDetailsViewModel::class, qualifier = null, definition = definition_24, kind = Kind.Factory, secondaryTypes = emptyList(), options = Options(isCreatedAtStart = false, override = false))
      scopeDefinition.save(definition_24_24)
      definition_24_24.setIsViewModel()
    }

    module.otherScopes.add(scope_23_JournalDetailsActivity_)

    val scope_25_EditJournalActivity_: ScopeDefinition = ScopeDefinition(qualifier = TypeQualifier(EditJournalActivity::class))
    with(ScopeDSL(scope_25_EditJournalActivity_)) {
      val definition_26: Definition<EditJournalViewModel> = {
        EditJournalViewModel(journalRepository = get(),
            dateManager = get(), stringProvider = get()) }

      val definition_26_26: BeanDefinition<EditJournalViewModel> = BeanDefinition(scopeDefinition = scopeDefinition, primaryType = EditJournalViewModel::class, qualifier = null, definition = definition_26, kind = Kind.Factory, secondaryTypes = emptyList(), options = Options(isCreatedAtStart = false, override = false))
      scopeDefinition.save(definition_26_26)
      definition_26_26.setIsViewModel()
    }

    module.otherScopes.add(scope_25_EditJournalActivity_)

    // The delete dialog is a root factory with no scope. Any dependencies it needs must come from
    // the root scope.
    val definition_27: Function2<Scope, DefinitionParameters, DeleteJournalDialogFragment> = DeleteJournalDialogFragmentFactory

    val definition_27_27: BeanDefinition<DeleteJournalDialogFragment> = BeanDefinition(scopeDefinition = module.rootScope, primaryType = DeleteJournalDialogFragment::class, qualifier = null, definition = definition_27, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(override = false))
    module.rootScope.save(definition_27_27)

    val definition_28: Function2<Scope, DefinitionParameters, SearchJournalFragment> = SearchJournalFragmentFactory

    val definition_28_28: BeanDefinition<SearchJournalFragment> = BeanDefinition(scopeDefinition = module.rootScope, primaryType = SearchJournalFragment::class, qualifier = null, definition = definition_28, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(override = false))
    module.rootScope.save(definition_28_28)

    // The search view model is reachable only from the SearchJournalFragment scope. It is a
    // Factory, so each request there builds a new instance with its four dependencies.
    val scope_29_SearchJournalFragment_: ScopeDefinition = ScopeDefinition(qualifier = TypeQualifier(SearchJournalFragment::class))
    with(ScopeDSL(scope_29_SearchJournalFragment_)) {
      val definition_30: Definition<SearchJournalViewModel> = {
        SearchJournalViewModel(journalRepository = get(),
            preferenceStorage = get(),
            numberManager = get(), dateManager = get()) }

      val definition_30_30: BeanDefinition<SearchJournalViewModel> = BeanDefinition(scopeDefinition = scopeDefinition, primaryType = SearchJournalViewModel::class, qualifier = null, definition = definition_30, kind = Kind.Factory, secondaryTypes = emptyList(), options = Options(isCreatedAtStart = false, override = false))
      scopeDefinition.save(definition_30_30)
      definition_30_30.setIsViewModel()
    }

    module.otherScopes.add(scope_29_SearchJournalFragment_)
  }
}
