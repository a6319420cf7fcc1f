// Stand-in for the Minerva M11 middleware SDK (com.minervanetworks.m11, proprietary, not served):
// the SDK's authentication states, as the app compares them.
package com.minervanetworks.m11.client.sdk

enum class AuthState { NONE, LOGIN_REQUIRED, READY }
