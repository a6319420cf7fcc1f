package ar.com.valrorel.androidtv.login

/**
 * Utility class that runs the STB login for the given device.
 *
 * @param viewModel [LoginViewModel]
 */
internal class LoginStbAction(
    private val viewModel: LoginViewModel,
    private val androidId: String,
    private val typeLogin: TypeLogin
) {

    /**
     * Passes the android id as the device info, using the login type given at construction.
     */
    suspend operator fun invoke() {
        viewModel.loginSTB(
            androidId = androidId,
            typeLogin = typeLogin
        )
    }
}
