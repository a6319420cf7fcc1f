// Stand-in for the Dynatrace OneAgent (com.dynatrace.agent, not served): its data collection levels.
package com.dynatrace.android.agent.conf

enum class DataCollectionLevel { USER_BEHAVIOR }
