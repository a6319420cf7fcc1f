/*
 * Switches one layout between a parental-control menu container and a config container, driven by
 * two view model streams. A SelectParentalControlConfig event fades the menu out and then shows
 * the config panel. When showParentalConfig becomes true, the menu fades back in, the config panel
 * is hidden, and the view model is told through backToParentalControlOptions.
 */
package ar.com.valrorel.androidtv.profiles.editProfile.parentalControl

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ar.com.valrorel.androidtv.base.view.BaseFragment
import ar.com.valrorel.androidtv.core.utils.singleEventLiveData.EventObserver
import ar.com.valrorel.androidtv.databinding.FragmentParentalControlProfileBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class ParentalControlProfileFragment : BaseFragment() {
    private var viewDataBinding: FragmentParentalControlProfileBinding? = null

    private val viewModel: ParentalControlProfileViewModel by viewModel()

    @Suppress("deprecation")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        // The binding is inflated only once and kept in the field, so a recreated view reuses the
        // same root instead of inflating a new layout.
        if (viewDataBinding == null) {
            viewDataBinding = FragmentParentalControlProfileBinding.inflate(inflater, container, false).apply {
                viewmodel = this@ParentalControlProfileFragment.viewModel
            }
        }
        // Runs on every onCreateView so that data-bound LiveData follows the current view
        // lifecycle rather than an earlier, destroyed one.
        viewDataBinding?.lifecycleOwner = viewLifecycleOwner
        return viewDataBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        observeEvents()
    }

    private fun setListeners() {
        // A false value does nothing; only true triggers the return to the menu.
        viewModel.showParentalConfig.observe(viewLifecycleOwner) { showParentalConfig ->
            if (showParentalConfig) {
                backToMainParentalControlMenu()
            }
        }
    }

    private fun observeEvents() {
        viewModel.parentalControlProfilesEvents.observe(viewLifecycleOwner, EventObserver {
            when (it.parentalControlActions) {
                ParentalControlProfilesActions.SelectParentalControlConfig -> {
                    setParentalControlConfig()
                }
            }
        })
    }

    private fun setParentalControlConfig() {
        animateTransition()
    }

    private fun animateTransition() {
        // The fade to alpha 0 takes 200 ms; visibility swaps only in onAnimationEnd, so the config
        // panel appears after the menu has fully faded.
        viewDataBinding?.let { binding ->
            binding.containerProfileParentalControl.animate()?.alpha(0f)?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    viewDataBinding?.containerProfileParentalControl?.visibility = View.INVISIBLE
                    viewDataBinding?.containerParentalControlConfig?.visibility = View.VISIBLE
                }
            })?.setDuration(200L)
        }
    }

    private fun backToMainParentalControlMenu() {
        viewDataBinding?.let { binding ->
            binding.containerProfileParentalControl.visibility = View.VISIBLE
            binding.containerProfileParentalControl.animate()?.alpha(1f)?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    viewDataBinding?.containerProfileParentalControl?.visibility = View.VISIBLE
                    viewDataBinding?.containerParentalControlConfig?.visibility = View.GONE
                    // The view model is notified only after the fade-in ends and the config panel
                    // is GONE.
                    viewModel.backToParentalControlOptions()
                }
            })?.setDuration(200L)
        }
    }
}
