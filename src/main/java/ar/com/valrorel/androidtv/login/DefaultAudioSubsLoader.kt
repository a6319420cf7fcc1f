package ar.com.valrorel.androidtv.login

import ar.com.valrorel.androidtv.base.utils.Utils
import kotlinx.coroutines.CoroutineScope

/**
 * Utility class used to reset [AudioSubsModel] to default values.
 *
 * @param viewModel [LoginViewModel]
 * @param accountIdList [List] of String
 */
internal class DefaultAudioSubsLoader(
    private val viewModel: LoginViewModel,
    private val accountIdList: List<String>
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Clears every stored entry first, so only the given accounts keep defaults. An empty list
        // leaves the repository empty.
        viewModel.audioSubsModelRepository.deleteAll()
        accountIdList.forEach {
            val audioSubs = Utils.getDefaultAudioSubsModel(it)
            viewModel.audioSubsModelRepository.insert(audioSubs)
        }
    }
}
