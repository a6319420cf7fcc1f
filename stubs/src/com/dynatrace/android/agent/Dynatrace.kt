// Stand-in for the Dynatrace OneAgent (com.dynatrace.agent, not served): monitoring is off here, so
// nothing is reported.
package com.dynatrace.android.agent

import com.dynatrace.android.agent.conf.UserPrivacyOptions

object Dynatrace {
    @JvmStatic
    fun identifyUser(userTag: String?) {}

    @JvmStatic
    fun applyUserPrivacyOptions(options: UserPrivacyOptions) {}
}
