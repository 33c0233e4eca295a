// Stand-in for Realm's native Table: only its name, the in-memory store keeps the rows.
package io.realm.internal;

public class Table {
    private final String name;

    public Table(String name) {
        this.name = name;
    }
}
