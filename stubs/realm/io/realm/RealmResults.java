// Stand-in for Realm Java's io.realm.RealmResults.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A live list: the query runs again after each change to the Realm; iterators work on a copy. Change listeners are
 * called on the main looper after commits that change it.
 */
public class RealmResults<E> extends AbstractList<E> {
    final RealmQuery<E> query;
    boolean loaded = true;
    List<E> delivered; // the rows listeners last saw
    private final List<Object> listeners = new ArrayList<>();
    private List<E> rows;
    private long rowsVersion = -1;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    List<E> rows() {
        if (!loaded) {
            return Collections.emptyList();
        }
        if (rowsVersion != query.realm.version) {
            rows = query.run();
            rowsVersion = query.realm.version;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public boolean deleteAllFromRealm() {
        List<E> all = new ArrayList<>(rows());
        query.realm.delete(all);
        return !all.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listen(listener);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        listen(listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        query.realm.observed.remove(this);
    }

    private void listen(Object listener) {
        query.realm.checkOpen();
        if (listeners.isEmpty()) {
            delivered = loaded ? new ArrayList<>(rows()) : null;
            query.realm.observed.add(this);
        }
        listeners.add(listener);
    }

    /** Tells the listeners, on the main looper, when the rows or a value in them changed. */
    void afterCommit(Set<RealmObject> changed) {
        if (loaded) {
            List<E> now = query.run();
            if (!now.equals(delivered) || !Collections.disjoint(now, changed)) {
                delivered = now;
                query.realm.post(new Runnable() {
                    public void run() {
                        notifyListeners();
                    }
                });
            }
        }
    }

    @SuppressWarnings("unchecked")
    void notifyListeners() {
        for (Object l : new ArrayList<>(listeners)) {
            if (l instanceof RealmChangeListener) {
                ((RealmChangeListener<RealmResults<E>>) l).onChange(this);
            } else {
                ((OrderedRealmCollectionChangeListener<RealmResults<E>>) l).onChange(this, null);
            }
        }
    }
}
