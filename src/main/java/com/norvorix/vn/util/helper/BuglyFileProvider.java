/*
 * Extends the AndroidX FileProvider without adding or overriding any behaviour.
 */
package com.norvorix.vn.util.helper;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
