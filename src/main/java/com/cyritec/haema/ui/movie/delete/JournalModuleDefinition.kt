/*
 * Fills a Koin Module by hand with definitions for the journal, main, image-picker and purchase
 * screens. Ten screen classes get a Kind.Factory definition in the module's root scope, built by a
 * matching factory function object, and ten get a ScopeDefinition qualified by their own class;
 * six classes get both. Each scope definition is filled inside with(ScopeDSL(...)), where
 * scopeDefinition is that same object, and only then appended to module.otherScopes. Scoped view
 * models resolve their constructor arguments through get() only when requested, so a missing
 * dependency surfaces at that moment, not while the module is being filled.
 */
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
   * Mutates the passed module in place and returns Unit; the blocks run in a fixed order, but each
   * one adds independent definitions, so no block relies on an earlier one.
   */
  override operator fun invoke(module: Module): Unit {
    // TypeQualifier(MainActivity::class) keys this scope by the activity's class, so the
    // definitions saved into it are found from a scope created for MainActivity rather than from
    // the root scope.
    val mainActivityScope: ScopeDefinition = ScopeDefinition(qualifier = TypeQualifier(MainActivity::class))
    with(ScopeDSL(mainActivityScope)) {
      // Runs on every request for MainViewModel; each get() resolves one constructor argument by
      // its parameter type from the requesting scope, five lookups here from databaseHelper to
      // preferenceStorage, evaluated in the written order.
      val mainViewModelDefinition: Definition<MainViewModel> = {
        MainViewModel(databaseHelper = get(),
            application = get(), stringProvider = get(),
            billingManager = get(), preferenceStorage = get()) }

      // Kind.Factory builds a new MainViewModel per request; with a null qualifier and no
      // secondary types it is found only by the exact MainViewModel type, and override = false
      // makes a second definition of that type in this scope be refused rather than replace this
      // one.
      val mainViewModelBeanDefinition: BeanDefinition<MainViewModel> = BeanDefinition(scopeDefinition = scopeDefinition, primaryType = MainViewModel::class, qualifier = null, definition = mainViewModelDefinition, kind = Kind.Factory, secondaryTypes = emptyList(), options = Options(isCreatedAtStart = false, override = false))
      scopeDefinition.save(mainViewModelBeanDefinition)
      // Flags the same object that save just stored, so the view-model marker is visible through
      // the scope definition even though it is set after saving; every scoped view model below
      // follows the same save-then-flag order.
      mainViewModelBeanDefinition.setIsViewModel()

      val mainPagerAdapterDefinition: Definition<MainPagerAdapter> = { MainPagerAdapter() }

      // Kind.Single, unlike the Factory view models, so repeated lookups within one MainActivity
      // scope share a single MainPagerAdapter instead of building a new one each time.
      val mainPagerAdapterBeanDefinition: BeanDefinition<MainPagerAdapter> = BeanDefinition(scopeDefinition = scopeDefinition, primaryType = MainPagerAdapter::class, qualifier = null, definition = mainPagerAdapterDefinition, kind = Kind.Single, secondaryTypes = emptyList(), options = Options(isCreatedAtStart = false, override = false))
      scopeDefinition.save(mainPagerAdapterBeanDefinition)
    }

    // Without this add, the scope definition filled above stays outside the module and none of its
    // definitions are loaded; every scope block below ends the same way.
    module.otherScopes.add(mainActivityScope)

    // The factory object itself serves as the definition, because a Koin definition is a function
    // of Scope and DefinitionParameters; it is invoked on each request.
    val calendarFragmentDefinition: Function2<Scope, DefinitionParameters, CalendarFragment> = CalendarFragmentFactory

    // Saved in module.rootScope as Kind.Factory, so every request for CalendarFragment builds a
    // new one; module.makeOptions combines override = false with the module's own flags, unlike
    // the fixed Options used inside the scopes.
    val calendarFragmentBeanDefinition: BeanDefinition<CalendarFragment> = BeanDefinition(scopeDefinition = module.rootScope, primaryType = CalendarFragment::class, qualifier = null, definition = calendarFragmentDefinition, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(override = false))
    module.rootScope.save(calendarFragmentBeanDefinition)

    val journalsFragmentDefinition: Function2<Scope, DefinitionParameters, JournalsFragment> = JournalsFragmentFactory

    val journalsFragmentBeanDefinition: BeanDefinition<JournalsFragment> = BeanDefinition(scopeDefinition = module.rootScope, primaryType = JournalsFragment::class, qualifier = null, definition = journalsFragmentDefinition, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(override = false))
    module.rootScope.save(journalsFragmentBeanDefinition)

    // VerifyPurchaseFragment is one of the six classes given both a root factory and a scope of
    // its own: the fragment comes from the root, its view model from the scope keyed by its class.
    val verifyPurchaseFragmentDefinition: Function2<Scope, DefinitionParameters, VerifyPurchaseFragment> = VerifyPurchaseFragmentFactory
    val verifyPurchaseFragmentBeanDefinition: BeanDefinition<VerifyPurchaseFragment> = BeanDefinition(scopeDefinition = module.rootScope, primaryType = VerifyPurchaseFragment::class, qualifier = null, definition = verifyPurchaseFragmentDefinition, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(override = false))
    module.rootScope.save(verifyPurchaseFragmentBeanDefinition)

    // A scope created for VerifyPurchaseFragment can resolve VerifyPurchaseViewModel; the other
    // screens' scopes get no definition of it from this module.
    val verifyPurchaseFragmentScope: ScopeDefinition = ScopeDefinition(qualifier = TypeQualifier(VerifyPurchaseFragment::class))
    with(ScopeDSL(verifyPurchaseFragmentScope)) {
      // Three lookups, application, stringProvider and billingManager, each resolved when the view
      // model is built.
      val verifyPurchaseViewModelDefinition: Definition<VerifyPurchaseViewModel> = {
        VerifyPurchaseViewModel(application = get(),
            stringProvider = get(), billingManager = get()) }

      val verifyPurchaseViewModelBeanDefinition: BeanDefinition<VerifyPurchaseViewModel> = BeanDefinition(scopeDefinition = scopeDefinition, primaryType = VerifyPurchaseViewModel::class, qualifier = null, definition = verifyPurchaseViewModelDefinition, kind = Kind.Factory, secondaryTypes = emptyList(), options = Options(isCreatedAtStart = false, override = false))
      scopeDefinition.save(verifyPurchaseViewModelBeanDefinition)
      verifyPurchaseViewModelBeanDefinition.setIsViewModel()
    }

    module.otherScopes.add(verifyPurchaseFragmentScope)

    // Only a scope is registered for AddJournalActivity; nothing in this module constructs the
    // activity itself, and the same holds for MainActivity, JournalDetailsActivity and
    // EditJournalActivity.
    val addJournalActivityScope: ScopeDefinition = ScopeDefinition(qualifier = TypeQualifier(AddJournalActivity::class))
    with(ScopeDSL(addJournalActivityScope)) {
      // Example: requesting AddJournalViewModel from an AddJournalActivity scope runs this lambda,
      // resolves journalRepository, preferenceStorage, dateManager and stringProvider in that
      // order, and returns a fresh instance because the kind is Factory.
      val addJournalViewModelDefinition: Definition<AddJournalViewModel> = {
        AddJournalViewModel(journalRepository = get(),
            preferenceStorage = get(), dateManager = get(),
            stringProvider = get()) }

      val addJournalViewModelBeanDefinition: BeanDefinition<AddJournalViewModel> = BeanDefinition(scopeDefinition = scopeDefinition, primaryType = AddJournalViewModel::class, qualifier = null, definition = addJournalViewModelDefinition, kind = Kind.Factory, secondaryTypes = emptyList(), options = Options(isCreatedAtStart = false, override = false))
      scopeDefinition.save(addJournalViewModelBeanDefinition)
      addJournalViewModelBeanDefinition.setIsViewModel()
    }

    module.otherScopes.add(addJournalActivityScope)

    val emotionFragmentDefinition: Function2<Scope, DefinitionParameters, EmotionFragment> = EmotionFragmentFactory

    // Root factory for EmotionFragment; its view model is kept apart in the scope registered just
    // below.
    val emotionFragmentBeanDefinition: BeanDefinition<EmotionFragment> = BeanDefinition(scopeDefinition = module.rootScope, primaryType = EmotionFragment::class, qualifier = null, definition = emotionFragmentDefinition, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(override = false))
    module.rootScope.save(emotionFragmentBeanDefinition)

    // Keyed by EmotionFragment's class, so EmotionViewModel is reachable only from a scope created
    // for that fragment.
    val emotionFragmentScope: ScopeDefinition = ScopeDefinition(qualifier = TypeQualifier(EmotionFragment::class))
    with(ScopeDSL(emotionFragmentScope)) {
      // Needs just two dependencies, preferenceStorage and dateManager, both shared with other
      // journal view models above.
      val emotionViewModelDefinition: Definition<EmotionViewModel> = {
        EmotionViewModel(preferenceStorage = get(),
            dateManager = get()) }

      val emotionViewModelBeanDefinition: BeanDefinition<EmotionViewModel> = BeanDefinition(scopeDefinition = scopeDefinition, primaryType = EmotionViewModel::class, qualifier = null, definition = emotionViewModelDefinition, kind = Kind.Factory, secondaryTypes = emptyList(), options = Options(isCreatedAtStart = false, override = false))
      scopeDefinition.save(emotionViewModelBeanDefinition)
      emotionViewModelBeanDefinition.setIsViewModel()
    }

    module.otherScopes.add(emotionFragmentScope)

    val imagePickerFragmentDefinition: Function2<Scope, DefinitionParameters, ImagePickerFragment> = ImagePickerFragmentFactory

    // Root factory for ImagePickerFragment, built by ImagePickerFragmentFactory on each request.
    val imagePickerFragmentBeanDefinition: BeanDefinition<ImagePickerFragment> = BeanDefinition(scopeDefinition = module.rootScope, primaryType = ImagePickerFragment::class, qualifier = null, definition = imagePickerFragmentDefinition, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(override = false))
    module.rootScope.save(imagePickerFragmentBeanDefinition)

    val imagePickerFragmentScope: ScopeDefinition = ScopeDefinition(qualifier = TypeQualifier(ImagePickerFragment::class))
    with(ScopeDSL(imagePickerFragmentScope)) {
      // ImagePickerViewModel and SingleImagePickerViewModel each take only application, yet each
      // is defined separately inside the scope of its own fragment, so neither fragment's scope
      // resolves the other's view model.
      val imagePickerViewModelDefinition: Definition<ImagePickerViewModel> = {
        ImagePickerViewModel(application = get()) }

      val imagePickerViewModelBeanDefinition: BeanDefinition<ImagePickerViewModel> = BeanDefinition(scopeDefinition = scopeDefinition, primaryType = ImagePickerViewModel::class, qualifier = null, definition = imagePickerViewModelDefinition, kind = Kind.Factory, secondaryTypes = emptyList(), options = Options(isCreatedAtStart = false, override = false))
      scopeDefinition.save(imagePickerViewModelBeanDefinition)
      imagePickerViewModelBeanDefinition.setIsViewModel()
    }

    module.otherScopes.add(imagePickerFragmentScope)

    // ImageLimitAlertDialogFragment gets a root factory and no scope, so this module defines no
    // view model reachable through a scope of its own; CalendarFragment, JournalsFragment and
    // DeleteJournalDialogFragment are registered the same way.
    val imageLimitAlertDialogFragmentDefinition: Function2<Scope, DefinitionParameters, ImageLimitAlertDialogFragment> = ImageLimitAlertDialogFragmentFactory

    val imageLimitAlertDialogFragmentBeanDefinition: BeanDefinition<ImageLimitAlertDialogFragment> = BeanDefinition(scopeDefinition = module.rootScope, primaryType = ImageLimitAlertDialogFragment::class, qualifier = null, definition = imageLimitAlertDialogFragmentDefinition, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(override = false))
    module.rootScope.save(imageLimitAlertDialogFragmentBeanDefinition)

    val singleImagePickerFragmentDefinition: Function2<Scope, DefinitionParameters, SingleImagePickerFragment> = SingleImagePickerFragmentFactory

    // Root factory for SingleImagePickerFragment; the scope below, keyed by the same class, holds
    // its view model.
    val singleImagePickerFragmentBeanDefinition: BeanDefinition<SingleImagePickerFragment> = BeanDefinition(scopeDefinition = module.rootScope, primaryType = SingleImagePickerFragment::class, qualifier = null, definition = singleImagePickerFragmentDefinition, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(override = false))
    module.rootScope.save(singleImagePickerFragmentBeanDefinition)

    val singleImagePickerFragmentScope: ScopeDefinition = ScopeDefinition(qualifier = TypeQualifier(SingleImagePickerFragment::class))
    with(ScopeDSL(singleImagePickerFragmentScope)) {
      val singleImagePickerViewModelDefinition: Definition<SingleImagePickerViewModel> = {
        SingleImagePickerViewModel(application = get()) }

      val singleImagePickerViewModelBeanDefinition: BeanDefinition<SingleImagePickerViewModel> = BeanDefinition(scopeDefinition = scopeDefinition, primaryType = SingleImagePickerViewModel::class, qualifier = null, definition = singleImagePickerViewModelDefinition, kind = Kind.Factory, secondaryTypes = emptyList(), options = Options(isCreatedAtStart = false, override = false))
      scopeDefinition.save(singleImagePickerViewModelBeanDefinition)
      singleImagePickerViewModelBeanDefinition.setIsViewModel()
    }

    module.otherScopes.add(singleImagePickerFragmentScope)

    val journalDatePickerFragmentDefinition: Function2<Scope, DefinitionParameters, JournalDatePickerFragment> = JournalDatePickerFragmentFactory

    // Root factory for JournalDatePickerFragment, built anew on each request.
    val journalDatePickerFragmentBeanDefinition: BeanDefinition<JournalDatePickerFragment> = BeanDefinition(scopeDefinition = module.rootScope, primaryType = JournalDatePickerFragment::class, qualifier = null, definition = journalDatePickerFragmentDefinition, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(override = false))
    module.rootScope.save(journalDatePickerFragmentBeanDefinition)

    val journalDatePickerFragmentScope: ScopeDefinition = ScopeDefinition(qualifier = TypeQualifier(JournalDatePickerFragment::class))
    with(ScopeDSL(journalDatePickerFragmentScope)) {
      // JournalDatePickerViewModel depends only on dateManager.
      val journalDatePickerViewModelDefinition: Definition<JournalDatePickerViewModel> = {
        JournalDatePickerViewModel(dateManager = get()) }

      val journalDatePickerViewModelBeanDefinition: BeanDefinition<JournalDatePickerViewModel> = BeanDefinition(scopeDefinition = scopeDefinition, primaryType = JournalDatePickerViewModel::class, qualifier = null, definition = journalDatePickerViewModelDefinition, kind = Kind.Factory, secondaryTypes = emptyList(), options = Options(isCreatedAtStart = false, override = false))
      scopeDefinition.save(journalDatePickerViewModelBeanDefinition)
      journalDatePickerViewModelBeanDefinition.setIsViewModel()
    }

    module.otherScopes.add(journalDatePickerFragmentScope)

    // Scope only, keyed by JournalDetailsActivity; its single definition is the details view
    // model.
    val journalDetailsActivityScope: ScopeDefinition = ScopeDefinition(qualifier = TypeQualifier(JournalDetailsActivity::class))
    with(ScopeDSL(journalDetailsActivityScope)) {
      // Four lookups, including numberManager, which SearchJournalViewModel also takes.
      val journalDetailsViewModelDefinition: Definition<JournalDetailsViewModel> = {
        JournalDetailsViewModel(journalRepository = get(),
            dateManager = get(), numberManager = get(),
            preferenceStorage = get()) }

      val journalDetailsViewModelBeanDefinition: BeanDefinition<JournalDetailsViewModel> = BeanDefinition(scopeDefinition = scopeDefinition, primaryType = JournalDetailsViewModel::class, qualifier = null, definition = journalDetailsViewModelDefinition, kind = Kind.Factory, secondaryTypes = emptyList(), options = Options(isCreatedAtStart = false, override = false))
      scopeDefinition.save(journalDetailsViewModelBeanDefinition)
      journalDetailsViewModelBeanDefinition.setIsViewModel()
    }

    module.otherScopes.add(journalDetailsActivityScope)

    // Scope only, keyed by EditJournalActivity; nothing here creates the activity.
    val editJournalActivityScope: ScopeDefinition = ScopeDefinition(qualifier = TypeQualifier(EditJournalActivity::class))
    with(ScopeDSL(editJournalActivityScope)) {
      // Three lookups: journalRepository, dateManager and stringProvider.
      val editJournalViewModelDefinition: Definition<EditJournalViewModel> = {
        EditJournalViewModel(journalRepository = get(),
            dateManager = get(), stringProvider = get()) }

      val editJournalViewModelBeanDefinition: BeanDefinition<EditJournalViewModel> = BeanDefinition(scopeDefinition = scopeDefinition, primaryType = EditJournalViewModel::class, qualifier = null, definition = editJournalViewModelDefinition, kind = Kind.Factory, secondaryTypes = emptyList(), options = Options(isCreatedAtStart = false, override = false))
      scopeDefinition.save(editJournalViewModelBeanDefinition)
      editJournalViewModelBeanDefinition.setIsViewModel()
    }

    module.otherScopes.add(editJournalActivityScope)

    val deleteJournalDialogFragmentDefinition: Function2<Scope, DefinitionParameters, DeleteJournalDialogFragment> = DeleteJournalDialogFragmentFactory

    // Root factory only; a new DeleteJournalDialogFragment is built on each request.
    val deleteJournalDialogFragmentBeanDefinition: BeanDefinition<DeleteJournalDialogFragment> = BeanDefinition(scopeDefinition = module.rootScope, primaryType = DeleteJournalDialogFragment::class, qualifier = null, definition = deleteJournalDialogFragmentDefinition, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(override = false))
    module.rootScope.save(deleteJournalDialogFragmentBeanDefinition)

    val searchJournalFragmentDefinition: Function2<Scope, DefinitionParameters, SearchJournalFragment> = SearchJournalFragmentFactory

    val searchJournalFragmentBeanDefinition: BeanDefinition<SearchJournalFragment> = BeanDefinition(scopeDefinition = module.rootScope, primaryType = SearchJournalFragment::class, qualifier = null, definition = searchJournalFragmentDefinition, kind = Kind.Factory, secondaryTypes = emptyList(), options = module.makeOptions(override = false))
    module.rootScope.save(searchJournalFragmentBeanDefinition)

    // Keyed by SearchJournalFragment's class, the last of the six classes that get both a root
    // factory and a scope.
    val searchJournalFragmentScope: ScopeDefinition = ScopeDefinition(qualifier = TypeQualifier(SearchJournalFragment::class))
    with(ScopeDSL(searchJournalFragmentScope)) {
      // Four lookups resolved when the search view model is requested: journalRepository,
      // preferenceStorage, numberManager and dateManager.
      val searchJournalViewModelDefinition: Definition<SearchJournalViewModel> = {
        SearchJournalViewModel(journalRepository = get(),
            preferenceStorage = get(),
            numberManager = get(), dateManager = get()) }

      val searchJournalViewModelBeanDefinition: BeanDefinition<SearchJournalViewModel> = BeanDefinition(scopeDefinition = scopeDefinition, primaryType = SearchJournalViewModel::class, qualifier = null, definition = searchJournalViewModelDefinition, kind = Kind.Factory, secondaryTypes = emptyList(), options = Options(isCreatedAtStart = false, override = false))
      scopeDefinition.save(searchJournalViewModelBeanDefinition)
      searchJournalViewModelBeanDefinition.setIsViewModel()
    }

    // After this final add, the call has put ten scope definitions into otherScopes and ten
    // factory definitions into the root scope.
    module.otherScopes.add(searchJournalFragmentScope)
  }
}
