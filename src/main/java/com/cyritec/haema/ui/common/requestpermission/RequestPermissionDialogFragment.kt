/*
 * Shows a full-screen prompt, as a plain Fragment, that sends the user to this app's system
 * details settings. Tapping the outer area or cancel hands off to the activity's back handling.
 * Tapping the settings text opens settings through an activity-result launcher and hides the
 * layout. On return, the fragment posts an empty "image_permission" result to its parent fragment
 * manager and removes itself, leaving the next step to whoever listens for that key.
 */
package com.cyritec.haema.ui.common.requestpermission

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.cyritec.haema.R
import com.cyritec.haema.databinding.DialogRequestPermissionBinding
import com.cyritec.haema.util.extension.viewBinding

/**
 * 앱의 사진 권한이 없을 때 권한 설정을 유도하는 다이얼로그
 */
class RequestPermissionDialogFragment : Fragment(R.layout.dialog_request_permission) {

    private val binding by viewBinding(DialogRequestPermissionBinding::bind)

    /**
     * Registered as a property initializer because a launcher must exist before the fragment is
     * started.
     */
    private val activityForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onActivityResult)

    /**
     * 설정 화면에서 돌아오면 부모에게 "image_permission" 결과를 알리고 이 다이얼로그를 제거
     */
    private fun onActivityResult(result: ActivityResult) {
        // The ActivityResult is never read, so the listener only learns that the user came back
        // from settings, not what they changed.
        parentFragmentManager.setFragmentResult("image_permission", bundleOf())
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()
    }

    /**
     * 권한이 없다면 설정을 onClick으로 유도하기 위한 함수.
     */
    private fun init() = with(binding) {
        requestPermissionRootLayout.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // The empty listener makes the content area take its own taps, so they never reach the
        // root layout and dismiss the prompt.
        requestPermissionContentsLayout.setOnClickListener {}
        requestPermissionGoSettingTextView.setOnClickListener {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", requireContext().packageName, null)
            intent.data = uri
            activityForResult.launch(intent)
            // Hidden while settings is open; the fragment itself is removed only in
            // onActivityResult.
            requestPermissionRootLayout.visibility = View.GONE
        }

        requestPermissionCancel.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }
}
