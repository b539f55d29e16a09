/*
 * Runs the screen for writing a new journal entry: the user picks a date, an emotion and images,
 * types text, and then saves. The start date arrives as an epoch-day extra and goes straight into
 * the view model. Pickers open as fragments in add_journal_fragment_container, and forced or modal
 * screens open over add_journal_root_layout. Each picker hands back its choice through a
 * string-keyed fragment result listener that writes to the view model, and LiveData observers
 * redraw the views. Saving copies the chosen images into app storage off the main thread, builds a
 * Journal and passes it to the view model; on success the activity refreshes the widget and
 * returns to MainActivity.
 */
package com.cyritec.haema.ui.journal.add

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyritec.haema.R
import com.cyritec.haema.app.HaemaAppViewModel
import com.cyritec.haema.databinding.ActivityAddJournalBinding
import com.cyritec.haema.model.journal.Emotion
import com.cyritec.haema.model.journal.Image
import com.cyritec.haema.model.journal.Journal
import com.cyritec.haema.ui.common.imagepicker.ImagePickerFragment
import com.cyritec.haema.ui.common.requestpermission.RequestPermissionDialogFragment
import com.cyritec.haema.ui.journal.date.JournalDatePickerFragment
import com.cyritec.haema.ui.journal.emotion.EmotionFragment
import com.cyritec.haema.ui.main.MainActivity
import com.cyritec.haema.ui.main.OnBackPressedCallback
import com.cyritec.haema.util.extension.applicationLocale
import com.cyritec.haema.util.extension.getLocalizedDisplayName
import com.cyritec.haema.util.extension.hideKeyboard
import com.cyritec.haema.util.extension.rawResId
import com.cyritec.haema.util.extension.saveGifIntoFileFromUri
import com.cyritec.haema.util.extension.showKeyboard
import com.cyritec.haema.util.extension.update
import com.cyritec.haema.util.extension.updateAppWidget
import com.cyritec.haema.util.extensions.imageDirectory
import com.cyritec.haema.util.extensions.invoke
import com.cyritec.haema.util.extensions.saveImageFileFromUri
import com.cyritec.haema.util.result.Result
import com.cyritec.haema.util.result.successOrNull
import java.io.File
import java.util.Locale.ENGLISH
import java.util.Locale.KOREAN
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.fragment.android.setupKoinFragmentFactory
import org.koin.androidx.scope.lifecycleScope as koinScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class AddJournalActivity : AppCompatActivity() {

    companion object {
        private const val DATE_KEY = "date_key"
        /**
         * Sends the date as a Long epoch day so it travels as a primitive extra. The default is
         * worked out on each call, so calling with no date means the current day.
         */
        fun startActivity(context: Context, date: LocalDate = LocalDate.now()) {
            val intent = Intent(context, AddJournalActivity::class.java).apply {
                putExtra(DATE_KEY, date.toEpochDay())
            }
            context.startActivity(intent)
        }
    }

    /**
     * LazyThreadSafetyMode.NONE works here because the binding is only touched on the main thread.
     * The first access, in onCreate, inflates the layout.
     */
    private val binding: ActivityAddJournalBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAddJournalBinding.inflate(layoutInflater)
    }
    private val appViewModel: HaemaAppViewModel by inject()
    /**
     * Holds the current pager callback so it can be unregistered when a new image list arrives.
     * Without this, every emission would add one more callback, and the old ones would write
     * counts for lists that no longer exist.
     */
    private var imagesPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Comes from the Koin activity scope, the same scope that onCreate hands to the fragment
     * factory.
     */
    internal val viewModel: AddJournalViewModel by koinScope.viewModel<AddJournalViewModel>(this)

    // Android 13 and later use the granular media permission
    internal val permission =
        if (SDK_INT >= TIRAMISU) READ_MEDIA_IMAGES else READ_EXTERNAL_STORAGE
    /**
     * Registered as a field initializer because an activity result launcher must be registered
     * before the activity is started. If granted, the picker opens with the current selection. If
     * denied and the system says no rationale should be shown, the permission dialog appears. If
     * denied but a rationale may be shown, nothing happens.
     */
    internal val requestPermission =
        registerForActivityResult(RequestPermission()) { isGranted: Boolean ->
            when {
                isGranted -> showImagePickerFragment(
                    selectedImages = viewModel.images.value,
                    imageRatio = viewModel.imageRatio.value,
                    focusedImage = null
                )
                ActivityCompat.shouldShowRequestPermissionRationale(this, permission).not() -> showDialog(
                    RequestPermissionDialogFragment::class.java
                )
            }
        }
    /**
     * Picks the pattern by app language: Korean puts the AM/PM marker before the time, and every
     * other language falls back to the English form. For example, 14:05 becomes "2:05 PM" in
     * English.
     */
    private val timeFormatter by lazy {
        val pattern = when (applicationLocale.language) {
            ENGLISH.language -> "h:mm a" to ENGLISH
            KOREAN.language -> "a h:mm" to KOREAN
            else -> "h:mm a" to ENGLISH
        }
        DateTimeFormatter.ofPattern(pattern.first, pattern.second)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate so that fragments restored from saved state are built by
        // the Koin factory.
        setupKoinFragmentFactory(scope = koinScope)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // If the extra is missing, the date falls back to today.
        val epochDay = intent.getLongExtra(DATE_KEY, LocalDate.now().toEpochDay())
        val date = LocalDate.ofEpochDay(epochDay)
        // Set before the observers are added; the date observer still fills the date views because
        // LiveData hands its latest value to a new observer.
        viewModel.setDate(date)

        setupViews()
        setupObservers()
        setupFragmentResultListener()
    }

    private fun setupViews() = binding.run {
        // requireNotNull throws if no emotion has been chosen yet. The current emotion is passed
        // so the picker can show it as selected.
        addJournalEmotionView.setOnClickListener {
            addJournalEditText.clearFocus()
            showFragment(
                fragmentClass = EmotionFragment::class.java,
                args = bundleOf(
                    "PREVIOUSLY_SELECTED_EMOTION" to requireNotNull(viewModel.emotion.value)
                )
            )
        }

        // "is_forced" false makes the date result listener remove the picker by tag and refocus
        // the editor, rather than treating it as a forced dialog.
        addJournalDateTextView.setOnClickListener {
            addJournalEditText.clearFocus()
            showFragment(
                JournalDatePickerFragment::class.java,
                bundleOf(
                    "is_forced" to false,
                    "previously_selected_date" to viewModel.date.value?.toEpochDay()
                )
            )
        }

        // Same as the date text: either date view opens the same non-forced picker.
        addJournalDayOfWeekTextView.setOnClickListener {
            addJournalEditText.clearFocus()
            showFragment(
                JournalDatePickerFragment::class.java,
                bundleOf(
                    "is_forced" to false,
                    "previously_selected_date" to viewModel.date.value?.toEpochDay()
                )
            )
        }

        // Keeps the keyboard and cursor in step with focus. The clearFocus calls before each
        // picker rely on this to hide the keyboard.
        addJournalEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) addJournalEditText.showKeyboard() else addJournalEditText.hideKeyboard()
            addJournalEditText.isCursorVisible = hasFocus
        }

        // Opens the picker at once if the permission is already held; otherwise asks for it, and
        // the requestPermission callback handles the answer.
        addJournalGallery.setOnClickListener {
            addJournalEditText.clearFocus()
            when {
                ContextCompat.checkSelfPermission(this@AddJournalActivity, permission) ==
                        PERMISSION_GRANTED ->
                    showImagePickerFragment(
                        selectedImages = viewModel.images.value,
                        imageRatio = viewModel.imageRatio.value,
                        focusedImage = null
                    )
                else -> requestPermission(permission)
            }
        }

        // replace(start, start, …) inserts without deleting anything. With "abc" and the cursor at
        // 1, the text becomes "a2:05 PMbc". If a range is selected, the timestamp goes before it
        // and does not replace it.
        addJournalTimestamp.setOnClickListener {
            val timestamp = timeFormatter.format(LocalDateTime.now())
            val start = addJournalEditText.selectionStart
            addJournalEditText.text?.replace(start, start, timestamp)
        }

        // Runs in lifecycleScope so the file copies below can suspend without blocking the UI. The
        // loading overlay is shown before any work starts.
        addJournalComplete.setOnClickListener { lifecycleScope.launch {
            addJournalEditText.clearFocus()
            addJournalLoadingView.visibility = View.VISIBLE
            val journal = Journal(
                id = 0L,
                emotion = requireNotNull(viewModel.emotion.value),
                images = viewModel.images.value?.mapNotNull { image ->
                    val extension = MimeTypeMap.getSingleton()
                        .getExtensionFromMimeType(contentResolver.getType(image.uri))
                    // Each image is copied on the IO dispatcher. Files whose MIME type maps to
                    // "gif" keep their animation via saveGif; all others are saved under a
                    // timestamped .jpg name. A copy that returns null is dropped by mapNotNull, so
                    // the saved journal can hold fewer images than were picked.
                    val uri = withContext(Dispatchers.IO) {
                        if (extension == "gif") {
                            saveGif(uri = image.uri)
                        } else {
                            saveImageFileFromUri(
                                uri = image.uri,
                                fileName = "haema_journal_${System.currentTimeMillis()}.jpg"
                            )
                        }
                    }
                    uri?.let {
                        Image(
                            uri = uri,
                            savedState = image.savedState)
                    }
                } ?: listOf(),
                imageRatio = viewModel.imageRatio.value ?: "4:3",
                content = addJournalEditText.text.toString(),
                date = requireNotNull(viewModel.date.value),
                createdAt = System.currentTimeMillis(),
            )
            // Success or failure is reported through addJournalResult, which the observer in
            // setupObservers handles.
            viewModel.addJournal(journal)
        }}
        // The empty listener absorbs taps, so views under the overlay can't be clicked while
        // saving runs.
        addJournalLoadingView.setOnClickListener {  }

        // Shows the emotion prompt only when no emotion is set and the container is empty, so a
        // recreated activity whose fragment was restored does not get a second one.
        if (viewModel.emotion.value == null &&
            supportFragmentManager.findFragmentById(R.id.add_journal_fragment_container) == null
        ) supportFragmentManager.beginTransaction().replace(
            R.id.add_journal_fragment_container,
            EmotionFragment::class.java,
            null,
            "EmotionFragment"
        ).commit()
    }

    private fun setupFragmentResultListener() = supportFragmentManager.apply {

        setFragmentResultListener(
            "date_picker_request_key",
            this@AddJournalActivity
        ) { _, result ->
            val epochDay = result.getLong("date_epoch_day")
            val isForced = result.getBoolean("is_forced")
            val date = LocalDate.ofEpochDay(epochDay)
            viewModel.setDate(date)
            // A forced picker sits over the root layout, so it is removed by container id, not by
            // tag. The early return skips the refocus.
            if (isForced) {
                findFragmentById(R.id.add_journal_root_layout)?.let { dialog ->
                    beginTransaction().remove(dialog).commit()
                }
                return@setFragmentResultListener
            }
            removeFragment(JournalDatePickerFragment::class.java)
            binding.addJournalEditText.requestFocus()
        }

        setFragmentResultListener("EMOTION_REQUEST_KEY", this@AddJournalActivity) { _, bundle ->
            val selectedEmotion = bundle.get("SELECTED_EMOTION_KEY") as Emotion
            viewModel.setEmotion(selectedEmotion)
            removeFragment(EmotionFragment::class.java)
            binding.addJournalEditText.requestFocus()
        }

        // The ratio changes only when the bundle holds one. A missing image list clears the
        // selection.
        setFragmentResultListener("image_picker_request_key", this@AddJournalActivity) { _, bundle ->
            bundle.getString("image_ratio_key")?.let { imageRatio ->
                viewModel.setImageRatio(imageRatio)
            }
            @Suppress("DEPRECATION")
            val images: List<Image> = bundle.getParcelableArrayList<Image>("images_key") ?: listOf()
            viewModel.setImages(images)
            removeFragment(ImagePickerFragment::class.java)
        }

        // Called when the permission dialog closes. The permission is checked again: if it is now
        // held, the picker opens; if not, the editor gets focus back after 250 ms.
        setFragmentResultListener("image_permission", this@AddJournalActivity) { _, _ ->
            when {
                ContextCompat.checkSelfPermission(this@AddJournalActivity, permission) ==
                        PERMISSION_GRANTED ->
                    showImagePickerFragment(
                        selectedImages = viewModel.images.value,
                        imageRatio = viewModel.imageRatio.value,
                        focusedImage = null
                    )
                else -> binding.addJournalEditText.run {
                    postDelayed({ requestFocus() }, 250)
                }
            }
        }
    }

    private fun setupObservers() {
        // Applies the app-wide text size in dip units to the editor.
        appViewModel.textSize.observe(this@AddJournalActivity) { textSize ->
            binding.addJournalEditText.setTextSize(COMPLEX_UNIT_DIP, textSize)
        }

        // A successful result refreshes the widget before leaving the screen. An error hides
        // the loading overlay.
        viewModel.addJournalResult.observe(this) { result ->
            when (result.successOrNull()) {
                // Any other result that is neither success nor error leaves the overlay as it is.
                null -> if (result is Result.Error) binding.addJournalLoadingView.visibility = View.GONE
                else -> lifecycleScope.launch {
                    updateAppWidget()
                    val activity = Intent(
                        this@AddJournalActivity, MainActivity::class.java
                    ).apply {
                        // CLEAR_TOP with SINGLE_TOP brings back an existing MainActivity and
                        // clears the activities above it, instead of stacking a new instance.
                        flags = FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP
                    }
                    startActivity(activity)
                    finish()
                }
            }
        }

        // When the loaded list of unavailable dates contains the current date, a forced date
        // picker opens as a dialog. The user must then choose another day.
        viewModel.unavailableDates.observe(this) { list ->
            when (list.successOrNull()) {
                null -> return@observe
                else -> when (list.successOrNull()?.contains(viewModel.date.value)) {
                    false -> return@observe
                    else -> showDialog(
                        fragmentClass = JournalDatePickerFragment::class.java,
                        args = bundleOf("is_forced" to true)
                    )
                }
            }
        }

        viewModel.date.observe(this) { date ->
            binding.run {
                // Both the date and the weekday are localized with the app locale, not the system
                // locale.
                addJournalDateTextView.text = date.getLocalizedDisplayName(applicationLocale)
                addJournalDayOfWeekTextView.text =
                    date.dayOfWeek.getLocalizedDisplayName(applicationLocale)
            }
        }

        viewModel.emotion.observe(this) { emotion ->
            binding.addJournalEmotionView.run {
                // Each emotion maps to a raw animation resource, which starts playing as soon as
                // it is set.
                setAnimation(emotion.rawResId)
                playAnimation()
            }
        }

        viewModel.images.observe(this) { images ->
            binding.run {
                // The pager shows only when there are images, and the index text hides when there
                // are none.
                addJournalImagesViewPager.isVisible = images.isNotEmpty()
                addJournalImagesIndexTextView.isGone = images.isEmpty()
                when {
                    images.isNotEmpty() -> {
                        // A new adapter is built for each list. Tapping an image opens the picker
                        // focused on that image, or asks for the permission first.
                        addJournalImagesViewPager.adapter = AddJournalImageAdapter(
                            images = images,
                            onClickAction = { focusedImage ->
                                addJournalEditText.clearFocus()
                                when {
                                    ContextCompat.checkSelfPermission(this@AddJournalActivity, permission) ==
                                            PERMISSION_GRANTED ->
                                        showImagePickerFragment(
                                            selectedImages = viewModel.images.value,
                                            imageRatio = viewModel.imageRatio.value,
                                            focusedImage = focusedImage
                                        )
                                    else -> requestPermission.launch(permission)
                                }
                            },
                        )

                        // Removes the previous callback before adding one that captures the new
                        // list size.
                        imagesPageChangeCallback?.let {
                            addJournalImagesViewPager.unregisterOnPageChangeCallback(it)
                        }
                        imagesPageChangeCallback =
                            object : ViewPager2.OnPageChangeCallback() {
                                override fun onPageSelected(position: Int) {
                                    super.onPageSelected(position)
                                    // Position is zero-based, so the first of three images shows
                                    // "1/3".
                                    addJournalImagesIndexTextView.text = "${position + 1}/${images.size}"
                                }
                            }
                        addJournalImagesViewPager.registerOnPageChangeCallback(
                            requireNotNull(imagesPageChangeCallback)
                        )
                    }
                }
            }
        }

        // A ratio string such as "4:3" sets the constraint dimension ratio of the pager inside the
        // contents layout.
        viewModel.imageRatio.observe(this) { imageRatio ->
            binding.addJournalContentsLayout.update {
                setDimensionRatio(R.id.add_journal_images_view_pager, imageRatio)
            }
        }
    }

    /**
     * Puts the current selection, ratio and the tapped image (null from the gallery button) into
     * the picker arguments.
     */
    internal fun showImagePickerFragment(
        selectedImages: List<Image>?, imageRatio: String?, focusedImage: Image?
    ) = showFragment(
        fragmentClass = ImagePickerFragment::class.java,
        args = bundleOf(
            "selected_images_key" to selectedImages,
            "image_ratio_key" to imageRatio,
            "focused_image_key" to focusedImage
        )
    )

    /**
     * The 250 ms delay gives the keyboard time to hide after clearFocus before the fragment
     * replaces the container. commitAllowingStateLoss lets the delayed commit go through even if
     * it lands after the state is saved. The tag is the class simple name, which removeFragment
     * uses to find it.
     */
    private fun showFragment(
        fragmentClass: Class<out Fragment>, args: Bundle? = null
    ) = lifecycle.coroutineScope.launch {
        delay(250)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.add_journal_fragment_container, fragmentClass, args, fragmentClass.simpleName)
            .commitAllowingStateLoss()
    }

    /**
     * Looks up the fragment by its simple-name tag and does nothing if it is not there.
     */
    private fun removeFragment(fragmentClass: Class<out Fragment>) {
        supportFragmentManager.findFragmentByTag(fragmentClass.simpleName)?.let { fragment ->
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    /**
     * Like showFragment, but it replaces whatever is in the root-layout container, so only one
     * overlay exists at a time.
     */
    private fun showDialog(
        fragmentClass: Class<out Fragment>, args: Bundle? = null
    ) = lifecycle.coroutineScope.launch {
        delay(250)
        supportFragmentManager.beginTransaction().run {
            replace(R.id.add_journal_root_layout, fragmentClass, args, fragmentClass.simpleName)
            commitAllowingStateLoss()
        }
    }

    /**
     * Any exception is recorded to Crashlytics and turned into null, and the save path then leaves
     * that image out.
     */
    internal fun saveGif(uri: Uri): Uri? = try {
        val outputFile = File(imageDirectory, "haema_journal_${System.currentTimeMillis()}.gif")
        saveGifIntoFileFromUri(context = this@AddJournalActivity, uri = uri, file = outputFile)
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        null
    }

    /**
     * Back is handled in priority order: the emotion prompt while no emotion is set, then an
     * overlay in the root layout, then a fragment in the picker container. Only when none of these
     * is present does the exit confirmation dialog appear.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        when {

            // With no emotion chosen, the emotion fragment decides. If it does not consume the
            // back press, the activity finishes, because an entry can't be saved without an
            // emotion.
            viewModel.emotion.value == null ->
                (supportFragmentManager
                    .findFragmentByTag("EmotionFragment")
                        as OnBackPressedCallback)
                    .let { fragment ->
                        when (fragment.onBackPressed()) {
                            true -> return
                            else -> finish()
                        }
                    }

            // Overlays are checked before the picker container because they sit on top of it.
            supportFragmentManager.findFragmentById(R.id.add_journal_root_layout) != null ->
                supportFragmentManager
                    .findFragmentById(R.id.add_journal_root_layout)?.let { fragment ->
                        when {
                            // The fragment's own handler may consume the press. Otherwise the
                            // fragment is removed, and the editor gets focus back once the removal
                            // is committed.
                            fragment is OnBackPressedCallback && fragment.onBackPressed() ->
                                return
                            else -> supportFragmentManager.beginTransaction().remove(fragment)
                                .runOnCommit { binding.addJournalEditText.requestFocus() }
                                .commit()
                        }
                    }

            // Same handling as for overlays, applied to a picker in the fragment container.
            supportFragmentManager.findFragmentById(R.id.add_journal_fragment_container) != null ->
                supportFragmentManager
                    .findFragmentById(R.id.add_journal_fragment_container)?.let { fragment ->
                        when {
                            fragment is OnBackPressedCallback && fragment.onBackPressed() ->
                                return
                            else -> supportFragmentManager.beginTransaction().remove(fragment)
                                .runOnCommit { binding.addJournalEditText.requestFocus() }
                                .commit()
                        }
                    }

            else -> showDialog(AddJournalExitDialogFragment::class.java)
        }
    }
}
