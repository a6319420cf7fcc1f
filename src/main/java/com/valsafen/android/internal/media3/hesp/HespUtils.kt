/*
 * Declares a public class with no members or behavior.
 */
package com.valsafen.android.internal.media3.hesp

class HespUtils
