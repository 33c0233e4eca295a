// Stand-in for Realm's ColumnInfo: the in-memory store has no columns to describe.
package io.realm.internal;

public class ColumnInfo {
}
