/*
 * Builds a ParameterizedType from a raw type and its arguments at run time, so ResultParser can
 * ask Gson for HttpResultEntity of a chosen class; the owner type is always null.
 */
package app.http.client;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ParameterizedTypeImpl implements ParameterizedType {
    private final Type raw;
    private final Type[] args;

    public ParameterizedTypeImpl(Type raw, Type[] args) {
        this.raw = raw;
        this.args = args != null ? args : new Type[0];
    }

    @Override
    public Type[] getActualTypeArguments() {
        return args;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public Type getRawType() {
        return raw;
    }
}
