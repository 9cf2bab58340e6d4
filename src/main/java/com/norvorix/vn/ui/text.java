/*
 * Declares a public class with no fields, methods or behavior.
 */
package com.norvorix.vn.ui;

public class text {
}
