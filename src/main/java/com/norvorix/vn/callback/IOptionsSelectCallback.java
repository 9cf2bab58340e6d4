/*
 * Receives three option ints, the related View and an int tag.
 */
package com.norvorix.vn.callback;

import android.view.View;

public interface IOptionsSelectCallback {
    void onOptionsSelect(int options1, int option2, int options3, View v, int tag);
}
