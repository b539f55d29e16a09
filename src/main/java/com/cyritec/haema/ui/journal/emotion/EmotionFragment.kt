/*
 * Shows ten looping Lottie emotion animations and hands the chosen Emotion back to the parent
 * through setFragmentResult under REQUEST_KEY. It works in one of two modes, picked once in
 * onViewCreated from the PREVIOUSLY_SELECTED_EMOTION argument: a dimmed bottom sheet where a tap
 * on an animation returns at once, or a full first-time screen. On the full screen, a tap stores
 * the pick in EmotionViewModel, and the observer in setupObserver then arms the select button to
 * send it. The shared AddJournalViewModel supplies the journal date and the flag for the "updated"
 * badge, and onBackPressed closes the introduction child fragment opened from this screen.
 */
package com.cyritec.haema.ui.journal.emotion

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.fragment.app.setFragmentResult
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.cyritec.haema.R
import com.cyritec.haema.databinding.FragmentEmotionBinding
import com.cyritec.haema.model.journal.Emotion
import com.cyritec.haema.ui.main.OnBackPressedCallback
import com.cyritec.haema.ui.journal.add.AddJournalViewModel
import com.cyritec.haema.util.extension.applicationLocale
import com.cyritec.haema.util.extension.getLocalizedDisplayName
import com.cyritec.haema.util.extension.gone
import com.cyritec.haema.util.extension.rawResId
import com.cyritec.haema.util.extension.recommendedFrame
import com.cyritec.haema.util.extension.toast
import com.cyritec.haema.util.extension.viewBinding
import com.cyritec.haema.util.result.data
import com.cyritec.haema.util.result.successOrNull
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.scope.viewModel
import org.threeten.bp.LocalDate

class EmotionFragment : Fragment(R.layout.fragment_emotion), OnBackPressedCallback {

    private val binding by viewBinding(FragmentEmotionBinding::bind)
    private val parentViewModel by sharedViewModel<AddJournalViewModel>()
    private val viewModel by lifecycleScope.viewModel<EmotionViewModel>(this)

    /**
     * Position i here pairs with emotionAnimationView(i+1) in both setup methods, so the enum
     * order sets which animation each slot shows; Emotion needs at least ten values or indexing
     * throws.
     */
    private val emotions = Emotion.values().toList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (arguments?.get(PREVIOUSLY_SELECTED_EMOTION) as? Emotion)?.let {
            initBottomSheet()
        } ?: run {
            init()
            setupObserver()
        }
    }

    // 이전에 선택했던 감정을 다시 선택할 경우
    private fun initBottomSheet() {
        with(binding) {
            emotionRootLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dim_basic))
            // A tap on the dimmed area outside the sheet goes through the activity's back
            // handling, which closes the sheet.
            emotionRootLayout.setOnClickListener { requireActivity().onBackPressed() }

            // Layout params are read, changed and set again so the new WRAP_CONTENT height takes
            // effect.
            emotionContentsLayout.layoutParams = emotionContentsLayout.layoutParams.apply {
                height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            }
            emotionContentsLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_bottom_sheet)

            emotionTextureBackground.gone()
            emotionDateTextView.gone()
            emotionMessageImageView.gone()
            emotionTwinkleImageView.gone()
            emotionSelectButton.gone()
            emotionIntroduction.gone()
            emotionIntroductionUpdated.gone()

            val emotionAnimationViews = listOf(
                emotionAnimationView1,
                emotionAnimationView2,
                emotionAnimationView3,
                emotionAnimationView4,
                emotionAnimationView5,
                emotionAnimationView6,
                emotionAnimationView7,
                emotionAnimationView8,
                emotionAnimationView9,
                emotionAnimationView10
            )

            emotionAnimationViews.forEachIndexed { i, animationView ->
                val emotion = emotions[i]

                animationView.setAnimation(emotion.rawResId)
                animationView.repeatCount = LottieDrawable.INFINITE
                animationView.playAnimation()
                animationView.setOnClickListener {
                    // In the bottom sheet a tap returns the result directly, with no selection
                    // step and no scale feedback.
                    setFragmentResult(REQUEST_KEY, bundleOf(
                        SELECTED_EMOTION_KEY to emotion
                    ))
                }
            }

        }
    }

    // 감정을 처음 선택하는 경우
    private fun init() {
        with(binding) {
            // Setting an empty listener makes the root clickable, so it takes taps instead of
            // letting them reach views behind it.
            emotionRootLayout.setOnClickListener { }

            emotionIntroduction.setOnClickListener {
                childFragmentManager.commit {
                    // HaemaFriendsFragment fills emotion_root_layout; onBackPressed finds it by
                    // that same id to remove it.
                    replace<HaemaFriendsFragment>(R.id.emotion_root_layout)
                }
                // The badge is hidden only when the latest result carries true, so a tap does
                // nothing more while the flag is still loading or failed.
                parentViewModel.shouldShowIntroductionUpdated.value?.let {
                    if (it.data == true) {
                        parentViewModel.hideUpdated()
                    }
                }
            }

            // This toast listener applies only until the first selection; the emotion observer
            // then swaps it for one that sends the result.
            emotionSelectButton.setOnClickListener {
                toast { getString(R.string.pickYourTodaysFeeling) }
            }

            val emotionAnimationViews = listOf(
                emotionAnimationView1,
                emotionAnimationView2,
                emotionAnimationView3,
                emotionAnimationView4,
                emotionAnimationView5,
                emotionAnimationView6,
                emotionAnimationView7,
                emotionAnimationView8,
                emotionAnimationView9,
                emotionAnimationView10
            )

            emotionAnimationViews.forEachIndexed { i, animationView ->
                val emotion = emotions[i]

                animationView.setAnimation(emotion.rawResId)
                // Each animation starts from its emotion's recommendedFrame, which is also the
                // frame that pauseOthersWithScaleAnimation returns it to.
                animationView.frame = emotion.recommendedFrame
                animationView.repeatCount = LottieDrawable.INFINITE
                animationView.playAnimation()
                animationView.setOnClickListener {
                    animationView.playWithScaleAnimation()
                    animationView.pauseOthersWithScaleAnimation(emotionAnimationViews)
                    // The selection goes through the ViewModel rather than straight into the
                    // button, so the observer in setupObserver decides what the button sends.
                    viewModel.onEmotionSelected(emotions[i])
                }
            }
        }
    }

    /**
     * Grows the tapped view to 125% and calls playAnimation only after the scale animation ends.
     */
    private fun LottieAnimationView.playWithScaleAnimation() {
        this.animate()
            .scaleX(1.25f)
            .scaleY(1.25f)
            .withEndAction {
                this.playAnimation()
            }
            .start()
    }

    /**
     * Shrinks every view except the receiver to 87.5%, pausing it and resetting its frame as the
     * shrink begins; emotionViews must be in the same order as emotions, because index i picks the
     * reset frame.
     */
    private fun LottieAnimationView.pauseOthersWithScaleAnimation(emotionViews: List<LottieAnimationView>) {
        emotionViews.forEachIndexed { i, view ->
            if (view != this) {
                view
                    .animate()
                    .scaleX(0.875f)
                    .scaleY(0.875f)
                    .withStartAction {
                        if (view.isAnimating) {
                            view.pauseAnimation()
                        }
                        view.frame = emotions[i].recommendedFrame
                    }
                    .start()

            }
        }
    }

    private fun setupObserver() {
        viewModel.emotion.observe(viewLifecycleOwner) { emotion ->
            with(binding.emotionSelectButton) {
                // Marks the button as selected once any emotion has been chosen; later picks
                // replace the listener so the newest emotion is sent.
                this.isSelected = true
                this.setOnClickListener {
                    setFragmentResult(REQUEST_KEY, bundleOf(
                        SELECTED_EMOTION_KEY to emotion
                    ))
                }
            }
        }

        parentViewModel.date.observe(viewLifecycleOwner) {
            val today = LocalDate.now()

            // The label is filled only for a past or future date; for today or null it keeps its
            // current text, and a null display name also leaves it unchanged.
            if (it != null && it != today) {
                it.getLocalizedDisplayName(requireContext().applicationLocale)?.let { date ->
                    binding.emotionDateTextView.text = date
                }
            }
        }

        parentViewModel.shouldShowIntroductionUpdated.observe(viewLifecycleOwner) {
            // Loading or failed results are skipped, so the badge stays as it was until a success
            // value arrives.
            it.successOrNull()?.let { show ->
                binding.emotionIntroductionUpdated.visibility = if (show) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Returns true only when a child fragment was removed; false lets the host apply its normal
     * back behavior, such as closing the bottom sheet.
     */
    override fun onBackPressed(): Boolean {
        childFragmentManager.findFragmentById(R.id.emotion_root_layout)?.let {
            childFragmentManager.commit {
                remove(it)
            }
            return true
        }
        return false
    }

    companion object {
        /**
         * Keys shared with the parent: it listens on REQUEST_KEY, reads the Emotion under
         * SELECTED_EMOTION_KEY, and passes a previous pick under PREVIOUSLY_SELECTED_EMOTION.
         */
        const val REQUEST_KEY = "EMOTION_REQUEST_KEY"
        const val SELECTED_EMOTION_KEY = "SELECTED_EMOTION_KEY"
        const val PREVIOUSLY_SELECTED_EMOTION = "PREVIOUSLY_SELECTED_EMOTION"
    }
}
