// Stand-in for the Dynatrace OneAgent (com.dynatrace.agent, not served): the start-up hook that the
// agent's build plug-in would add. Monitoring is off here, so it does nothing.
package com.dynatrace.android.callback

import android.app.Application

object Callback {
    @JvmStatic
    fun onCreate(application: Application) {}
}
