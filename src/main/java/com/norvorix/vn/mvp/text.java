/*
 * Declares an empty public class with no fields or methods.
 */
package com.norvorix.vn.mvp;

public class text {}
