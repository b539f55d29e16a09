/*
 * Backs up and restores the app's local data through the app-data space of the user's Google
 * Drive. onViewCreated starts Google sign-in, and the result comes back through the
 * activity-result launcher. On success a Drive client is stored in `drive`, the two buttons are
 * wired, and the newest backup time is read off the main thread. The buttons only open child
 * dialogs; the "backup" and "restore" fragment results do the work: zip the databases and
 * top-level files and upload them, or download the newest zip and unpack it over the database and
 * files directory. Errors are recorded to Crashlytics and shown as toasts posted from the
 * lifecycle scope, because most of this runs on Dispatchers.IO.
 */
package com.cyritec.haema.ui.backup

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.lifecycle.coroutineScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.client.http.FileContent
import com.google.api.client.http.HttpRequestInitializer
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyritec.haema.R
import com.cyritec.haema.data.database.AppDatabase
import com.cyritec.haema.databinding.FragmentBackupBinding
import com.cyritec.haema.util.extensions.getContext
import com.cyritec.haema.util.extensions.getLocalLocale
import com.cyritec.haema.util.extensions.toast
import com.cyritec.haema.util.extensions.viewBinding
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Collections
import java.util.Locale
import java.util.TimeZone
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/*
Sign in with required scopes->
get the signed in account->
create a driveService(that uses AndroidHttp and GsonFactory)->
get the selected account from the driveService with setSelectedAccount->
list all the files in the app data->
find if there is a backup that already exists->
if there is a back up then update the files (in the case of an existing backup) ||
if there is no back up then create these files and set them as files in appDataFolder
 */
class BackupFragment : Fragment(R.layout.fragment_backup) {
    private val binding by viewBinding(FragmentBackupBinding::bind)

    /**
     * Its isDataEmpty value decides whether the backup button opens the backup dialog or only
     * shows a toast.
     */
    private val viewModel: BackupViewModel by lifecycleScope.viewModel(this)

    // Configure sign-in to request the user's ID, email address, and basic
    // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
    private val googleSignInClient by lazy {
        // initDrive passes the same scope string to the credential, so a change here belongs there
        // too.
        val googleSignInOptions =
            GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(Scope("https://www.googleapis.com/auth/drive.appdata"))
                .build()

        // The lazy value is first read in onViewCreated, when the fragment is attached, so
        // requireContext does not throw there.
        GoogleSignIn.getClient(requireContext(), googleSignInOptions)
    }

    /**
     * Registered as a property initializer because the launcher must exist before the fragment is
     * created. It serves both the sign-in intent and the consent intent carried by
     * UserRecoverableAuthIOException, and both results go through onActivityResult.
     */
    private val startActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onActivityResult)

    /**
     * Assigned only in onSignInSuccess; the fragment-result listeners check isInitialized before
     * using it.
     */
    private lateinit var drive: Drive

    private val dateTimeFormatter by lazy {
        // Read once, on first use. Only "ko" gets its own pattern and Korean symbols; every other
        // language, or a null context, falls back to the English pattern.
        val currentLocale = context?.getLocalLocale()?.language

        val (datePattern, dateSymbolsLocale) = when (currentLocale) {
            "ko" -> "yyyy. M. d. a h:mm" to Locale.KOREAN
            "en" -> "MMM d, yyyy, h:mm a" to Locale.ENGLISH
            else -> "MMM d, yyyy, h:mm a" to Locale.ENGLISH
        }

        DateTimeFormatter.ofPattern(datePattern, dateSymbolsLocale)
    }

    /**
     * A result with no data intent, such as a cancelled sign-in, calls neither handler, so the
     * backup and restore buttons get no click listener.
     */
    private fun onActivityResult(result: ActivityResult) {
        result.data?.let {
            GoogleSignIn.getSignedInAccountFromIntent(it)
                .addOnSuccessListener(::onSignInSuccess)
                .addOnFailureListener(::onSignInFailure)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sign-in is launched each time the view is created, including after recreation.
        startActivityForResult.launch(googleSignInClient.signInIntent)

        initViews()

        setupObserver()

        setupFragmentResultListener()
    }

    private fun initViews() {
        // consumes clicks so they don't reach the views underneath
        binding.backupRestoreRootLayout.setOnClickListener { }
        binding.backupBackButton.setOnClickListener { requireActivity().onBackPressed() }
        // While the loading overlay is visible, this empty listener stops clicks from reaching the
        // buttons beneath it.
        binding.backupLoadingLayout.setOnClickListener { }
    }

    private fun setupObserver() {
        // observed so that the value stays current for the backup button check
        viewModel.isDataEmpty().observe(viewLifecycleOwner) { }
    }

    /**
     * Builds a Drive client whose requests are each prepared by an OAuth2 credential bound to the
     * signed-in account. No network call happens here; the token is fetched when a request runs.
     */
    private fun initDrive(context: Context, signedInAccount: GoogleSignInAccount): Drive {
        val credential = GoogleAccountCredential.usingOAuth2(context, setOf("https://www.googleapis.com/auth/drive.appdata"))
            .setSelectedAccount(signedInAccount.account)

        return Drive
            .Builder(
                AndroidHttp.newCompatibleTransport(),
                GsonFactory(),
                HttpRequestInitializer { credential.initialize(it) }
            )
            .setApplicationName(context.getString(R.string.appName))
            .build()
    }

    /**
     * Blocking network call, so callers run it on Dispatchers.IO. It lists the app-data files with
     * only id and modifiedTime and keeps the largest modifiedTime in epoch milliseconds. For
     * example, files at 1000 and 5000 give 5000, which is turned into the device's default zone
     * and then a LocalDateTime. It returns null when there are no files or any call fails.
     */
    private fun getLastModifiedTime(drive: Drive): LocalDateTime? {
        var lastModifiedTime: LocalDateTime? = null

        try {
            val files = drive.files().list()
                .setSpaces("appDataFolder")
                .setFields("files(id,modifiedTime)")
                .execute()

            val googleDriveFileHolder = files.files

            val epochMilli = googleDriveFileHolder.maxOfOrNull {
                it.modifiedTime.value
            }

            if (epochMilli != null) {
                val instant = Instant.ofEpochMilli(epochMilli)

                val zoneId = ZoneId.of(TimeZone.getDefault().id)

                lastModifiedTime = ZonedDateTime.ofInstant(
                    instant, zoneId
                ).toLocalDateTime()
            }

        } catch (e: Exception) {
            if (e is UserRecoverableAuthIOException) {
                // The consent screen must be launched from the main thread, so it is posted to the
                // lifecycle scope. Its result returns to onActivityResult, which runs the sign-in
                // handlers again.
                lifecycle.coroutineScope.launch { startActivityForResult.launch(e.intent) }
            }
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        return lastModifiedTime
    }

    private fun onSignInSuccess(signedInAccount: GoogleSignInAccount) {
        // The sign-in task completes asynchronously, so the fragment may already be detached;
        // nothing is set up then.
        val context = context ?: return

        // drive is assigned here, and the result listeners check that it is initialised before
        // reading the lateinit.
        drive = initDrive(context, signedInAccount)

        toast(context.getString(R.string.signInMessage, signedInAccount.email))

        binding.backupBackupButton.setOnClickListener {
            // A value that has not been emitted yet is null, which is not true, so the dialog
            // opens.
            if (viewModel.isDataEmpty().value == true) {
                toast(context.getString(R.string.noDataToBackUp))
            } else {
                // Both dialogs replace whatever is in the root container. The "backup" and
                // "restore" results on childFragmentManager are handled in
                // setupFragmentResultListener.
                childFragmentManager.commit {
                    replace<BackupDialogFragment>(R.id.backup_restore_root_layout)
                }
            }
        }

        binding.backupRestoreButton.setOnClickListener {
            childFragmentManager.commit {
                replace<RestoreDialogFragment>(R.id.backup_restore_root_layout)
            }
        }

        // The overlay stays up while Drive is queried. The label changes only when a backup time
        // was found, so with no backup it keeps its layout text.
        lifecycle.coroutineScope.launch {
            binding.backupLoadingLayout.isVisible = true
            val lastModifiedTime = withContext(Dispatchers.IO) { getLastModifiedTime(drive) }
            binding.backupLoadingLayout.isVisible = false

            if (lastModifiedTime != null) {
                binding.backupLastBackupTime.text =
                    context.getString(R.string.lastBackupTime, lastModifiedTime.format(dateTimeFormatter))
            }
        }
    }

    /**
     * After a failed sign-in, both buttons only repeat the failure toast; `drive` stays
     * uninitialised, so the result listeners would return early.
     */
    private fun onSignInFailure(e: Exception) {
        binding.getContext()?.getString(R.string.signInFailed)?.let { toast(it) }

        binding.backupBackupButton.setOnClickListener {
            binding.getContext()?.getString(R.string.signInFailed)?.let { toast(it) }
        }

        binding.backupRestoreButton.setOnClickListener {
            binding.getContext()?.getString(R.string.signInFailed)?.let { toast(it) }
        }

        FirebaseCrashlytics.getInstance().recordException(e)
    }

    private fun setupFragmentResultListener() {
        childFragmentManager.setFragmentResultListener(
            "backup",
            viewLifecycleOwner
        ) { _, _ ->
            val context = context ?: return@setFragmentResultListener
            if (!::drive.isInitialized) return@setFragmentResultListener

            lifecycle.coroutineScope.launch {
                binding.backupLoadingLayout.isVisible = true
                withContext(Dispatchers.IO) {
                    // Only names ending in ".db" are kept, so a companion file such as "x.db-wal"
                    // is not backed up.
                    val databaseFiles = context.databaseList()
                        .filter { it.endsWith(".db") }
                        .map { context.getDatabasePath(it) }
                    // Only plain files directly in filesDir are included; subdirectories are
                    // skipped, and a null listing becomes an empty list.
                    val imageFiles = context.filesDir.listFiles()?.filter { it.isFile }.orEmpty()

                    // The zip is written to a fixed cache path, overwriting any earlier one.
                    // Upload runs only when zipping succeeded, and its returned Drive file is not
                    // used.
                    zip(databaseFiles + imageFiles, File(context.cacheDir, ZIP_FILE_NAME))?.let {
                        upload(drive, it)
                    }
                }
                binding.backupLoadingLayout.isVisible = false
            }
        }

        childFragmentManager.setFragmentResultListener(
            "restore",
            viewLifecycleOwner
        ) { _, _ ->
            val context = context ?: return@setFragmentResultListener
            if (!::drive.isInitialized) return@setFragmentResultListener

            lifecycle.coroutineScope.launch {
                binding.backupLoadingLayout.isVisible = true
                withContext(Dispatchers.IO) {
                    // Only the first local ".db" name is used, and every database entry in the
                    // backup is written to that one path.
                    val databaseName = context.databaseList().firstOrNull { it.endsWith(".db") }
                    val backupFile = download(drive, File(context.cacheDir, ZIP_FILE_NAME))

                    // If no local database exists or the download failed, nothing is unpacked and
                    // the current data is left as it is.
                    if (backupFile != null && databaseName != null) {
                        // The open connection is closed first, so the file is not replaced under
                        // it; the next query opens the restored file.
                        AppDatabase.getInstance(context).close()
                        unzip(backupFile, context.getDatabasePath(databaseName), context.filesDir)
                    }
                }
                binding.backupLoadingLayout.isVisible = false
            }
        }
    }

    /**
     * Lets download tell "no backup exists" apart from real failures: it gets its own toast and is
     * not recorded to Crashlytics.
     */
    private object BackUpFileNotFoundException: Exception()

    /**
     * Writes each file as one entry named by file.name only, dropping the directory. Two files
     * with the same name make putNextEntry throw on the duplicate, which ends in the catch block
     * and returns null.
     */
    private fun zip(filesToZip: List<File>, zipFile: File): File? {
        return try {
            FileOutputStream(zipFile).use { fileOutputStream ->
                ZipOutputStream(fileOutputStream).use { zipOutputStream ->
                    filesToZip.forEach { file ->
                        FileInputStream(file).use { fileInputStream ->
                            val zipEntry = ZipEntry(file.name)

                            zipOutputStream.putNextEntry(zipEntry)
                            zipOutputStream.write(fileInputStream.readBytes())  // will this be a problem? might need to chunk the data
                            zipOutputStream.closeEntry()
                        }
                    }
                }
            }

            zipFile
        } catch (e: Exception) {
            // Called from Dispatchers.IO, so the toast is posted to the lifecycle scope instead.
            lifecycle.coroutineScope.launch {
                context?.getString(R.string.zipErrorMessage)?.let { toast(it) }
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    private fun upload(drive: Drive, zipFile: File): com.google.api.services.drive.model.File? {
        try {
            val files = drive.files().list()
                .setSpaces("appDataFolder")
                .setFields("files(id,name,modifiedTime)")
                .execute()

            // Matches by exact name; only the first match is updated.
            val backupFile = files.files.find { it.name == ZIP_FILE_NAME }

            val metadata = com.google.api.services.drive.model.File().setName(ZIP_FILE_NAME)
            val fileContent = FileContent("application/zip", zipFile)

            // A new file gets appDataFolder as its parent so it lives in the hidden app space. An
            // update reuses the existing id and replaces its content, and the metadata only resets
            // the same name.
            val result = if (backupFile == null) {
                metadata.parents = Collections.singletonList("appDataFolder")
                drive.files().create(metadata, fileContent)
            } else {
                drive.files().update(backupFile.id, metadata, fileContent)
            }.setFields("id,name,modifiedTime").execute()

            return result
        } catch (googleJsonResponseException: GoogleJsonResponseException) {
            // Only status 403 gets the not-enough-space toast; any other HTTP error is recorded
            // without a toast.
            if (googleJsonResponseException.statusCode == 403) {
                lifecycle.coroutineScope.launch {
                    context?.getString(R.string.notEnoughSpaceMessage)?.let { toast(it) }
                }
            }

            FirebaseCrashlytics.getInstance().recordException(googleJsonResponseException)
        } catch (e: Exception) {
            lifecycle.coroutineScope.launch {
                context?.getString(R.string.backUpErrorMessage)?.let { toast(it) }
            }

            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // Reached only after one of the catch blocks, so null always means the upload failed.
        return null
    }

    private fun download(drive: Drive, zipFile: File): File? {
        return try {
            // The name query limits the list to backup zips. If several exist, maxByOrNull below
            // picks the one with the newest modifiedTime.
            val backupFiles = drive.files().list()
                .setSpaces("appDataFolder")
                .setQ("name = '$ZIP_FILE_NAME'")
                .setFields("files(id,name,modifiedTime)")
                .execute()

            val latestBackupFile = backupFiles.files.maxByOrNull {
                it.modifiedTime.value
            } ?: throw BackUpFileNotFoundException   // custom exception

            zipFile.outputStream().use {
                // Streams the file content into the cache file, replacing anything from an earlier
                // backup or download.
                drive.files().get(latestBackupFile.id).executeMediaAndDownloadTo(it)
            }

            zipFile
        } catch (e: BackUpFileNotFoundException) {
            lifecycle.coroutineScope.launch {
                context?.getString(R.string.noDataToRestore)?.let { toast(it) }
            }
            null
        } catch (e: Exception) {
            lifecycle.coroutineScope.launch {
                context?.getString(R.string.restoreErrorMessage)?.let { toast(it) }
            }

            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    /**
     * Entries whose names contain ".db" are written to databaseFile, so with several such entries
     * the last one wins. Other entries go into imageDirectory under their own names. For example,
     * "photo.png" lands in imageDirectory/photo.png, while "../x" resolves outside it and is
     * skipped. The caller ignores the Boolean result.
     */
    private fun unzip(backUpFile: File, databaseFile: File, imageDirectory: File): Boolean {
        return try {
            val zipFile = ZipFile(backUpFile)

            zipFile.use { zip ->
                zip.entries().iterator().forEach { zipEntry ->
                    zip.getInputStream(zipEntry).use { istream ->
                        if (zipEntry.name.contains(".db")) {
                            databaseFile.outputStream().use { ostream ->
                                istream.copyTo(ostream)
                            }
                        } else {
                            val newImageFile = File(imageDirectory, zipEntry.name)

                            // entries must stay inside the image directory
                            if (newImageFile.canonicalPath.startsWith(imageDirectory.canonicalPath + File.separator)) {
                                // Returns false for a file that already exists, which is ignored;
                                // the stream below overwrites it either way.
                                newImageFile.createNewFile()

                                newImageFile.outputStream().use { ostream ->
                                    istream.copyTo(ostream)
                                }
                            }
                        }
                    }
                }
            }

            true
        } catch (e: Exception) {
            lifecycle.coroutineScope.launch {
                context?.getString(R.string.unzipErrorMessage)?.let { toast(it) }
            }

            FirebaseCrashlytics.getInstance().recordException(e)

            false
        }
    }

    companion object {
        /**
         * Used for the local cache file, the name lookup in upload and the query in download, so a
         * backup stored under another name would not be found.
         */
        private const val ZIP_FILE_NAME = "haema_backup.zip"
    }

}
