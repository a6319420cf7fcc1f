/*
 * Shows the profile language screen, data-bound to LanguageProfileViewModel. Events from the view
 * model pick interface, live-TV or VOD content language. Each one sets the title and fades out the
 * language-type container, then reveals the inner language panel. When the view model's
 * showLanguageSubMenu turns false, the fragment fades the type container back in and hides the
 * inner panel. It then calls backToLanguageOptions on the view model and resets the title.
 */
package ar.com.valrorel.androidtv.profiles.editProfile.language

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseFragment
import ar.com.valrorel.androidtv.core.utils.singleEventLiveData.EventObserver
import ar.com.valrorel.androidtv.databinding.FragmentProfileLangBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class LanguageProfileFragment : BaseFragment()  {

    /**
     * Created on the first onCreateView and reused on later calls, so the same inflated views are
     * returned.
     */
    private var viewDataBinding: FragmentProfileLangBinding? = null

    private val viewModel: LanguageProfileViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)

        // Inflating only once also binds the view model only once.
        if (viewDataBinding == null) {
            viewDataBinding =
                FragmentProfileLangBinding.inflate(inflater, container, false)
                    .apply {
                        viewmodel = viewModel
                    }
        }
        // Reassigned on every call so data-binding observers follow the current view lifecycle
        // rather than a destroyed one.
        viewDataBinding?.lifecycleOwner = viewLifecycleOwner
        return viewDataBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both subscriptions use viewLifecycleOwner, so they stop when the view is destroyed.
        observeEvents()
        setListeners()
    }

    private fun setListeners() {

        // Only false acts here; the forward transition is driven by the language events instead.
        viewModel.showLanguageSubMenu.observe(viewLifecycleOwner) { showSubMenu ->
            if (!showSubMenu) backToMainLanguageMenu()
        }
    }

    private fun observeEvents() {
        viewModel.languageProfilesEvents.observe(viewLifecycleOwner, EventObserver {
            when (it.languageActions) {
                LanguageProfilesActions.SelectLanguageInterfaceProfile -> {
                    setLanguageInterface()
                }
                LanguageProfilesActions.SelectLanguageContentLive -> {
                    setLanguageContent(getString(R.string.tv_live_lang))
                }
                LanguageProfilesActions.SelectLanguageContentVOD -> {
                    setLanguageContent(getString(R.string.content_lang))
                }
            }
        })
    }

    /**
     * Live and VOD share this path and differ only in the title string resource.
     */
    private fun setLanguageContent(title: String) {
        viewDataBinding?.languageOptionTitle?.text = title
        animateTransition()
    }

    private fun setLanguageInterface() {
        viewDataBinding?.languageOptionTitle?.text = getString(R.string.language_interface)
        animateTransition()
    }

    private fun animateTransition() {
        // Over 200 ms, alpha goes to 0 and visibility changes wait for onAnimationEnd, so the
        // inner panel appears only once the outer container is fully transparent. Alpha stays at 0
        // until backToMainLanguageMenu animates it back to 1.
        viewDataBinding?.containerLangType?.containerProfileLang?.animate()
            ?.alpha(0f)
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    viewDataBinding?.containerLangType?.containerProfileLang?.visibility =
                        View.INVISIBLE
                    viewDataBinding?.containerLang?.containerProfileLangInner?.visibility =
                        View.VISIBLE
                    // Puts D-pad focus inside the newly shown panel, since the outer container is
                    // now invisible.
                    viewDataBinding?.containerLang?.clAudioPrimary?.requestFocus()
                }
            })
            ?.setDuration(200)
    }

    private fun backToMainLanguageMenu() {
        // Made visible before the fade-in so the animation from alpha 0 to 1 can be seen.
        viewDataBinding?.containerLangType?.containerProfileLang?.visibility = View.VISIBLE
        viewDataBinding?.containerLangType?.containerProfileLang?.animate()
            ?.alpha(1f)
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    viewDataBinding?.containerLangType?.containerProfileLang?.visibility =
                        View.VISIBLE
                    viewDataBinding?.containerLang?.containerProfileLangInner?.visibility =
                        View.GONE
                    // The view model is notified only after the fade-in ends, together with the
                    // title reset.
                    viewModel.backToLanguageOptions()
                    viewDataBinding?.languageOptionTitle?.text =
                        getString(R.string.language)
                }
            })
            ?.setDuration(200)
    }
}
