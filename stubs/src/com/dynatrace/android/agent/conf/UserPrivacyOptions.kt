// Stand-in for the Dynatrace OneAgent (com.dynatrace.agent, not served): the privacy options and
// their builder.
package com.dynatrace.android.agent.conf

class UserPrivacyOptions private constructor(
    val dataCollectionLevel: DataCollectionLevel,
    val crashReportingOptedIn: Boolean,
) {
    class Builder {
        private var level = DataCollectionLevel.OFF
        private var crashReporting = false

        fun withDataCollectionLevel(level: DataCollectionLevel) = apply { this.level = level }
        fun withCrashReportingOptedIn(optedIn: Boolean) = apply { crashReporting = optedIn }
        fun build() = UserPrivacyOptions(level, crashReporting)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
