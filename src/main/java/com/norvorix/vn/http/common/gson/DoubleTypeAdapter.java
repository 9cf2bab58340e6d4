/*
 * Gson adapter for Double that writes null as 0 and, when reading, turns nulls, booleans,
 * non-numeric strings and unreadable tokens into 0, logging why. Numeric strings and numbers are
 * parsed normally. On an exception the offending value is skipped so the reader stays positioned
 * for the next element.
 */
package com.norvorix.vn.http.common.gson;

import android.util.Log;

import com.norvorix.vn.util.ZUiUtils;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Gson数据类型适配处理
 */
public class DoubleTypeAdapter extends TypeAdapter<Double> {

    @Override
    public void write(JsonWriter out, Double value) {
        try {
            // Null is written as 0, so the output never holds a JSON null for this type; a write
            // failure is only printed.
            out.value(value == null ? Double.valueOf(0d) : value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Double read(JsonReader in) {
        try {
            //null
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                Log.e("TypeAdapter", "null is not a number");
                return 0d;
            }
            //boolean
            if (in.peek() == JsonToken.BOOLEAN) {
                Log.e("TypeAdapter", in.nextBoolean() + " is not a number");
                return 0d;
            }
            //string
            if (in.peek() == JsonToken.STRING) {
                String value = in.nextString();
                // Strings are converted only when ZUiUtils.isFloat accepts them. For example "2.5"
                // reads as 2.5, while "abc" is logged and read as 0.
                if (ZUiUtils.isFloat(value)) {
                    return Double.parseDouble(value);
                } else {
                    Log.e("TypeAdapter", value + " is not a number");
                    return 0d;
                }
            }
            //double
            Double value = in.nextDouble();
            return value == null ? 0d : value;
        } catch (Exception e) {
            Log.e("TypeAdapter", e.getMessage(), e);
            try {
                // Skipping the value keeps the stream aligned, so later fields of the enclosing
                // object still parse; a failed skip is only logged.
                in.skipValue();
            } catch (Exception e1) {
                Log.e("TypeAdapter", e1.getMessage(), e1);
            }
            return 0d;
        }

    }
}
