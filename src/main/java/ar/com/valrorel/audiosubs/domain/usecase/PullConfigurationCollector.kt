/*
 * On any upstream result, pulls the audio and subtitle configuration for six content
 * classifications and then reports success downstream. The incoming value is not read, so a Fail
 * leads to the same pulls and the same final success. Each pull finishes before the next starts,
 * because collect suspends until its flow ends.
 */
package ar.com.valrorel.audiosubs.domain.usecase

import ar.com.valrorel.audiosubs.domain.entity.ContentCategory
import ar.com.valrorel.audiosubs.domain.entity.ContentClassification
import ar.com.valrorel.audiosubs.domain.entity.ContentType
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork

import kotlinx.coroutines.flow.FlowCollector

 class PullConfigurationCollector (
  private val flowCollector: FlowCollector<Either<Unit, ErrorNetwork>>,
  private val useCase: AudioSubtitlePullConfigUseCase
) : FlowCollector<Either<Nothing?, ErrorNetwork>> {
  override suspend fun emit(value: Either<Nothing?, ErrorNetwork>) {
    val audioSubtitleCategories =
        useCase.iAudioSubtitleClassificationRepository.getAudioSubtitleCategories()
    // Kids is listed for both Live and Vod, while NonKids appears only for Vod and takes no
    // category.
    val classifications = mutableListOf(
        ContentClassification(ContentCategory.Sports(audioSubtitleCategories.sports.category),
            ContentType.Live),
        ContentClassification(ContentCategory.Documentaries(audioSubtitleCategories.documentaries.category),
            ContentType.Live),
        ContentClassification(ContentCategory.Cinema(audioSubtitleCategories.cinema.category),
            ContentType.Live),
        ContentClassification(ContentCategory.Kids(audioSubtitleCategories.kids.category),
            ContentType.Live),
        ContentClassification(ContentCategory.Kids(audioSubtitleCategories.kids.category),
            ContentType.Vod),
        ContentClassification(ContentCategory.NonKids(), ContentType.Vod)
    )
     for (classification in classifications) {
      // The empty collector discards each pull's results, so a Fail emitted by one fetch neither
      // stops the loop nor changes the final success.
      useCase.iAudioSubtitleConfigRepository.fetchAudioSubtitleConfig(classification).collect(FlowCollector<Either<Unit, ErrorNetwork>> { })
    }
    flowCollector.emit(Either.success(Unit))
  }
}
