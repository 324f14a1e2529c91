/*
 * Declares an empty public class with no fields or methods.
 */
package com.callelor.mode;

public class pianApp {

}
