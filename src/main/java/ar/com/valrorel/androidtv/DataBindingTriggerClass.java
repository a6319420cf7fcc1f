/*
 * Declares an empty public class with no fields or methods.
 */
package ar.com.valrorel.androidtv;

public class DataBindingTriggerClass{}
