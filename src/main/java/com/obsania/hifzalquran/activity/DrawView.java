/*
 * Declares an empty public class with no fields or methods.
 */
package com.obsania.hifzalquran.activity;

public class DrawView {
}
