// Stand-in for Realm Java's io.realm.Realm (native core can't load under Robolectric): in-memory stores kept in a JSON file.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Managed objects are the mediator's proxies, kept per model class. A write transaction remembers every value it
 * started with and puts them back when its body throws. The file (files folder/default.realm) is read on open, running
 * the configured migration when it was written at an older schema version, and rewritten by each commit that changed
 * something.
 */
public class Realm extends BaseRealm {
    static final RealmProxyMediator mediator = new DefaultRealmModuleMediator();
    private static final Gson GSON = new GsonBuilder().serializeSpecialFloatingPointValues().create();
    static File directory;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<File, Realm> open = new HashMap<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    private final RealmConfiguration config;
    private final RealmSchema schema = new RealmSchema(null);
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    final List<RealmResults<?>> observed = new ArrayList<>();
    long version; // bumped by every change, so results know to run again
    private long nextRowId = 1;
    private Map<RealmObject, Object[]> before; // while in a write transaction: the values it started with
    private Map<Class<?>, List<RealmObject>> tablesBefore;
    private int references;
    private boolean closed;
    private Handler handler;

    /** Takes the folder from context.getFilesDir(); Realms opened afterwards read their files again. */
    public static synchronized void init(Context context) {
        directory = context.getFilesDir();
        open.clear();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // One instance per file is shared by every thread and counted by references, while Realm
        // Java gives each thread its own instance.
        Realm realm = open.get(defaultConfiguration.file);
        if (realm == null) {
            realm = new Realm(defaultConfiguration);
            open.put(defaultConfiguration.file, realm);
        }
        realm.references++;
        return realm;
    }

    private Realm(RealmConfiguration config) {
        this.config = config;
        for (Class<? extends RealmModel> c : mediator.getModelClasses()) {
            tables.put(c, new ArrayList<RealmObject>());
        }
        try {
            load();
        } catch (IOException e) {
            throw new IllegalStateException("Could not read " + config.file, e);
        }
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        table(clazz);
        return new RealmQuery<>(this, clazz);
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (before != null) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /**
     * This is private here, as is commitTransaction, so outside code can only write through
     * executeTransaction; Realm Java makes both public.
     */
    private void beginTransaction() {
        checkOpen();
        if (before != null) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + config.file);
        }
        before = new HashMap<>();
        tablesBefore = new HashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> t : tables.entrySet()) {
            tablesBefore.put(t.getKey(), new ArrayList<>(t.getValue()));
            for (RealmObject o : t.getValue()) {
                before.put(o, read(o));
            }
        }
    }

    /** Writes the file if anything changed, then tells the listeners of results that changed. */
    private void commitTransaction() {
        checkWrite();
        Set<RealmObject> changed = new HashSet<>();
        for (List<RealmObject> t : tables.values()) {
            for (RealmObject o : t) {
                Object[] old = before.get(o);
                if (old == null || !Arrays.equals(old, read(o))) {
                    changed.add(o);
                }
            }
        }
        for (RealmObject o : before.keySet()) {
            if (o.deleted) {
                changed.add(o);
            }
        }
        if (!changed.isEmpty()) {
            save();
        }
        before = null;
        tablesBefore = null;
        version++;
        for (RealmResults<?> r : new ArrayList<>(observed)) {
            r.afterCommit(changed);
        }
    }

    /** Puts back every value, row and deleted object the transaction started with. */
    private void cancelTransaction() {
        checkWrite();
        for (List<RealmObject> t : tables.values()) {
            for (RealmObject o : t) {
                o.deleted |= !before.containsKey(o);
            }
        }
        for (Map.Entry<RealmObject, Object[]> e : before.entrySet()) {
            write(e.getKey(), e.getValue());
            e.getKey().deleted = false;
        }
        tables.putAll(tablesBefore);
        before = null;
        tablesBefore = null;
        version++;
    }

    /**
     * There is no primary-key check: Realm Java refuses createObject(Class) for a class with a
     * primary key, while this stub just creates the object with the next row id.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkWrite();
        return clazz.cast(newObject(clazz, nextRowId));
    }

    /** Stores a managed copy of an unmanaged object (and of the unmanaged objects it links to). */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkWrite();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return mediator.copyOrUpdate(this, object, false, new HashMap<RealmModel, RealmObjectProxy>(),
                Collections.<ImportFlag>emptySet());
    }

    public void close() {
        if (closed || --references > 0) {
            return;
        }
        closed = true;
        observed.clear();
        synchronized (Realm.class) {
            if (open.get(config.file) == this) {
                open.remove(config.file);
            }
        }
    }

    @SuppressWarnings("unchecked")
    <E extends RealmModel> E copy(E object, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObject source = (RealmObject) object;
        if (source.realm == this) {
            return object;
        }
        if (cache.containsKey(object)) {
            return (E) cache.get(object);
        }
        Class<? extends RealmModel> clazz = model(source);
        RealmObject copy = newObject(clazz, nextRowId);
        cache.put(object, (RealmObjectProxy) copy);
        for (Field f : info(clazz).fields.values()) {
            Object v = get(f, source);
            set(f, copy, v instanceof RealmModel
                    ? mediator.copyOrUpdate(this, (RealmModel) v, false, cache, Collections.<ImportFlag>emptySet()) : v);
        }
        return (E) copy;
    }

    /** Removes the objects and clears the links that point at them, as Realm does. */
    void delete(Collection<?> objects) {
        checkWrite();
        Set<RealmObject> gone = new HashSet<>();
        for (Object m : objects) {
            RealmObject o = (RealmObject) m;
            if (o.deleted || o.realm != this) {
                throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
            }
            gone.add(o);
        }
        for (List<RealmObject> t : tables.values()) {
            t.removeAll(gone);
        }
        for (List<RealmObject> t : tables.values()) {
            for (RealmObject o : t) {
                for (Field f : info(model(o)).fields.values()) {
                    if (RealmModel.class.isAssignableFrom(f.getType()) && gone.contains(get(f, o))) {
                        set(f, o, null);
                    }
                }
            }
        }
        for (RealmObject o : gone) {
            o.deleted = true;
        }
        version++;
    }

    List<RealmObject> table(Class<?> clazz) {
        checkOpen();
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
        }
        return table;
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkWrite() {
        checkOpen();
        if (before == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** Runs r on the main looper unless this Realm is closed by then. */
    void post(final Runnable r) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(new Runnable() {
            public void run() {
                if (!closed) {
                    r.run();
                }
            }
        });
    }

    private RealmObject newObject(Class<? extends RealmModel> clazz, long rowId) {
        RealmObject o = (RealmObject) mediator.newInstance(clazz, this, null, schema.getColumnInfo(clazz), false,
                Collections.<String>emptyList());
        o.rowId = rowId;
        nextRowId = Math.max(nextRowId, rowId + 1);
        tables.get(clazz).add(o);
        version++;
        return o;
    }

    private void load() throws IOException {
        if (!config.file.exists()) {
            return;
        }
        JsonObject stored;
        try (Reader in = new InputStreamReader(new FileInputStream(config.file), "UTF-8")) {
            stored = new JsonParser().parse(in).getAsJsonObject();
        }
        long storedVersion = stored.get("version").getAsLong();
        if (storedVersion > config.schemaVersion) {
            throw new IllegalArgumentException("Provided schema version " + config.schemaVersion
                    + " is less than last set version " + storedVersion + ".");
        }
        if (storedVersion < config.schemaVersion) {
            // This stub throws IllegalStateException when a migration is needed but none is set,
            // where Realm Java throws RealmMigrationNeededException.
            if (config.migration == null) {
                throw new IllegalStateException("Migration is required from schema version " + storedVersion + " to "
                        + config.schemaVersion + ", and no migration is set.");
            }
            config.migration.migrate(new DynamicRealm(stored), storedVersion, config.schemaVersion);
        }
        JsonObject fields = stored.getAsJsonObject("schema");
        Map<Long, RealmObject> byId = new HashMap<>();
        Map<RealmObject, JsonObject> rows = new HashMap<>();
        for (Class<?> clazz : tables.keySet()) {
            Class<? extends RealmModel> c = clazz.asSubclass(RealmModel.class);
            String name = mediator.getSimpleClassNameImpl(c);
            if (!fields.has(name)) {
                continue;
            }
            Set<String> names = new HashSet<>();
            for (JsonElement f : fields.getAsJsonArray(name)) {
                names.add(f.getAsString());
            }
            // A changed field set also throws IllegalStateException here, not Realm Java's
            // RealmMigrationNeededException.
            if (!names.equals(info(c).fields.keySet())) {
                throw new IllegalStateException("Migration is required: class '" + name + "' is stored with fields "
                        + names + " but has " + info(c).fields.keySet());
            }
            for (JsonElement e : stored.getAsJsonObject("rows").getAsJsonArray(name)) {
                RealmObject o = newObject(c, e.getAsJsonObject().get("_id").getAsLong());
                byId.put(o.rowId, o);
                rows.put(o, e.getAsJsonObject());
            }
        }
        for (Map.Entry<RealmObject, JsonObject> row : rows.entrySet()) {
            for (Field f : info(model(row.getKey())).fields.values()) {
                set(f, row.getKey(), fromJson(row.getValue().get(f.getName()), f.getType(), byId));
            }
        }
        if (storedVersion != config.schemaVersion) {
            save();
        }
    }

    private void save() {
        JsonObject stored = new JsonObject();
        JsonObject fields = new JsonObject();
        JsonObject rows = new JsonObject();
        stored.addProperty("version", config.schemaVersion);
        stored.add("schema", fields);
        stored.add("rows", rows);
        for (Map.Entry<Class<?>, List<RealmObject>> t : tables.entrySet()) {
            Class<? extends RealmModel> c = t.getKey().asSubclass(RealmModel.class);
            JsonArray names = new JsonArray();
            for (String name : info(c).fields.keySet()) {
                names.add(name);
            }
            JsonArray list = new JsonArray();
            for (RealmObject o : t.getValue()) {
                JsonObject row = new JsonObject();
                row.addProperty("_id", o.rowId);
                for (Field f : info(c).fields.values()) {
                    row.add(f.getName(), toJson(get(f, o)));
                }
                list.add(row);
            }
            fields.add(mediator.getSimpleClassNameImpl(c), names);
            rows.add(mediator.getSimpleClassNameImpl(c), list);
        }
        File tmp = new File(config.file.getPath() + ".tmp");
        config.file.getParentFile().mkdirs();
        try (Writer out = new OutputStreamWriter(new FileOutputStream(tmp), "UTF-8")) {
            GSON.toJson(stored, out);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + config.file, e);
        }
        if (!tmp.renameTo(config.file)) {
            throw new IllegalStateException("Could not write " + config.file);
        }
    }

    private JsonElement toJson(Object v) {
        if (v instanceof RealmObject) {
            RealmObject o = (RealmObject) v;
            if (o.realm != this || o.deleted) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            return new JsonPrimitive(o.rowId);
        }
        // Only links, numbers, booleans and strings are stored; other types, such as Date or byte
        // arrays, which Realm Java stores, fail the String cast.
        return v == null ? JsonNull.INSTANCE : v instanceof Number ? new JsonPrimitive((Number) v)
                : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive((String) v);
    }

    private static Object fromJson(JsonElement v, Class<?> type, Map<Long, RealmObject> byId) {
        if (v == null || v.isJsonNull()) {
            return null;
        }
        if (RealmModel.class.isAssignableFrom(type)) {
            return byId.get(v.getAsLong());
        }
        if (type == String.class || type == boolean.class) {
            return type == String.class ? v.getAsString() : (Object) v.getAsBoolean();
        }
        Number n = v.getAsNumber();
        return type == int.class ? (Object) n.intValue() : type == long.class ? (Object) n.longValue()
                : type == float.class ? (Object) n.floatValue() : (Object) n.doubleValue();
    }

    private Object[] read(RealmObject o) {
        Collection<Field> fields = info(model(o)).fields.values();
        Object[] values = new Object[fields.size()];
        int i = 0;
        for (Field f : fields) {
            values[i++] = get(f, o);
        }
        return values;
    }

    private void write(RealmObject o, Object[] values) {
        int i = 0;
        for (Field f : info(model(o)).fields.values()) {
            set(f, o, values[i++]);
        }
    }

    /** A field's value, or a backlink getter's results, by name. */
    static Object get(RealmObject o, String name) {
        ColumnInfo info = info(model(o));
        Field f = info.fields.get(name);
        if (f != null) {
            return get(f, o);
        }
        try {
            return info.backlinks.get(name).invoke(o);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object get(Field f, RealmObject o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, RealmObject o, Object v) {
        try {
            // A null for a primitive field is skipped and the old value is kept, while Realm Java
            // rejects a null for a required field.
            if (v != null || !f.getType().isPrimitive()) {
                f.set(o, v);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ColumnInfo info(Class<? extends RealmModel> clazz) {
        return RealmSchema.columnInfo(clazz);
    }

    private static Class<? extends RealmModel> model(RealmObject o) {
        return (o instanceof RealmObjectProxy ? o.getClass().getSuperclass() : o.getClass()).asSubclass(RealmModel.class);
    }
}
