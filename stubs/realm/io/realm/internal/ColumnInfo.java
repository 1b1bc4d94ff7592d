// Stand-in for Realm Java's io.realm.internal.ColumnInfo: the stored fields and backlink getters of one model class.
package io.realm.internal;

import io.realm.RealmResults;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ColumnInfo {
    /** Every non-static, non-transient field the model class declares, by name. */
    public final Map<String, Field> fields = new LinkedHashMap<>();
    /** Getters returning RealmResults (realmGet$x or getX), by field name x. */
    public final Map<String, Method> backlinks = new HashMap<>();

    protected ColumnInfo(Class<?> model) {
        for (Field f : model.getDeclaredFields()) {
            if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                f.setAccessible(true);
                fields.put(f.getName(), f);
            }
        }
        for (Method m : model.getMethods()) {
            String n = m.getName();
            if (m.getReturnType() == RealmResults.class && m.getParameterTypes().length == 0) {
                backlinks.put(n.startsWith("realmGet$") ? n.substring(9)
                        : Character.toLowerCase(n.charAt(3)) + n.substring(4), m);
            }
        }
    }

    /** The element class of a backlink getter's RealmResults. */
    public static Class<?> elementType(Method backlink) {
        return (Class<?>) ((ParameterizedType) backlink.getGenericReturnType()).getActualTypeArguments()[0];
    }
}
