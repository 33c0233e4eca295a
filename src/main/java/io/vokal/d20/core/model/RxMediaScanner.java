/*
 * Scans one file with the Android media scanner and emits a single ACTION_SEND intent whose stream
 * extra is that file's Uri, then completes. Each subscription opens its own MediaScannerConnection
 * and lock. The subscribing thread blocks on the lock until the connected callback or the release
 * action wakes it. It then asks for the scan only if still connected, and the scan-completed
 * callback delivers the intent. The static scan method is the entry point and delegates to the
 * Companion instance.
 */
package io.vokal.d20.core.model;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import io.vokal.d20.util.RxExtensionsKt;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.Subscriber;

/**
 * Wrapper for MediaScannerConnection
 */
public final class RxMediaScanner {

    private RxMediaScanner() {
    }

    public static final class Companion {

        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Nothing connects until subscription, and every subscriber gets its own connection, so
         * subscribing twice scans twice; null arguments throw at once.
         */
        public final Observable<Intent> scan(final Context context, final File file) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(file, "file");

            Observable<Intent> observable = Observable.create(new Observable.OnSubscribe<Intent>() {
                @Override
                public final void call(final Subscriber<? super Intent> subscriber) {
                    // The connected callback, the release action and the waiting subscriber thread
                    // all hand off through this one monitor.
                    final Object lock = new Object();

                    final MediaScannerConnection connection = new MediaScannerConnection(context, new MediaScannerConnection.MediaScannerConnectionClient() {
                        @Override
                        public void onMediaScannerConnected() {
                            synchronized (lock) {
                                // Wakes the subscriber thread blocked below so it can go on to
                                // request the scan.
                                lock.notifyAll();
                            }
                        }

                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            Intrinsics.checkParameterIsNotNull(path, "path");
                            // The stream Uri is built from the File given to scan, not from the
                            // Uri the scanner passes in.
                            Uri fileUri = Uri.fromFile(file);

                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                            shareIntent.setType("text/plain");

                            subscriber.onNext(shareIntent);
                            // The intent is the only item, so downstream sees one value and then
                            // completion.
                            subscriber.onCompleted();
                        }
                    });
                    connection.connect();

                    // The release action handed to the subscriber disconnects and also notifies
                    // the lock, so a subscriber thread still waiting for the connection is not
                    // left blocked.
                    RxExtensionsKt.subscribeAction(subscriber, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            release();
                            return Unit.INSTANCE;
                        }

                        public final void release() {
                            connection.disconnect();
                            synchronized (lock) {
                                lock.notifyAll();
                            }
                        }
                    });

                    // isConnected is checked under the lock, so a connection that came up before
                    // this block skips the wait instead of waiting for a notify already sent.
                    synchronized (lock) {
                        if (!connection.isConnected()) {
                            try {
                                lock.wait();
                            } catch (InterruptedException e) {
                                // An interrupt is rethrown unchanged as the checked
                                // InterruptedException rather than wrapped.
                                throw rethrow(e);
                            }
                        }
                    }

                    // After a wake-up from release the connection is down, so the scan is skipped;
                    // a null MIME type lets the scanner infer it from the file extension.
                    if (connection.isConnected()) {
                        connection.scanFile(file.getAbsolutePath(), null);
                    }
                }
            });

            Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.create { subs…          }\n            }");

            return observable;
        }

        // Rethrows a checked exception unchanged, without wrapping it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is unchecked, so no cast happens at run time and the original
            // throwable propagates; the RuntimeException return type only lets callers write throw
            // rethrow(e).
            throw (T) thrown;
        }
    }

    /**
     * The null marker picks the public constructor, which delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);

    public static Observable<Intent> scan(Context context, File file) {
        return Companion.scan(context, file);
    }
}
