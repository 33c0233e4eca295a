// Stand-in for Realm's RealmQuery: conditions on fields read by name, over a class's objects in a store or a list's elements.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmQuery<E> extends bz<E> {
    private final RealmStore store;
    private final Supplier<List<E>> source;
    /** Conditions in groups joined by or(); the conditions of one group all have to hold. */
    private final List<List<Predicate<Object>>> groups = new ArrayList<List<Predicate<Object>>>();

    RealmQuery(RealmStore store, Supplier<List<E>> source) {
        this.store = store;
        this.source = source;
        groups.add(new ArrayList<Predicate<Object>>());
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        groups.get(groups.size() - 1).add(condition);
        return this;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        // An unknown field throws only when the query runs, not here as in Realm.
        return add(o -> Objects.equals(RealmStore.read(o, field), value));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return add(o -> Objects.equals(RealmStore.read(o, field), value));
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return add(o -> Objects.equals(RealmStore.read(o, field), value));
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        return add(o -> !Objects.equals(RealmStore.read(o, field), value));
    }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        return add(o -> {
            Object actual = RealmStore.read(o, field);
            if (actual == null || value == null) {
                return false;
            }
            if (casing == Case.INSENSITIVE) {
                return actual.toString().toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT));
            }
            return actual.toString().contains(value);
        });
    }

    /** The conditions that follow form an alternative to those before. */
    public RealmQuery<E> or() {
        groups.add(new ArrayList<Predicate<Object>>());
        return this;
    }

    private boolean matches(Object object) {
        boolean any = false;
        for (List<Predicate<Object>> group : groups) {
            if (group.isEmpty()) {
                continue;
            }
            any = true;
            if (group.stream().allMatch(c -> c.test(object))) {
                return true;
            }
        }
        return !any;
    }

    /** The matching objects as the source holds them now. */
    List<E> evaluate() {
        List<E> found = new ArrayList<E>();
        for (E object : source.get()) {
            if (matches(object)) {
                found.add(object);
            }
        }
        return found;
    }

    /** The results are live: they follow later writes to the store. */
    @Override
    public RealmResults<E> findAll() {
        return new RealmResults<E>(store, this::evaluate);
    }

    /** Completes at once. */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public RealmResults<E> findAllSorted(String field) {
        return findAll().sort(field);
    }

    /** The first match, or null when none. */
    public E findFirst() {
        List<E> found = evaluate();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return evaluate().size();
    }
}
