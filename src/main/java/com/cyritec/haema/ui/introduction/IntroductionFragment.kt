/*
 * Shows a dismissible introduction screen whose views are wired in onViewCreated, and the close
 * button removes this fragment from its parent fragment manager.
 */
package com.cyritec.haema.ui.introduction

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.cyritec.haema.R
import com.cyritec.haema.databinding.FragmentIntroductionBinding
import com.cyritec.haema.util.extension.viewBinding

class IntroductionFragment: Fragment(R.layout.fragment_introduction) {
    private val binding: FragmentIntroductionBinding by viewBinding(FragmentIntroductionBinding::bind)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() = with(binding) {
        // Consume clicks so they don't reach views underneath
        rootLayout.setOnClickListener { }
        // The removal is committed asynchronously and is not added to the back stack, so Back does
        // not bring the screen back.
        introductionClose.setOnClickListener {
            parentFragmentManager.beginTransaction()
                .remove(this@IntroductionFragment)
                .commit()
        }
    }
}
