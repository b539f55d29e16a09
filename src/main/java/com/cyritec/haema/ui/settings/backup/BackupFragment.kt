/*
 * Lets the user sign in with a Google account, then back up the app's local data to that account's
 * Drive app-data folder and restore it from there. A successful sign-in builds the Drive client
 * and shows the account, backup and restore controls; a failed sign-in hides them again. A backup
 * builds JSON and image files from the view model's local data, zips them and uploads the archive.
 * A restore downloads that archive, unzips it, reads journals, movies and books from any database
 * file, merges them with the current data and moves any other files into the image directory. The
 * Drive client must exist before either operation runs.
 */
package com.cyritec.haema.ui.settings.backup

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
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
import com.cyritec.haema.databinding.FragmentBackupBinding
import com.cyritec.haema.ui.settings.backup.extension.downloadFile
import com.cyritec.haema.ui.settings.backup.extension.getDateTimeFormatter
import com.cyritec.haema.ui.settings.backup.extension.getLastModifiedTime
import com.cyritec.haema.ui.settings.backup.extension.readBooks
import com.cyritec.haema.ui.settings.backup.extension.readJournals
import com.cyritec.haema.ui.settings.backup.extension.readMovies
import com.cyritec.haema.ui.settings.backup.extension.unzip
import com.cyritec.haema.ui.settings.backup.extension.uploadFile
import com.cyritec.haema.ui.settings.backup.extension.zip
import com.cyritec.haema.ui.settings.backup.models.LocalData
import com.cyritec.haema.ui.settings.backup.models.RemoteData
import com.cyritec.haema.util.extension.toast
import com.cyritec.haema.util.extension.viewBinding
import com.cyritec.haema.util.extensions.getBackUpDirectory
import com.cyritec.haema.util.extensions.getImageDirectory
import com.cyritec.haema.util.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import java.util.Collections

class BackupFragment : Fragment(R.layout.fragment_backup) {

  private val binding by viewBinding(FragmentBackupBinding::bind)
  private val viewModel: BackupViewModel by viewModel()
  /**
   * Assigned only in onSignInSuccess, so reading it before a sign-in has succeeded throws.
   */
  private lateinit var drive: Drive

  /**
   * Handles the sign-in activity's result; when it returns no intent data, neither listener runs
   * and the screen keeps its current state.
   */
  private val startActivityForResult =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      result.data?.let { data ->
        GoogleSignIn.getSignedInAccountFromIntent(data)
          .addOnSuccessListener { onSignInSuccess(it) }
          .addOnFailureListener { onSignInFailure(it) }
      }
    }

  /**
   * Requests the email and the Drive app-data scope, the same scope the Drive credential in
   * buildGoogleDrive uses.
   */
  private fun googleSignIn() {
    val gso =
      GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestEmail()
        .requestScopes(Scope(DriveScopes.DRIVE_APPDATA))
        .build()
    val googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)
    // Signing out first clears the cached account, so the sign-in flow asks for an account again;
    // the change-account button depends on this.
    googleSignInClient.signOut()
    startActivityForResult.launch(googleSignInClient.signInIntent)
  }

  /**
   * Runs in the view's lifecycle scope because the last backup time is fetched from Drive before
   * the screen is updated.
   */
  private fun onSignInSuccess(account: GoogleSignInAccount) {
    viewLifecycleOwner.lifecycleScope.launch {
      this@BackupFragment.drive = buildGoogleDrive(account)
      toast(getString(R.string.signInMessage, account.email))
      val backupTime = getLastModifiedTime(drive)
      listOf(
          binding.emailBackupTimeLayout,
          binding.changeAccountButton,
          binding.backupButton,
          binding.restoreButton,
        )
        .forEach { it.visibility = View.VISIBLE }
      binding.signInWithGoogleButton.visibility = View.GONE
      binding.emailTextView.text = account.email
      // With no earlier backup on Drive, both time labels are hidden rather than left empty.
      listOf(binding.backupTime, binding.backupTimeTextView).forEach {
        it.visibility = if (backupTime == null) View.GONE else View.VISIBLE
      }
      backupTime?.let {
        binding.backupTimeTextView.text = getDateTimeFormatter(this@BackupFragment).format(it)
      }
    }
  }

  /**
   * The credential is built inside the request initializer, so each Drive request is authorized
   * for the signed-in account with only the app-data scope.
   */
  private fun buildGoogleDrive(account: GoogleSignInAccount): Drive {
    return Drive.Builder(AndroidHttp.newCompatibleTransport(), GsonFactory()) { request ->
        GoogleAccountCredential.usingOAuth2(
            requireContext(),
            Collections.singleton(DriveScopes.DRIVE_APPDATA),
          )
          .setSelectedAccount(account.account)
          .initialize(request)
      }
      .setApplicationName(requireContext().getString(R.string.appName))
      .build()
  }

  /**
   * Puts the screen back into its signed-out state before any message is shown, including when the
   * user cancels.
   */
  private fun onSignInFailure(exception: Exception) {
    viewLifecycleOwner.lifecycleScope.launch {
      listOf(
          binding.emailBackupTimeLayout,
          binding.changeAccountButton,
          binding.backupButton,
          binding.restoreButton,
        )
        .forEach { it.visibility = View.GONE }
      binding.signInWithGoogleButton.visibility = View.VISIBLE
      if (exception is ApiException) {
        // The user canceled the sign-in
        if (exception.statusCode == 12501) return@launch
      }
      toast(getString(R.string.signInFailed))
      Firebase.crashlytics.recordException(exception)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // An account that is already signed in restores the signed-in screen without asking the user
    // to sign in again.
    GoogleSignIn.getLastSignedInAccount(requireContext())?.let { onSignInSuccess(it) }

    setupViews()
    setupObservers()
  }

  private fun setupViews() {
    // An empty listener makes the view consume taps, so they do not reach whatever lies beneath
    // this fragment.
    binding.rootLayout.setOnClickListener {}

    binding.backButton.setOnClickListener { requireActivity().onBackPressed() }

    // Same for the loading overlay: taps are consumed while a backup or restore is running.
    binding.loadingLayout.setOnClickListener {}

    binding.backupButton.setOnClickListener {
      // When there is nothing local to back up, a message is shown instead of the confirmation
      // dialog.
      if (viewModel.isLocalDataEmpty.value) {
        toast(getString(R.string.noDataToBackUp))
      } else {
        // The confirmation dialog is a child fragment placed inside the root layout.
        childFragmentManager
          .beginTransaction()
          .replace(
            binding.rootLayout.id,
            ConfirmBackupDialogFragment::class.java,
            null,
          )
          .commit()
      }
    }

    binding.restoreButton.setOnClickListener {
      childFragmentManager
        .beginTransaction()
        .replace(binding.rootLayout.id, ConfirmRestoreDialogFragment::class.java, null)
        .commit()
    }

    binding.signInWithGoogleButton.setOnClickListener { googleSignIn() }

    // Hides the signed-in controls first, so they stay hidden if the new sign-in is cancelled.
    binding.changeAccountButton.setOnClickListener {
      listOf(
          binding.emailBackupTimeLayout,
          binding.changeAccountButton,
          binding.backupButton,
          binding.restoreButton,
        )
        .forEach { it.visibility = View.GONE }
      binding.signInWithGoogleButton.visibility = View.VISIBLE
      googleSignIn()
    }
  }

  private fun setupObservers() {
    viewLifecycleOwner.lifecycleScope.launch {
      // Collection stops when the view drops below STARTED and starts again on return, so backup
      // state is only handled while visible.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.backupState.collectBackupState()
      }
    }
    viewModel.restoreResult.observe(viewLifecycleOwner) { result ->
      when (result) {
        is Result.Success -> {
          binding.loadingLayout.visibility = View.GONE
          binding.finishedIconImageView
            .animate()
            .withStartAction {
              binding.finishedIconImageView.visibility = View.VISIBLE
              binding.finishedIconImageView.alpha = 1f
            }
            .alpha(0f)
            .setDuration(2_000)
            .withEndAction { binding.finishedIconImageView.visibility = View.GONE }
            .start()
        }
        is Result.Error -> {
          binding.loadingLayout.visibility = View.GONE
          toast(getString(R.string.restoreErrorMessage))
        }
        Result.Loading -> {
          binding.loadingLayout.visibility = View.VISIBLE
        }
      }
      // Once a success or error has been handled, the result is cleared, so the same outcome is
      // not shown a second time.
      if (result != Result.Loading) {
        lifecycleScope.launch { viewModel.clearRestoreResult() }
      }
    }
  }

  /**
   * Public entry point for a backup; it needs drive to be set, that is, a successful sign-in
   * first.
   */
  fun performBackUp() {
    viewLifecycleOwner.lifecycleScope.launch {
      binding.loadingLayout.visibility = View.VISIBLE
      val localData = viewModel.localData.value
      // The JSON file and the image files are built at the same time on separate dispatchers;
      // awaitAll waits for both, and flatMap joins their file lists into a single list for the
      // zip.
      val jsonAsync = async(Dispatchers.IO) { localData.buildJsonFile(this@BackupFragment) }
      val imageAsync = async(Dispatchers.Default) { localData.buildImageFiles(this@BackupFragment) }
      val filesToZip = awaitAll(jsonAsync, imageAsync).flatMap { it }

      val backUpDirectory = getBackUpDirectory(requireContext())
      // The archive always uses this one name in the backup directory, so each backup overwrites
      // the previous local archive.
      val zipFile = java.io.File(backUpDirectory, "haema_backup.zip")
      if (!zipFile.exists()) zipFile.createNewFile()

      // Zip and upload errors are reported separately: each is recorded, the overlay is hidden and
      // its own message is shown.
      val createdZipFile =
        try {
          filesToZip.zip(zipFile)
        } catch (e: Exception) {
          Firebase.crashlytics.recordException(e)
          binding.loadingLayout.visibility = View.GONE
          toast(getString(R.string.zipErrorMessage))
          return@launch
        }

      val backedUpFile =
        try {
          drive.uploadFile(createdZipFile)
        } catch (e: Exception) {
          Firebase.crashlytics.recordException(e)
          binding.loadingLayout.visibility = View.GONE
          toast(getString(R.string.backUpErrorMessage))
          return@launch
        }

      // The uploaded file's modified time is epoch milliseconds. It is converted to local date and
      // time in the device's time zone, so the label matches the time shown after sign-in.
      val backUpTime =
        ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(backedUpFile.modifiedTime.value),
            ZoneId.systemDefault(),
          )
          .toLocalDateTime()
      binding.loadingLayout.visibility = View.GONE
      binding.backupTime.visibility = View.VISIBLE
      binding.backupTimeTextView.visibility = View.VISIBLE
      binding.backupTimeTextView.text = getDateTimeFormatter(this@BackupFragment).format(backUpTime)

      binding.finishedIconImageView
        .animate()
        .withStartAction {
          binding.finishedIconImageView.visibility = View.VISIBLE
          binding.finishedIconImageView.alpha = 1f
        }
        .alpha(0f)
        .setDuration(2_000)
        .withEndAction { binding.finishedIconImageView.visibility = View.GONE }
        .start()
    }
  }

  /**
   * Public entry point for a restore; like performBackUp, it needs drive to be set.
   */
  fun performRestore() {
    viewLifecycleOwner.lifecycleScope.launch {
      binding.loadingLayout.visibility = View.VISIBLE

      val backUpDirectory = getBackUpDirectory(requireContext())
      // The download goes to the same fixed archive path that performBackUp writes to.
      val zipFile = java.io.File(backUpDirectory, "haema_backup.zip")
      if (!zipFile.exists()) zipFile.createNewFile()
      val zipBackUpFile =
        try {
          drive.downloadFile(zipFile)
        } catch (e: Exception) {
          Firebase.crashlytics.recordException(e)
          binding.loadingLayout.visibility = View.GONE
          toast(getString(R.string.restoreErrorMessage))
          return@launch
        }
      // A null download result counts as no backup being available, not as an error.
      if (zipBackUpFile == null) {
        binding.loadingLayout.visibility = View.GONE
        toast(getString(R.string.noDataToRestore))
        return@launch
      }

      val filesToRestore =
        try {
          // Unzips into the backup directory; each extracted file is then handled by its
          // extension.
          zipBackUpFile.unzip(getBackUpDirectory(requireContext()))
        } catch (e: Exception) {
          Firebase.crashlytics.recordException(e)
          binding.loadingLayout.visibility = View.GONE
          toast(getString(R.string.unzipErrorMessage))
          return@launch
        }

      filesToRestore.forEach { file ->
        when (file.extension) {
          DB -> {
            // Opened read-only. It is closed right after the three reads, before the view model
            // restores anything.
            val database =
              SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
            val journalRemoteData = database.readJournals()
            val movieRemoteData = database.readMovies()
            val bookRemoteData = database.readBooks()
            database.close()
            // Journals from the backup are used as they are; only movies and books are merged with
            // the current data.
            val data =
              LocalData(
                journals = journalRemoteData,
                movies = movieRemoteData,
                books = bookRemoteData,
              )
            // Merge with the existing entries, dropping duplicates by title and date
            val filteredMovies =
              (data.movies + (viewModel.localData.value).movies)
                .distinctBy { it.title + it.date }
            // Backup entries come before current entries, so distinctBy keeps the backup's copy.
            // For example, a backed-up book "Dune" with date D and a local "Dune" with date D form
            // the key "Dune" plus D once, leaving one entry.
            val filteredBooks =
              (data.books + (viewModel.localData.value).books).distinctBy {
                it.title + it.date
              }
            viewModel.restore(
              data.copy(movies = filteredMovies, books = filteredBooks)
            )
          }
          JSON -> {
            val content = file.readText()
            val jsonData = Gson().fromJson(content, RemoteData::class.java)
          }
          else -> {
            val imageFile = java.io.File(getImageDirectory(requireContext()), file.name)
            if (!imageFile.exists()) {
              imageFile.createNewFile()
            }
            file.renameTo(imageFile)
          }
        }
      }
    }
  }

  companion object {
    /**
     * These are compared with File.extension, which has no leading dot and is case-sensitive, so
     * "backup.DB" would fall into the image branch.
     */
    private const val DB = "db"
    private const val JSON = "json"
  }
}
