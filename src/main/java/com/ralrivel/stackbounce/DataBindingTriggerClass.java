/*
 * An empty public class with no fields or methods.
 */
package com.ralrivel.stackbounce;

public class DataBindingTriggerClass {
}
