/*
 * Keeps Glide's default options and only turns off manifest parsing, so Glide uses this module
 * alone and looks for no modules declared in manifests.
 */
package com.norvorix.vn.util.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module. Glide's annotation processor (com.github.bumptech.glide:compiler)
 * generates GlideApp in this package from it.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        // No Glide modules are declared in manifests.
        return false;
    }
}
