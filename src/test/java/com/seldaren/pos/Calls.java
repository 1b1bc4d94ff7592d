package com.seldaren.pos;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** A listener of any interface that records each callback with its arguments. */
public class Calls {
    public final List<String> names = new ArrayList<>();
    public final List<Object[]> args = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T> T of(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, a) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, a);
            names.add(method.getName());
            args.add(a);
            return null;
        });
    }

    /** The arguments of the last call of that name, or null when there was none. */
    public Object[] last(String name) {
        int i = names.lastIndexOf(name);
        return i < 0 ? null : args.get(i);
    }
}
