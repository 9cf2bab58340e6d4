/*
 * Gson adapter for String that maps null to an empty string in both directions and never throws.
 * When reading, number tokens come back as their text. Booleans, arrays and objects raise an
 * exception inside the reader, are skipped and read as an empty string.
 */
package com.norvorix.vn.http.common.gson;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Gson数据类型适配处理
 */
public class StringTypeAdapter extends TypeAdapter<String> {

    @Override
    public void write(JsonWriter out, String value) {
        try {
            // Writing
            out.value(value == null ? "" : value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String read(JsonReader in) {
        try {
            // Reading
            String value = "";
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            } else {
                // nextString returns a number's text as well, so 12 reads as "12"; a boolean,
                // array or object throws and lands in the catch.
                value = in.nextString();
            }
            return value;
        } catch (Exception e) {
            Log.e("TypeAdapter", e.getMessage(), e);
            try {
                // Skipping the value keeps the reader aligned so the enclosing object's later
                // fields still parse; a failed skip is only logged.
                in.skipValue();
            } catch (Exception e1) {
                Log.e("TypeAdapter", e1.getMessage(), e1);
            }
            return "";
        }

    }
}
