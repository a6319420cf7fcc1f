/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.valsafen.android.internal.media3

class UnusedPlaceholderAlt {
}
