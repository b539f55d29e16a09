/*
 * Edits a stored journal. It loads the journal by id through EditJournalViewModel and fills the
 * date, weekday, text, emotion animation and image pager from that view model's LiveData. It hosts
 * the emotion picker, the image picker, the permission dialog and the exit dialog as fragments in
 * two containers. Their results come back through fragment result listeners, which update the view
 * model and then remove the fragment. On Complete, newly picked photos are copied on the IO
 * dispatcher, the journal is copied with the edited fields and saved. Success refreshes the widget
 * and finishes; an error hides the loading overlay.
 */
package com.cyritec.haema.ui.journal.edit

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.content.pm.PackageManager.PERMISSION_GRANTED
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
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.cyritec.haema.R
import com.cyritec.haema.app.HaemaAppViewModel
import com.cyritec.haema.databinding.ActivityEditJournalBinding
import com.cyritec.haema.model.journal.Emotion
import com.cyritec.haema.model.journal.Image
import com.cyritec.haema.ui.common.imagepicker.ImagePickerFragment
import com.cyritec.haema.ui.common.requestpermission.RequestPermissionDialogFragment
import com.cyritec.haema.ui.journal.add.AddJournalExitDialogFragment
import com.cyritec.haema.ui.journal.add.AddJournalImageAdapter
import com.cyritec.haema.ui.journal.emotion.EmotionFragment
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
import com.cyritec.haema.util.extensions.saveImageFileFromUri
import com.cyritec.haema.util.result.Result
import com.cyritec.haema.util.result.successOrNull
import java.io.File
import java.util.Locale.ENGLISH
import java.util.Locale.KOREAN
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.fragment.android.setupKoinFragmentFactory
import org.koin.androidx.scope.lifecycleScope as koinScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * The journal editor of AddJournalActivity, filled with the journal of the "journal_id" extra.
 * The date stays as it is; emotion, text and photos can be changed.
 */
class EditJournalActivity : AppCompatActivity() {

    /**
     * NONE is enough because the binding is only read on the main thread.
     */
    private val binding: ActivityEditJournalBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEditJournalBinding.inflate(layoutInflater)
    }
    private val appViewModel: HaemaAppViewModel by inject()
    /**
     * The view model comes from the activity's Koin scope. That same scope is also used for the
     * fragment factory.
     */
    internal val viewModel: EditJournalViewModel by koinScope.viewModel<EditJournalViewModel>(this)

    /**
     * On Android 13 and newer, photo access needs READ_MEDIA_IMAGES instead of
     * READ_EXTERNAL_STORAGE.
     */
    private val permission = if (SDK_INT >= TIRAMISU) READ_MEDIA_IMAGES else READ_EXTERNAL_STORAGE
    /**
     * Registered while the activity is being constructed, as registerForActivityResult requires. A
     * denial where no rationale should be shown opens the permission dialog. A denial with a
     * rationale does nothing.
     */
    private val requestPermission =
        registerForActivityResult(RequestPermission()) { isGranted: Boolean ->
            when {
                isGranted -> showImagePickerFragment(focusedImage = null)
                ActivityCompat.shouldShowRequestPermissionRationale(this, permission).not() ->
                    showFragment(RequestPermissionDialogFragment::class.java, R.id.edit_journal_root_layout)
            }
        }
    /**
     * In Korean the day-period marker comes before the hour. Every other locale gets English text
     * with the marker after the minutes.
     */
    private val timeFormatter by lazy {
        val pattern = when (applicationLocale.language) {
            KOREAN.language -> "a h:mm" to KOREAN
            else -> "h:mm a" to ENGLISH
        }
        DateTimeFormatter.ofPattern(pattern.first, pattern.second)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate so that fragments restored after recreation are also
        // built by the Koin factory.
        setupKoinFragmentFactory(scope = koinScope)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A missing extra gives Long.MIN_VALUE, and that id is still passed on to the load.
        viewModel.loadJournal(intent.getLongExtra("journal_id", Long.MIN_VALUE))

        setupViews()
        // A non-null saved state means the activity was recreated.
        setupObservers(restoresText = savedInstanceState != null)
        setupFragmentResultListener()
    }

    private fun setupViews() = binding.run {
        // The current emotion is passed so the picker can show it as already chosen.
        editJournalEmotionView.setOnClickListener {
            editJournalEditText.clearFocus()
            showFragment(
                EmotionFragment::class.java,
                R.id.edit_journal_fragment_container,
                bundleOf(EmotionFragment.PREVIOUSLY_SELECTED_EMOTION to viewModel.emotion.value)
            )
        }

        // The keyboard follows focus. So each clearFocus elsewhere also hides the keyboard and the
        // cursor.
        editJournalEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) editJournalEditText.showKeyboard() else editJournalEditText.hideKeyboard()
            editJournalEditText.isCursorVisible = hasFocus
        }

        editJournalGallery.setOnClickListener {
            editJournalEditText.clearFocus()
            openImagePicker(focusedImage = null)
        }

        // replace(start, start, …) inserts the time at the selection start and never overwrites
        // selected text.
        editJournalTimestamp.setOnClickListener {
            val start = editJournalEditText.selectionStart
            editJournalEditText.text?.replace(start, start, timeFormatter.format(LocalDateTime.now()))
        }

        // Photos kept from the journal are already in the images folder; new ones are copied there.
        editJournalComplete.setOnClickListener { lifecycleScope.launch {
            // Tapping before the journal has loaded does nothing.
            val journal = viewModel.journal.value ?: return@launch
            editJournalEditText.clearFocus()
            // The overlay stays visible until the result observer hides it on error or the
            // activity finishes.
            editJournalLoadingView.visibility = View.VISIBLE
            val images = viewModel.images.value.orEmpty().mapNotNull { image ->
                if (image.uri.authority == "$packageName.fileprovider") return@mapNotNull image
                // An unknown MIME type gives a null extension, which falls through to the JPEG
                // copy.
                val extension = MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(contentResolver.getType(image.uri))
                val uri = withContext(Dispatchers.IO) {
                    if (extension == "gif") {
                        // The file name is unique per millisecond.
                        val file = File(imageDirectory, "haema_journal_${System.currentTimeMillis()}.gif")
                        // A failed copy yields null, and mapNotNull then drops that photo from the
                        // saved journal.
                        runCatching { saveGifIntoFileFromUri(this@EditJournalActivity, image.uri, file) }.getOrNull()
                    } else {
                        saveImageFileFromUri(image.uri, "haema_journal_${System.currentTimeMillis()}.jpg")
                    }
                }
                uri?.let { Image(uri = it, savedState = image.savedState) }
            }
            // The emotion and ratio fall back to the stored values while the view model still has
            // none.
            viewModel.editJournal(journal.copy(
                emotion = viewModel.emotion.value ?: journal.emotion,
                images = images,
                imageRatio = viewModel.imageRatio.value ?: journal.imageRatio,
                content = editJournalEditText.text.toString(),
            ))
        }}
        // The empty listener makes the loading overlay swallow taps meant for the views beneath
        // it.
        editJournalLoadingView.setOnClickListener { }
    }

    /**
     * The activity is the lifecycle owner, so results are delivered only while it is at least
     * started.
     */
    private fun setupFragmentResultListener() = supportFragmentManager.run {
        setFragmentResultListener(EmotionFragment.REQUEST_KEY, this@EditJournalActivity) { _, bundle ->
            viewModel.setEmotion(bundle.get(EmotionFragment.SELECTED_EMOTION_KEY) as Emotion)
            removeFragment(R.id.edit_journal_fragment_container)
        }

        // These string keys must match the ones ImagePickerFragment uses.
        setFragmentResultListener("image_picker_request_key", this@EditJournalActivity) { _, bundle ->
            bundle.getString("image_ratio_key")?.let(viewModel::setImageRatio)
            @Suppress("DEPRECATION")
            viewModel.setImages(bundle.getParcelableArrayList<Image>("images_key") ?: listOf())
            removeFragment(R.id.edit_journal_fragment_container)
        }

        // Fired when the permission dialog closes. The picker opens only if access has been
        // granted by then.
        setFragmentResultListener("image_permission", this@EditJournalActivity) { _, _ ->
            if (ContextCompat.checkSelfPermission(this@EditJournalActivity, permission) == PERMISSION_GRANTED) {
                showImagePickerFragment(focusedImage = null)
            }
        }
    }

    private fun setupObservers(restoresText: Boolean) {
        // The size is applied in dp units.
        appViewModel.textSize.observe(this) { textSize ->
            binding.editJournalEditText.setTextSize(COMPLEX_UNIT_DIP, textSize)
        }

        viewModel.journal.observe(this) { journal ->
            binding.editJournalDateTextView.text = journal.date.getLocalizedDisplayName(applicationLocale)
            binding.editJournalDayOfWeekTextView.text =
                journal.date.dayOfWeek.getLocalizedDisplayName(applicationLocale)
            // A re-created screen keeps the text as typed (the EditText restores it).
            if (!restoresText) binding.editJournalEditText.setText(journal.content)
        }

        // Each new emotion swaps the animation resource and replays it.
        viewModel.emotion.observe(this) { emotion ->
            binding.editJournalEmotionView.run {
                setAnimation(emotion.rawResId)
                playAnimation()
            }
        }

        viewModel.images.observe(this) { images ->
            binding.run {
                editJournalImageViewPager.isVisible = images.isNotEmpty()
                editJournalImagesIndexTextView.isGone = images.isEmpty()
                // A new adapter resets the pager to its first page, which is why the index text
                // restarts at 1.
                editJournalImageViewPager.adapter = AddJournalImageAdapter(images) { focusedImage ->
                    editJournalEditText.clearFocus()
                    openImagePicker(focusedImage)
                }
                editJournalImagesIndexTextView.text = "1/${images.size}"
            }
        }

        // Registered once. The total is read from the current images at each page change; with 3
        // photos, the second page shows "2/3".
        binding.editJournalImageViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.editJournalImagesIndexTextView.text = "${position + 1}/${viewModel.images.value?.size}"
            }
        })

        // The ratio string becomes the pager's dimension-ratio constraint inside the contents
        // layout.
        viewModel.imageRatio.observe(this) { imageRatio ->
            binding.editJournalContentsLayout.update {
                setDimensionRatio(R.id.edit_journal_image_view_pager, imageRatio)
            }
        }

        viewModel.editJournalResult.observe(this) { result ->
            if (result.successOrNull() != null) {
                updateAppWidget()
                finish()
            } else if (result is Result.Error) {
                binding.editJournalLoadingView.visibility = View.GONE
            }
        }
    }

    private fun openImagePicker(focusedImage: Image?) {
        if (ContextCompat.checkSelfPermission(this, permission) == PERMISSION_GRANTED) {
            showImagePickerFragment(focusedImage)
        } else {
            requestPermission.launch(permission)
        }
    }

    /**
     * The selected list is passed as an ArrayList, or null before any images are known.
     */
    private fun showImagePickerFragment(focusedImage: Image?) = showFragment(
        ImagePickerFragment::class.java,
        R.id.edit_journal_fragment_container,
        bundleOf(
            "image_ratio_key" to viewModel.imageRatio.value,
            "focused_image_key" to focusedImage
        ).apply { putParcelableArrayList("selected_images_key", viewModel.images.value?.let(::ArrayList)) }
    )

    /**
     * Replacing with the class's simple name as tag. commitAllowingStateLoss lets this run from
     * callbacks that may arrive after the state is saved.
     */
    private fun showFragment(fragmentClass: Class<out Fragment>, containerId: Int, args: Bundle? = null) {
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragmentClass, args, fragmentClass.simpleName)
            .commitAllowingStateLoss()
    }

    /**
     * Once the removal commits, focus returns to the text, and the focus listener reopens the
     * keyboard.
     */
    private fun removeFragment(containerId: Int) {
        supportFragmentManager.findFragmentById(containerId)?.let { fragment ->
            supportFragmentManager.beginTransaction().remove(fragment)
                .runOnCommit { binding.editJournalEditText.requestFocus() }
                .commit()
        }
    }

    /**
     * A dialog in the root layout goes first, then a fragment in the inner container (either may
     * consume the press); with neither, leaving asks first.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.edit_journal_root_layout)
            ?: supportFragmentManager.findFragmentById(R.id.edit_journal_fragment_container)
        when {
            // The exit dialog goes into the root layout, so the next back press finds it first.
            fragment == null ->
                showFragment(AddJournalExitDialogFragment::class.java, R.id.edit_journal_root_layout)
            // The fragment stays when its own callback consumes the press.
            fragment is OnBackPressedCallback && fragment.onBackPressed() -> return
            else -> removeFragment(fragment.id)
        }
    }
}
