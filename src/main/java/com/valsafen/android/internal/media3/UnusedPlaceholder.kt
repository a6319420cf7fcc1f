/*
 * Declares one empty class with no members, state or behavior.
 */
package com.valsafen.android.internal.media3

class UnusedPlaceholder1
