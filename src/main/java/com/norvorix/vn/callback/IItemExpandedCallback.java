/*
 * Reports that the item at a list position was expanded or collapsed.
 */
package com.norvorix.vn.callback;

public interface IItemExpandedCallback {
    void expand(int position);
    void collapse(int position);
}
