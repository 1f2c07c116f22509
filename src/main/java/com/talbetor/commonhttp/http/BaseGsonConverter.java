/*
 * Base for Retrofit converters that turn an OkHttp ResponseBody into a value of the target Type,
 * such as GsonResponseBodyConverter. It keeps both the full generic Type and its raw class for
 * subclasses. It also offers static helpers that spot an empty JSONObject and coerce a loosely
 * typed value into a String or boxed primitive.
 */
package com.talbetor.commonhttp.http;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;

public abstract class BaseGsonConverter<T> implements Converter<ResponseBody, T> {
    protected final Type type;
    protected final Class<?> rawType;

    protected BaseGsonConverter(Type type, Class<?> rawType) {
        this.type = type;
        this.rawType = rawType;
    }

    /**
     * 判断是否为空的 JSONObject
     */
    protected static boolean isEmptyJSON(Object object) {
        // True only for an org.json JSONObject with no keys; a null, an empty JSONArray or any
        // other object gives false.
        return (object instanceof JSONObject)
                && ((JSONObject) object).length() == 0;
    }

    /**
     * 泛类型转换
     *
     * @param result   原始对象
     * @param baseType 转换类型
     * @param <V>      转换后泛类型对象
     * @return 返回转换后泛类型对象
     */
    @SuppressWarnings("unchecked")
    protected static <V> V convertBaseType(Object result, Class<?> baseType) {
        Utils.checkNotNull(baseType == null, "baseType==null");
        if (result == null) {
            return null;
        }
        // Any non-null value becomes its text, so the Integer 12 yields "12".
        if (String.class == baseType) {
            return (V) String.valueOf(result);
        }
        if (Boolean.class == baseType) {
            if (result instanceof Boolean) {
                return (V) result;
            }
            return null;
        }
        // Numeric targets accept only Number inputs and narrow or widen them. A Double 3.9 asked
        // for as Integer yields 3, and 300 asked for as Byte yields 44. Any other target class
        // yields null.
        if (!(result instanceof Number)) {
            return null;
        }
        Number number = (Number) result;
        if (Integer.class == baseType) {
            number = number.intValue();
        } else if (Long.class == baseType) {
            number = number.longValue();
        } else if (Short.class == baseType) {
            number = number.shortValue();
        } else if (Double.class == baseType) {
            number = number.doubleValue();
        } else if (Float.class == baseType) {
            number = number.floatValue();
        } else if (Byte.class == baseType) {
            number = number.byteValue();
        } else {
            // 不支持的类型
            number = null;
        }
        return (V) number;
    }
}
