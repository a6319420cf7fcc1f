package ar.com.valrorel.analytics.domain.entity

/** What happened: the event types that the analytics events carry. */
enum class EventsAnalyticsType {
    TUNE_IN, TUNE_OUT, START_PLAYING, STOP_PLAYING, START_RECORDING, STOP_RECORDING, ASSET_TRICK_PLAY, SEARCH_ALL,
    PURCHASE_VOD
}

/** What was played. OTHER stands for none and is left out of the events. */
enum class EventsAnalyticsObjectType { LIVE_CHANNEL, RESTART_TV, NDVR, REVERSE_EPG, VOD, TRAILER, OTHER }

/** The trick play of a playback event. NONE stands for none and is left out of the events. */
enum class EventsAnalyticsTrickplay { PAUSE, NONE }

/** The streaming protocol of a playback event. */
enum class EventsAnalyticsProtocol { HLS }

/** The log level of an event. */
enum class EventsAnalyticsLogLevel { INFO }
