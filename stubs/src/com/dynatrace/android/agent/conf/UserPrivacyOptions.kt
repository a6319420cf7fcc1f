// Stand-in for the Dynatrace OneAgent (com.dynatrace.agent, not served): the privacy options and
// their builder. Monitoring is off here, so the options are not kept.
package com.dynatrace.android.agent.conf

class UserPrivacyOptions private constructor() {
    class Builder {
        fun withDataCollectionLevel(level: DataCollectionLevel) = this
        fun withCrashReportingOptedIn(optedIn: Boolean) = this
        fun build() = UserPrivacyOptions()
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
