/*
 * Backs up the app's journals, movies and books to the signed-in user's Google Drive app-data
 * folder as one zip archive, and restores them from it. A Google sign-in fills the lateinit drive
 * client, which each upload, download and last-modified lookup then uses, so backup and restore
 * both depend on a completed sign-in. The buttons only open confirm dialogs; the work itself
 * happens in the public performBackUp and performRestore, while a backup observer and the view
 * model's performRestore flow are collected only while the view is started. Restore unpacks the
 * archive, merges each data file with the current local data through the view model, and moves the
 * remaining files into the image directory. The archive and unpacked files are cleaned up once the
 * view model reports a non-loading restore result.
 */
package com.cyritec.haema.ui.settings.backup

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.cyritec.haema.R
import com.cyritec.haema.databinding.FragmentBackupRestoreBinding
import com.cyritec.haema.ui.settings.backup.extension.dateTimeFormatter
import com.cyritec.haema.ui.settings.backup.extension.downloadFile
import com.cyritec.haema.ui.settings.backup.extension.getLastModifiedTime
import com.cyritec.haema.ui.settings.backup.extension.uploadFile
import com.cyritec.haema.ui.settings.backup.extension.readBooks
import com.cyritec.haema.ui.settings.backup.extension.readJournals
import com.cyritec.haema.ui.settings.backup.extension.readMovies
import com.cyritec.haema.ui.settings.backup.extension.unzip
import com.cyritec.haema.ui.settings.backup.extension.zip
import com.cyritec.haema.ui.settings.backup.models.LocalData
import com.cyritec.haema.ui.settings.backup.models.RemoteData
import com.cyritec.haema.ui.settings.backup.models.toLocalData
import com.cyritec.haema.util.extension.toast
import com.cyritec.haema.util.extension.viewBinding
import com.cyritec.haema.util.extensions.backUpDirectory
import com.cyritec.haema.util.extensions.imageDirectory
import com.cyritec.haema.util.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.util.Collections
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class BackupRestoreFragment : Fragment(R.layout.fragment_backup_restore) {

    private val binding by viewBinding(FragmentBackupRestoreBinding::bind)
    internal val viewModel by viewModel<BackupViewModel>()
    /**
     * Assigned only in onSignInSuccess; backup and restore use it without a check, so a sign-in
     * must have completed first.
     */
    private lateinit var drive: Drive

    /**
     * Registered as a property because the Activity Result API needs registration before the
     * fragment reaches STARTED. A result without a data intent is ignored and leaves the UI
     * unchanged; otherwise the sign-in task reports to the success or failure handler.
     */
    private val startActivityForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        it.data?.let { data ->
            GoogleSignIn.getSignedInAccountFromIntent(data).apply {
                addOnSuccessListener(::onSignInSuccess)
                addOnFailureListener(::onSignInFailure)
            }
        }
    }

    private fun googleSignIn() {
        // Requests the email, which is shown after sign-in, and the Drive app-data scope, the same
        // scope the Drive credential below is limited to.
        val googleSignInOption = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestScopes(Scope(DriveScopes.DRIVE_APPDATA))
            .build()

        val signInClient = GoogleSignIn.getClient(requireContext(), googleSignInOption)
        // Clearing the cached sign-in before launching the intent lets the user choose an account
        // again, which the change-account button relies on.
        signInClient.signOut()
        startActivityForResult.launch(signInClient.signInIntent)
    }

    private fun onSignInSuccess(account: GoogleSignInAccount) {
        // Runs in the view's scope because it updates binding. onViewCreated also calls it with a
        // remembered account, so fresh and remembered sign-ins reach the same UI state.
        viewLifecycleOwner.lifecycleScope.launch {
            drive = buildGoogleDrive(account)
            toast(getString(R.string.signInMessage, account.email))

            val lastModifiedTime = drive.getLastModifiedTime()

            listOf(
                binding.emailUpdatedTimeLayout,
                binding.changeAccountButton,
                binding.backupButton,
                binding.restoreButton
            ).forEach {
                it.visibility = View.VISIBLE
            }

            binding.signInWithGoogleButton.visibility = View.GONE

            binding.emailTextView.text = account.email

            listOf(binding.backupTime, binding.backupTimeTextView).forEach {
                // A null last-modified time hides both the backup-time label and its value;
                // otherwise both are shown and the value is filled in below.
                if (lastModifiedTime == null) {
                    it.visibility = View.GONE
                } else {
                    it.visibility = View.VISIBLE
                }
            }

            lastModifiedTime?.let {
                binding.backupTimeTextView.text = dateTimeFormatter.format(it)
            }
        }
    }

    /**
     * Requests are authorised by an OAuth2 credential limited to the app-data scope and bound to
     * the signed-in account. The root URL comes from the Koin property drive_url and falls back to
     * the Drive library's default, so the endpoint can be changed without touching this code.
     */
    private fun buildGoogleDrive(account: GoogleSignInAccount): Drive {
        return Drive.Builder(
            AndroidHttp.newCompatibleTransport(),
            GsonFactory()
        ) { httpRequestInitializer ->
            GoogleAccountCredential.usingOAuth2(
                requireContext(),
                Collections.singleton(DriveScopes.DRIVE_APPDATA)
            )
                .setSelectedAccount(account.account)
                .initialize(httpRequestInitializer)
        }.setApplicationName(requireContext().getString(R.string.appName))
            .setRootUrl(getKoin().getProperty("drive_url", Drive.DEFAULT_ROOT_URL)).build()
    }

    /**
     * Returns the screen to its signed-out state. A cancelled sign-in stays silent; any other
     * failure is shown to the user and recorded in Crashlytics.
     */
    private fun onSignInFailure(exception: Exception) {
        viewLifecycleOwner.lifecycleScope.launch {
            listOf(
                binding.emailUpdatedTimeLayout,
                binding.changeAccountButton,
                binding.backupButton,
                binding.restoreButton
            ).forEach { it.visibility = View.GONE }
            binding.signInWithGoogleButton.visibility = View.VISIBLE

            // 12501: the user cancelled the sign-in
            if (!(exception is ApiException && exception.statusCode == 12_501)) {
                toast(getString(R.string.signInFailed))
                Firebase.crashlytics.recordException(exception)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A previously signed-in account skips the sign-in flow and sets drive right away; with
        // none, the layout stays as inflated and the sign-in button is the way in.
        GoogleSignIn.getLastSignedInAccount(requireContext())?.let(::onSignInSuccess)

        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        // An empty listener makes the root clickable, so taps on it are consumed instead of
        // passing through to views behind this fragment.
        binding.rootLayout.setOnClickListener { }

        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }

        // While the loading overlay is visible it swallows taps the same way, so the buttons
        // beneath cannot start a second operation.
        binding.loadingLayout.setOnClickListener { }

        binding.backupButton.setOnClickListener {
            // Backup is refused only when the flag is exactly true; null or false both open the
            // confirm dialog, which is placed over root_layout through the child fragment manager.
            if (viewModel.isLocalDataEmpty.value == true) {
                toast(getString(R.string.noDataToBackUp))
            } else {
                childFragmentManager.commit {
                    replace(
                        R.id.root_layout,
                        ConfirmBackupDialogFragment::class.java,
                        null
                    )
                }
            }
        }

        // Restore has no local-data check; whether Drive holds anything to restore is found out
        // only in performRestore.
        binding.restoreButton.setOnClickListener {
            childFragmentManager.commit {
                replace(
                    R.id.root_layout,
                    ConfirmRestoreDialogFragment::class.java, null
                )
            }
        }

        binding.signInWithGoogleButton.setOnClickListener { googleSignIn() }

        // Hides the signed-in controls before the new sign-in, so a cancelled sign-in already
        // leaves the same signed-out state that onSignInFailure sets.
        binding.changeAccountButton.setOnClickListener {
            listOf(
                binding.emailUpdatedTimeLayout,
                binding.changeAccountButton,
                binding.backupButton,
                binding.restoreButton
            ).forEach { it.visibility = View.GONE }

            binding.signInWithGoogleButton.visibility = View.VISIBLE

            googleSignIn()
        }
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns. The
            // backup observer is launched as a child because collect on performRestore suspends
            // for as long as this block runs, so anything placed after it would never start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { PerformBackUpObserver(this@BackupRestoreFragment).observe() }
                viewModel.performRestore.collect(RestoreCollector(this@BackupRestoreFragment))
            }
        }

        // Loading shows the overlay. Success fades the finished icon from opaque to invisible over
        // two seconds. Error shows a toast. Any result other than loading, success or error,
        // triggers cleanup of the backup files.
        viewModel.restoreResult.observe(viewLifecycleOwner) { result ->
            if (result == Result.Loading) {
                binding.loadingLayout.visibility = View.VISIBLE
            } else if (result is Result.Success) {
                binding.loadingLayout.visibility = View.GONE
                binding.finishedIconImageView
                    .animate()
                    .withStartAction {
                        binding.finishedIconImageView.visibility = View.VISIBLE
                        binding.finishedIconImageView.alpha = 1f
                    }
                    .alpha(0f)
                    .setDuration(2000)
                    .withEndAction {
                        binding.finishedIconImageView.visibility = View.GONE
                    }.start()
            } else if (result is Result.Error) {
                binding.loadingLayout.visibility = View.GONE
                toast(getString(R.string.restoreErrorMessage))
            }

            if (result != Result.Loading) {
                // Launched in the fragment's own scope, which also serves as the receiver that
                // onRestoreFinished needs.
                lifecycleScope.launch { onRestoreFinished() }
            }
        }
    }

    fun performBackUp() {
        viewLifecycleOwner.lifecycleScope.launch {
            binding.loadingLayout.visibility = View.VISIBLE

            // One snapshot of the local data feeds both jobs, so changes made while the backup
            // runs are not included.
            val localData = viewModel.localData.value
            // The data file is built on the IO dispatcher while image files are gathered on
            // Default, and both run at once. awaitAll returns their two lists in order and flatten
            // joins them; for example, one JSON file plus two images gives a three-file list for
            // the archive.
            val buildJsonFileJob = async(Dispatchers.IO) { buildJsonFile(localData) }
            val collectImageFilesJob = async(Dispatchers.Default) { collectImageFiles(localData) }

            val files = awaitAll(buildJsonFileJob, collectImageFilesJob).flatten()

            val backUpDirectory = requireContext().backUpDirectory

            // The archive always has the same name in the backup directory, so each backup reuses
            // that path and restore downloads into it too.
            val zipFile = File(backUpDirectory, "haema_backup.zip").apply {
                if (!exists()) {
                    createNewFile()
                }
            }

            // Each failing step records the exception, hides the overlay, shows its own message
            // and yields null, which the elvis turns into an early return; so the upload never
            // runs after a failed zip.
            val zippedFile = try {
                zip(files, zipFile)
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
                binding.loadingLayout.visibility = View.GONE
                toast(requireContext().getString(R.string.zipErrorMessage))
                null
            } ?: return@launch

            val driveFile = try {
                drive.uploadFile(zippedFile)
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
                binding.loadingLayout.visibility = View.GONE
                toast(requireContext().getString(R.string.backUpErrorMessage))
                null
            } ?: return@launch

            // Drive gives the modified time in epoch milliseconds, and it is converted to local
            // time in the device's zone. For example, with the device at UTC+2, an instant at
            // midnight UTC is shown as 02:00.
            val lastBackUpTime = ZonedDateTime
                .ofInstant(
                    Instant.ofEpochMilli(driveFile.modifiedTime.value),
                    ZoneId.systemDefault()
                )
                .toLocalDateTime()

            binding.loadingLayout.visibility = View.GONE
            // Shows the backup-time row even if it was hidden because no earlier backup existed.
            binding.backupTime.visibility = View.VISIBLE
            binding.backupTimeTextView.visibility = View.VISIBLE
            binding.backupTimeTextView.text = dateTimeFormatter.format(lastBackUpTime)

            binding.finishedIconImageView
                .animate()
                .withStartAction {
                    binding.finishedIconImageView.visibility = View.VISIBLE
                    binding.finishedIconImageView.alpha = 1f
                }
                .alpha(0f)
                .setDuration(2000)
                .withEndAction {
                    binding.finishedIconImageView.visibility = View.GONE
                }.start()
        }
    }

    fun performRestore() {
        viewLifecycleOwner.lifecycleScope.launch {
            binding.loadingLayout.visibility = View.VISIBLE

            val backUpDirectory = requireContext().backUpDirectory

            val zipFile = File(backUpDirectory, "haema_backup.zip").apply {
                if (!exists()) {
                    createNewFile()
                }
            }

            // A null from downloadFile hides the overlay and shows the no-data message here, then
            // the elvis below ends the restore. An exception shows the general restore error
            // instead.
            val driveZipFile = try {
                drive.downloadFile(zipFile).also {
                    if (it == null) {
                        binding.loadingLayout.visibility = View.GONE
                        toast(requireContext().getString(R.string.noDataToRestore))
                    }
                }
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
                binding.loadingLayout.visibility = View.GONE
                toast(requireContext().getString(R.string.restoreErrorMessage))
                null
            } ?: return@launch

            val unzippedFiles = try {
                unzip(driveZipFile, backUpDirectory)
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
                binding.loadingLayout.visibility = View.GONE
                toast(requireContext().getString(R.string.unzipErrorMessage))
                null
            } ?: return@launch

            // Each unpacked file is dispatched on its extension through the DB and JSON constants;
            // any other extension is treated as an image.
            unzippedFiles.forEach { file ->
                when (file.extension) {
                    DB -> {
                        // The database is opened read-only, and use closes it once journals,
                        // movies and books have been read.
                        val db = SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)

                        val localData = db.use { LocalData(it.readJournals(), it.readMovies(), it.readBooks()) }

                        // Backup movies and books come first, so distinctBy keeps the backup copy
                        // when a local item has the same title and date. For example, backup [A on
                        // d1] plus local [A on d1, B on d2] gives [A from backup, B]. Journals
                        // from the backup are passed on without merging.
                        viewModel.restore(
                            localData.copy(
                                movies = (localData.movies + viewModel.localData.value.movies)
                                    .distinctBy { it.title + it.date },
                                books = (localData.books + viewModel.localData.value.books)
                                    .distinctBy { it.title + it.date }
                            )
                        )
                    }
                    JSON -> {
                        // The JSON path builds the same LocalData through toLocalData and merges
                        // movies and books exactly as the database path does.
                        val jsonObj = Gson().fromJson(file.readText(), RemoteData::class.java)

                        val localData = toLocalData(jsonObj)

                        viewModel.restore(
                            localData.copy(
                                movies = (localData.movies + viewModel.localData.value.movies)
                                    .distinctBy { it.title + it.date },
                                books = (localData.books + viewModel.localData.value.books)
                                    .distinctBy { it.title + it.date }
                            )
                        )
                    }
                    else -> {
                        // Remaining files go into the image directory under their own names. The
                        // target is created if it is missing, and the unpacked file is then
                        // renamed onto it.
                        val imagesDir = requireContext().imageDirectory
                        val targetFile = File(imagesDir, file.name)

                        if (!targetFile.exists()) {
                            targetFile.createNewFile()
                        }

                        file.renameTo(targetFile)
                    }
                }
            }
        }
    }

    /**
     * Writes the backup data file from the snapshot taken in performBackUp, which runs this on the
     * IO dispatcher.
     */
    private suspend fun buildJsonFile(localData: LocalData): List<File> =
        JsonFileWriter(localData, this).write()

    /**
     * coroutineScope hands the collector a scope it can launch work in, and it returns only after
     * all that work has finished.
     */
    private suspend fun collectImageFiles(localData: LocalData): List<File> =
        coroutineScope { ImageFilesCollector(localData, this@BackupRestoreFragment)(this) }

    /**
     * Removes the archive and the files unpacked from it; the images were moved into images/.
     */
    private fun CoroutineScope.onRestoreFinished() = deleteBackupFiles(this)

    companion object {
        // File extensions, without the dot, that select the database and JSON restore paths.
        private const val DB = "db"
        private const val JSON = "json"
    }
}
