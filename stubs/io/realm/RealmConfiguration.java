// Stand-in for Realm's RealmConfiguration: a store's name, file directory (the context's files directory) and schema, the mediator of its module.
package io.realm;

import android.content.Context;

import java.io.File;

import io.realm.internal.RealmProxyMediator;

public class RealmConfiguration {
    final String name;
    final long schemaVersion;
    final RealmProxyMediator mediator;
    final RealmMigration migration;
    final boolean inMemory;
    final File directory;

    RealmConfiguration(Builder builder) {
        name = builder.name;
        schemaVersion = builder.schemaVersion;
        mediator = builder.mediator;
        migration = builder.migration;
        inMemory = builder.inMemory;
        directory = builder.directory;
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private RealmProxyMediator mediator;
        private RealmMigration migration;
        private boolean inMemory;
        private final File directory;

        public Builder(Context context) {
            directory = context.getFilesDir();
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder inMemory() {
            inMemory = true;
            return this;
        }

        /**
         * Takes any value here, while Realm's builder throws IllegalArgumentException for a
         * negative schema version.
         */
        public Builder schemaVersion(long version) {
            schemaVersion = version;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        /** Each module Xxx reaches its schema, the generated io.realm.XxxMediator. */
        public Builder modules(Object base, Object... more) {
            // Accepts any object and finds its mediator by class name alone, with no check for the
            // @RealmModule annotation, which Realm's builder requires, throwing
            // IllegalArgumentException otherwise.
            RealmProxyMediator[] mediators = new RealmProxyMediator[more.length + 1];
            for (int i = 0; i < mediators.length; i++) {
                Object module = i == 0 ? base : more[i - 1];
                String mediatorName = "io.realm." + module.getClass().getSimpleName() + "Mediator";
                try {
                    java.lang.reflect.Constructor<?> constructor = Class.forName(mediatorName).getDeclaredConstructor();
                    constructor.setAccessible(true);
                    mediators[i] = (RealmProxyMediator) constructor.newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("Could not find " + mediatorName, e);
                }
            }
            mediator = mediators.length == 1 ? mediators[0] : new io.realm.internal.modules.CompositeMediator(mediators);
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
