/*
 * Declares an empty class with no members or behavior.
 */
package com.valsafen.android.internal.media3

class UnusedHolder
