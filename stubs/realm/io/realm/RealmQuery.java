// Stand-in for Realm Java's io.realm.RealmQuery.
package io.realm;

import io.realm.internal.ColumnInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Conditions over fields and link paths ("shift.id"; a path through a backlink matches when any element does) are
 * AND-ed; or() starts another alternative. Then sort and limit.
 */
public class RealmQuery<E> {
    interface Test {
        boolean on(Object value);
    }

    final Realm realm;
    private final Class<E> clazz;
    private final List<List<Test>> alternatives = new ArrayList<>();
    private String sortField;
    private Sort sortOrder;
    private long limit = -1;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        alternatives.add(new ArrayList<Test>());
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return match(field, value, equal(value));
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return match(field, value, equal(value));
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return match(field, value, equal(value));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return match(field, value, equal(value));
    }

    public RealmQuery<E> notEqualTo(String field, Long value) {
        final Test equal = equal(value);
        return match(field, value, new Test() {
            public boolean on(Object v) {
                return !equal.on(v);
            }
        });
    }

    public RealmQuery<E> contains(String field, String value) {
        return contains(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        final boolean insensitive = casing == Case.INSENSITIVE;
        final String part = insensitive ? value.toLowerCase(Locale.ROOT) : value;
        return match(field, value, new Test() {
            public boolean on(Object v) {
                // Lower-casing with Locale.ROOT folds case for any Unicode letter here, unlike
                // Realm, whose Case.INSENSITIVE matching only folds Latin-1 characters.
                return v != null && (insensitive ? ((String) v).toLowerCase(Locale.ROOT) : (String) v).contains(part);
            }
        });
    }

    public RealmQuery<E> or() {
        alternatives.add(new ArrayList<Test>());
        return this;
    }

    public RealmQuery<E> sort(String field, Sort order) {
        fieldType(field);
        sortField = field;
        sortOrder = order;
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        this.limit = limit;
        return this;
    }

    /** Long for an integer field, Double for a decimal one; null when no row matches. */
    public Number max(String field) {
        boolean decimal = kind(fieldType(field)).equals("decimal");
        Number max = null;
        for (E o : run()) {
            Number n = (Number) values(o, field).get(0);
            if (max == null || n.doubleValue() > max.doubleValue()) {
                max = n;
            }
        }
        // A float field also comes back as a Double here, since every decimal maximum goes through
        // doubleValue(), unlike Realm, which returns a Float for a float field.
        return max == null ? null : decimal ? (Number) max.doubleValue() : (Number) max.longValue();
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    /** Loads on the main looper: empty until then, when the change listeners get the first result. */
    public RealmResults<E> findAllAsync() {
        final RealmResults<E> results = new RealmResults<>(this);
        results.loaded = false;
        realm.post(new Runnable() {
            public void run() {
                results.loaded = true;
                results.delivered = new ArrayList<>(results);
                results.notifyListeners();
            }
        });
        return results;
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Condition on a link field holding exactly target (backlinks). */
    RealmQuery<E> linkedTo(String field, final RealmObject target) {
        return match(field, null, new Test() {
            public boolean on(Object v) {
                return v == target;
            }
        });
    }

    List<E> run() {
        realm.checkOpen();
        List<E> rows = new ArrayList<>();
        for (RealmObject o : realm.table(clazz)) {
            for (List<Test> all : alternatives) {
                if (matchesAll(o, all)) {
                    rows.add(clazz.cast(o));
                    break;
                }
            }
        }
        // Sorting here always runs before the limit is applied, whatever order sort() and limit()
        // were called in, unlike Realm, which applies sort, distinct and limit in the order they
        // were added to the query.
        if (sortField != null) {
            Collections.sort(rows, new Comparator<E>() {
                public int compare(E a, E b) {
                    int c = compareValues(values(a, sortField).get(0), values(b, sortField).get(0));
                    return sortOrder == Sort.DESCENDING ? -c : c;
                }
            });
        }
        return limit >= 0 && rows.size() > limit ? new ArrayList<>(rows.subList(0, (int) limit)) : rows;
    }

    private boolean matchesAll(Object o, List<Test> tests) {
        for (Test t : tests) {
            if (!t.on(o)) {
                return false;
            }
        }
        return true;
    }

    private RealmQuery<E> match(final String field, Object value, final Test test) {
        Class<?> type = fieldType(field);
        if (value != null && !kind(type).equals(kind(value.getClass()))) {
            throw new IllegalArgumentException("Field '" + field + "': type mismatch. Was " + value.getClass().getSimpleName()
                    + ", expected " + type.getSimpleName() + ".");
        }
        alternatives.get(alternatives.size() - 1).add(new Test() {
            public boolean on(Object o) {
                for (Object v : values(o, field)) {
                    if (test.on(v)) {
                        return true;
                    }
                }
                return false;
            }
        });
        return this;
    }

    /** The type a field path ends on; throws, as Realm does, for a name the class doesn't have. */
    private Class<?> fieldType(String path) {
        Class<?> type = clazz;
        for (String name : path.split("\\.")) {
            if (!RealmModel.class.isAssignableFrom(type)) {
                throw new IllegalArgumentException("Invalid query: '" + path + "' goes through a field that is not a link.");
            }
            ColumnInfo info = RealmSchema.columnInfo(type.asSubclass(RealmModel.class));
            Field f = info.fields.get(name);
            Method backlink = info.backlinks.get(name);
            if (f == null && backlink == null) {
                throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                        + Realm.mediator.getSimpleClassNameImpl(type.asSubclass(RealmModel.class)) + "'.");
            }
            type = f != null ? f.getType() : ColumnInfo.elementType(backlink);
        }
        return type;
    }

    /** The values at the end of a path: a null link gives none, a backlink one per element. */
    private static List<Object> values(Object o, String path) {
        List<Object> values = new ArrayList<>();
        collect(o, path.split("\\."), 0, values);
        return values;
    }

    private static void collect(Object o, String[] path, int i, List<Object> out) {
        Object v = Realm.get((RealmObject) o, path[i]);
        if (i == path.length - 1) {
            out.add(v);
        } else if (v instanceof RealmResults) {
            for (Object e : (RealmResults<?>) v) {
                collect(e, path, i + 1, out);
            }
        } else if (v != null) {
            collect(v, path, i + 1, out);
        }
    }

    private static String kind(Class<?> t) {
        if (t == int.class || t == long.class || t == short.class || t == byte.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class) {
            return "integer";
        }
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) {
            return "decimal";
        }
        return (t == boolean.class ? Boolean.class : t).getName();
    }

    private static Test equal(final Object value) {
        return new Test() {
            public boolean on(Object v) {
                return value instanceof Number && v instanceof Number
                        ? ((Number) value).longValue() == ((Number) v).longValue() : value == null ? v == null : value.equals(v);
            }
        };
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}
