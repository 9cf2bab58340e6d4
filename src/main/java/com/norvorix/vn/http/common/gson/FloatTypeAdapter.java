/*
 * Gson adapter for Float that writes values as JSON strings, with null as "0.0". When reading it
 * turns nulls, booleans, non-numeric strings and unreadable tokens into 0 and logs why. Number
 * tokens are read as text and parsed with Float.valueOf. On an exception the value is skipped so
 * the reader stays positioned for the next element.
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
public class FloatTypeAdapter extends TypeAdapter<Float> {

    @Override
    public void write(JsonWriter out, Float value) {
        try {
            // Passing a String makes JsonWriter emit a quoted string, so 1.5f appears as "1.5"
            // rather than as a JSON number.
            out.value((value == null ? Float.valueOf(0.0f) : value).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Float read(JsonReader in) {
        try {
            //null
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                Log.e("TypeAdapter", "null is not a number");
                return 0.0f;
            }
            //boolean
            if (in.peek() == JsonToken.BOOLEAN) {
                Log.e("TypeAdapter", in.nextBoolean() + " is not a number");
                return 0.0f;
            }
            //string
            if (in.peek() == JsonToken.STRING) {
                String value = in.nextString();
                // Strings are converted only when ZUiUtils.isFloat accepts them. For example "3"
                // reads as 3.0f, while "n/a" is logged and read as 0.
                if (ZUiUtils.isFloat(value)) {
                    return Float.parseFloat(value);
                } else {
                    Log.e("TypeAdapter", value + " is not a number");
                    return 0.0f;
                }
            }
            //float
            String value = in.nextString();
            return Float.valueOf(value);
        } catch (Exception e) {
            Log.e("TypeAdapter", e.getMessage(), e);
            try {
                // Skipping the value keeps the stream aligned for the enclosing object's later
                // fields; a failed skip is only logged.
                in.skipValue();
            } catch (Exception e1) {
                Log.e("TypeAdapter", e1.getMessage(), e1);
            }
            return 0.0f;
        }

    }
}
