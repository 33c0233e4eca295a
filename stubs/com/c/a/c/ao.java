// Stand-in: AndroidAsync websocket (com.koushikdutta.async.http.WebSocket, obfuscated com.c.a.c.ao), on java.net.http.WebSocket.
package com.c.a.c;

import com.c.a.q;
import com.c.a.t;
import java.io.ByteArrayOutputStream;
import java.net.http.WebSocket;
import java.nio.ByteBuffer;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.atomic.AtomicBoolean;

public class ao implements t {
  private WebSocket socket;
  private CompletableFuture<?> sending = CompletableFuture.completedFuture(null);
  private final AtomicBoolean closed = new AtomicBoolean(false);
  private final StringBuilder text = new StringBuilder();
  private final ByteArrayOutputStream binary = new ByteArrayOutputStream();
  private volatile ar stringCallback;
  private volatile com.c.a.a.e_2 dataCallback;
  private volatile com.c.a.a.a_2 closedCallback;

  void attach(WebSocket socket) {
    this.socket = socket;
  }

  /** send: text messages go out one after another. */
  public synchronized void b(String message) {
    sending = sending.handle((r, e) -> null).thenCompose(r -> socket.sendText(message, true));
  }

  /** send, under its other name. */
  public void a(String message) {
    b(message);
  }

  /** close */
  public synchronized void d() {
    sending.handle((r, e) -> null)
        .thenCompose(r -> socket.sendClose(WebSocket.NORMAL_CLOSURE, ""))
        .whenComplete((r, e) -> {
          socket.abort();
          finish(null);
        });
  }

  /** setStringCallback */
  public void a(ar callback) {
    stringCallback = callback;
  }

  /** setDataCallback */
  public void a(com.c.a.a.e_2 callback) {
    dataCallback = callback;
  }

  /** setClosedCallback */
  public void a(com.c.a.a.a_2 callback) {
    closedCallback = callback;
  }

  private void finish(Exception error) {
    if (closed.compareAndSet(false, true) && closedCallback != null) closedCallback.a(error);
  }

  WebSocket.Listener listener() {
    return new WebSocket.Listener() {
      @Override
      public void onOpen(WebSocket webSocket) {
        // Messages are requested once the connect callback has set the callbacks.
      }

      @Override
      public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
        text.append(data);
        if (last) {
          String message = text.toString();
          text.setLength(0);
          if (stringCallback != null) stringCallback.a(message);
        }
        webSocket.request(1);
        return null;
      }

      @Override
      public CompletionStage<?> onBinary(WebSocket webSocket, ByteBuffer data, boolean last) {
        byte[] chunk = new byte[data.remaining()];
        data.get(chunk);
        binary.write(chunk, 0, chunk.length);
        if (last) {
          q message = new q(binary.toByteArray());
          binary.reset();
          if (dataCallback != null) dataCallback.a(ao.this, message);
        }
        webSocket.request(1);
        return null;
      }

      @Override
      public CompletionStage<?> onClose(WebSocket webSocket, int statusCode, String reason) {
        finish(null);
        return null;
      }

      @Override
      public void onError(WebSocket webSocket, Throwable error) {
        finish(error instanceof Exception ? (Exception) error : new Exception(error));
      }
    };
  }
}
