/*
 * Builds a new Gson on every call. Each numeric adapter is registered for both the boxed and the
 * primitive type, so fields of either form get the lenient reading.
 */
package com.norvorix.vn.http.common.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The app's Gson: null, empty or non-numeric values for double and float fields read as 0, and
 * null strings read as "" (see the type adapters in this package).
 */
public class GsonTool {

    public static Gson buildGson() {
        // One DoubleTypeAdapter instance serves both Double and double, and one FloatTypeAdapter
        // instance serves both Float and float.
        DoubleTypeAdapter doubleAdapter = new DoubleTypeAdapter();
        FloatTypeAdapter floatAdapter = new FloatTypeAdapter();
        // Only String gets an adapter of its own besides these two; int and all other types use
        // the Gson defaults.
        return new GsonBuilder()
                .registerTypeAdapter(Double.class, doubleAdapter)
                .registerTypeAdapter(double.class, doubleAdapter)
                .registerTypeAdapter(Float.class, floatAdapter)
                .registerTypeAdapter(float.class, floatAdapter)
                .registerTypeAdapter(String.class, new StringTypeAdapter())
                .create();
    }
}
