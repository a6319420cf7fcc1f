/*
 * Shows an easy-login screen with a five-character code and a QR image, while an activity-scoped
 * login view model keeps a websocket open that reports when the login is finished. Data moves in a
 * chain: a new code is written into the five text views and triggers QR generation, and each new
 * QR bitmap opens the websocket with device identifiers. Results arrive as LiveData flags or
 * one-shot events, and each one navigates away, but only while this screen is still the current
 * destination. Leaving with back or the exit button closes the websocket before popping the back
 * stack.
 */
package ar.com.valrorel.androidtv.login

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.findNavController
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.utils.Utils
import ar.com.valrorel.androidtv.base.view.BaseFragment
import ar.com.valrorel.androidtv.core.features.auth.models.ErrorModelV2
import ar.com.valrorel.androidtv.databinding.FragmentEasyLoginBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EasyLoginQRFragment : BaseFragment() {

    private val viewModel : EasyLoginQRViewModel by viewModel()
    /**
     * Scoped to the activity, so this instance outlives the fragment and is shared with any other
     * fragment of the same activity that requests it.
     */
    internal val loginViewModel : LoginViewModel by activityViewModel()
    /**
     * Holds the five code text views in display order; the index matches the character position in
     * the code.
     */
    private val arrayCode = mutableListOf<TextView>()
    /**
     * Enabled from creation; it is bound to viewLifecycleOwner in onViewCreated, so it is removed
     * when the view is destroyed and added again when the view is recreated.
     */
    private val callback: OnBackPressedCallback = object :
        OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            loginViewModel.closeEasyLoginWebSocket("BackPressed")
            findNavController().popBackStack()
        }
    }

    private lateinit var viewDataBinding: FragmentEasyLoginBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = FragmentEasyLoginBinding.inflate(inflater, container, false)
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        // initialize fills arrayCode before the observers are attached, so setCodeAlphanumeric
        // always finds the five views.
        initialize()
        setObservers()
        setListeners()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackQRScreenView()
        // Focus is set again on each resume, so the D-pad has a starting point after returning to
        // this screen.
        viewDataBinding.easyLoginExitBtn.requestFocus()
    }

    private fun initialize(){
        // The view may be recreated; drop the views of the previous one
        arrayCode.clear()
        arrayCode.add(viewDataBinding.tvCode1)
        arrayCode.add(viewDataBinding.tvCode2)
        arrayCode.add(viewDataBinding.tvCode3)
        arrayCode.add(viewDataBinding.tvCode4)
        arrayCode.add(viewDataBinding.tvCode5)
    }

    private fun setObservers(){
        // One new code produces one QR request, and the QR observer then opens the websocket, so
        // each code change ends in a fresh connection attempt.
        loginViewModel.easyLoginCode.observe(viewLifecycleOwner){
            setCodeAlphanumeric(it)
            loginViewModel.generateEasyLoginQr()
        }

        loginViewModel.easyLoginQR.observe(viewLifecycleOwner){ qr ->
            viewDataBinding.easyLoginQr.setImageBitmap(qr)
            // The websocket opens only while a context is attached, because both identifiers are
            // read from it.
            context?.let {
                loginViewModel.openEasyLoginWebSocketConnection(casId = Utils.getUniqueAndroidId(it), mac = Utils.generateMac(it))
            }
        }

        loginViewModel.easyLoginCodeExpirationsLimitReached.observe(viewLifecycleOwner){
            // Only true acts; false values are ignored.
            if(it){
                loginViewModel.closeEasyLoginWebSocket("CodeExpiration")
                goToCodeExpiration()
            }
        }


        viewLifecycleOwner.lifecycleScope.launch {
            // Events are collected only while the view is at least STARTED, and collection
            // restarts on each start; event types other than the two below are ignored.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loginViewModel.events.collect { event ->
                    when (event) {
                        is LoginEvents.GoPreLoginError -> {
                            Log.e(this::class.java.simpleName, "EasyLogin CodeError:" + event.errorModel.statusCode + "  Message: " + event.errorModel.message)
                            goToPreLoginWithError(event.errorModel)
                        }
                        is LoginEvents.GenericPreLoginError -> {
                            goToGenericPreLoginError()
                        }
                        else -> {}
                    }
                }
            }
        }

        // A true value means the login data arrived, so the flow continues on the pre-login
        // screen.
        loginViewModel.dataEasyLoginSent.observe(viewLifecycleOwner){
            if(it){
                Log.i(this::class.java.simpleName, "EasyLogin dataLogin sent")
                goToPreLoginContinue()
            }
        }
    }

    /**
     * With five views, "AB3CD" puts one character in each view, while "ABC" does not match the
     * length, so all five views show "-".
     */
    private fun setCodeAlphanumeric(code: String) {
        if (code.length == arrayCode.size){
            for (i in 0 until arrayCode.size){
                arrayCode[i].text = code[i].toString()
            }
        } else {
            arrayCode.forEach {
                it.text = "-"
            }
        }
    }

    private fun setListeners(){
        viewDataBinding.easyLoginExitBtn.setOnClickListener {
            viewModel.trackExitBtnAction()
            loginViewModel.closeEasyLoginWebSocket("PressExitBtn")
            findNavController().popBackStack()
        }
    }

    /**
     * Called before each navigation away, so the previous QR bitmap is not shown again.
     */
    private fun clearQR(){
        viewDataBinding.easyLoginQr.setImageBitmap(null)
    }

    internal fun goToPreLoginWithError(error: ErrorModelV2) {
        // Navigation throws IllegalArgumentException when an action is not valid from the current
        // destination, so late or repeated results are dropped once the screen has been left.
        if(requireActivity().findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.nav_fragment_easy_login_fragment){
            clearQR()
            val action =
                EasyLoginQRFragmentDirections.actionEasyLoginQrFragmentToNavFragmentPreLogin(
                    typeLogin= TypeLogin.EASY_LOGIN.value,
                    event = "genericLoginError",
                    error = error
                )
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
        }
    }

    internal fun goToGenericPreLoginError() {
        // Same guard as goToPreLoginWithError, but without an error model in the arguments.
        if(requireActivity().findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.nav_fragment_easy_login_fragment){
            clearQR()
            val action =
                EasyLoginQRFragmentDirections.actionEasyLoginQrFragmentToNavFragmentPreLogin(
                    typeLogin= TypeLogin.EASY_LOGIN.value,
                    event = "genericLoginError"
                )
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
        }
    }

    private fun goToPreLoginContinue(){
        // Same guard; "continueLogin" tells pre-login that the login succeeded rather than failed.
        if(requireActivity().findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.nav_fragment_easy_login_fragment){
            clearQR()
            val action =
                EasyLoginQRFragmentDirections.actionEasyLoginQrFragmentToNavFragmentPreLogin(
                    typeLogin= TypeLogin.EASY_LOGIN.value,
                    event = "continueLogin"
                )
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
        }
    }

    private fun goToCodeExpiration(){
        // Uses a different action from the other methods, leading to the code-expiration screen
        // instead of pre-login.
        if(requireActivity().findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.nav_fragment_easy_login_fragment){
            clearQR()
            val action =
                EasyLoginQRFragmentDirections.actionNavFragmentEasyLoginFragmentToEasyLoginCodeExpirationFragment()
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
        }
    }

}
