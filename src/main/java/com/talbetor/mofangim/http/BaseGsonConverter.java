/*
 * Base for Retrofit response converters. It keeps the target type and its raw class, and gives
 * subclasses two helpers: one detects an empty JSON object, and the other maps a parsed JSON value
 * onto String, Boolean or a numeric wrapper.
 */
package com.talbetor.mofangim.http;

import com.talbetor.commonhttp.http.Utils;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;

public abstract class BaseGsonConverter<T> implements Converter<ResponseBody, T> {

    protected final Type type;
    /**
     * Erased class of type, which subclasses compare against to choose a branch.
     */
    protected final Class<?> rawType;

    protected BaseGsonConverter(Type type, Class<?> rawType) {
        this.type = type;
        this.rawType = rawType;
    }

    protected static boolean isEmptyJSON(Object obj) {
        // Only a JSONObject with no keys counts; arrays and strings are never treated as empty.
        return obj instanceof JSONObject && ((JSONObject) obj).length() == 0;
    }

    /**
     * 将值转换为String、Boolean或数字包装类型，不匹配时返回null
     */
    protected static <V> V convertBaseType(Object value, Class<?> baseType) {
        Utils.checkNotNull(baseType == null, "baseType==null");
        if (value == null) {
            return null;
        }
        // A String target accepts any value, e.g. 5 becomes "5".
        if (String.class == baseType) {
            return (V) String.valueOf(value);
        }
        if (Boolean.class == baseType && (value instanceof Boolean)) {
            return (V) value;
        }

        // A Boolean target given a non-Boolean value ends here, or in the null below, as does any
        // other target given a non-number.
        if (!(value instanceof Number)) {
            return null;
        }

        Number number = (Number) value;
        Object ret = null;
        // Narrowing follows Java rules: 3.7 as Integer gives 3, and 300 as Byte gives 44. Any
        // class not listed leaves ret null.
        if (Integer.class == baseType) {
            ret = number.intValue();
        } else if (Long.class == baseType) {
            ret = number.longValue();
        } else if (Short.class == baseType) {
            ret = number.shortValue();
        } else if (Double.class == baseType) {
            ret = number.doubleValue();
        } else if (Float.class == baseType) {
            ret = number.floatValue();
        } else if (Byte.class == baseType) {
            ret = number.byteValue();
        }
        return (V) ret;
    }
}
