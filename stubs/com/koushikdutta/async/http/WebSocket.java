// Stand-in: AndroidAsync websocket (com.koushikdutta.async.http.WebSocket), on java.net.http.WebSocket.
package com.koushikdutta.async.http;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.DataCallback;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a java.net.http socket. Callbacks run on its threads, unlike AndroidAsync, which calls
 * them on its server thread. Nothing is received until the connect callback returns, because the
 * first message is requested only then. Fragments are joined into whole messages before a callback
 * sees them. close() waits for queued sends and sends a normal close frame. It then aborts without
 * awaiting the peer's reply and reports the close itself. The closed callback fires at most once.
 */
public class WebSocket implements DataEmitter {
  private java.net.http.WebSocket socket;
  private CompletableFuture<?> sending = CompletableFuture.completedFuture(null);
  private final AtomicBoolean closed = new AtomicBoolean(false);
  private final StringBuilder text = new StringBuilder();
  private final ByteArrayOutputStream binary = new ByteArrayOutputStream();
  private volatile StringCallback stringCallback;
  private volatile DataCallback dataCallback;
  private volatile CompletedCallback closedCallback;

  void attach(java.net.http.WebSocket socket) {
    this.socket = socket;
  }

  /** Text messages go out one after another. */
  public synchronized void send(String message) {
    sending = sending.handle((r, e) -> null).thenCompose(r -> socket.sendText(message, true));
  }

  public synchronized void close() {
    sending.handle((r, e) -> null)
        .thenCompose(r -> socket.sendClose(java.net.http.WebSocket.NORMAL_CLOSURE, ""))
        .whenComplete((r, e) -> {
          socket.abort();
          finish(null);
        });
  }

  public void setStringCallback(StringCallback callback) {
    stringCallback = callback;
  }

  public void setDataCallback(DataCallback callback) {
    dataCallback = callback;
  }

  public void setClosedCallback(CompletedCallback callback) {
    closedCallback = callback;
  }

  private void finish(Exception error) {
    if (closed.compareAndSet(false, true) && closedCallback != null) closedCallback.onCompleted(error);
  }

  java.net.http.WebSocket.Listener listener() {
    return new java.net.http.WebSocket.Listener() {
      @Override
      public void onOpen(java.net.http.WebSocket webSocket) {
        // Messages are requested once the connect callback has set the callbacks.
      }

      @Override
      public CompletionStage<?> onText(java.net.http.WebSocket webSocket, CharSequence data, boolean last) {
        text.append(data);
        if (last) {
          String message = text.toString();
          text.setLength(0);
          if (stringCallback != null) stringCallback.onStringAvailable(message);
        }
        webSocket.request(1);
        return null;
      }

      @Override
      public CompletionStage<?> onBinary(java.net.http.WebSocket webSocket, ByteBuffer data, boolean last) {
        byte[] chunk = new byte[data.remaining()];
        data.get(chunk);
        binary.write(chunk, 0, chunk.length);
        if (last) {
          ByteBufferList message = new ByteBufferList(binary.toByteArray());
          binary.reset();
          if (dataCallback != null) dataCallback.onDataAvailable(WebSocket.this, message);
        }
        webSocket.request(1);
        return null;
      }

      @Override
      public CompletionStage<?> onClose(java.net.http.WebSocket webSocket, int statusCode, String reason) {
        finish(null);
        return null;
      }

      @Override
      public void onError(java.net.http.WebSocket webSocket, Throwable error) {
        finish(error instanceof Exception ? (Exception) error : new Exception(error));
      }
    };
  }

  /** Text callback (WebSocket.StringCallback). */
  public interface StringCallback {
    void onStringAvailable(String message);
  }
}
