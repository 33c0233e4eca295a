// Stand-in: AndroidAsync http client (com.koushikdutta.async.http.AsyncHttpClient); websockets through java.net.http.
package com.koushikdutta.async.http;

import java.net.URI;
import java.net.http.HttpClient;
import java.util.concurrent.CompletionException;

/**
 * Returns nothing, unlike AndroidAsync, which returns a Future; the connect callback runs on
 * java.net.http's completion threads, not AndroidAsync's server thread.
 */
public class AsyncHttpClient {
  private static AsyncHttpClient defaultInstance;
  private final HttpClient http = HttpClient.newHttpClient();

  public static synchronized AsyncHttpClient getDefaultInstance() {
    if (defaultInstance == null) defaultInstance = new AsyncHttpClient();
    return defaultInstance;
  }

  /** Opens the socket and reports it, or the failure, to the callback. */
  public void websocket(String uri, String protocol, WebSocketConnectCallback callback) {
    WebSocket socket = new WebSocket();
    java.net.http.WebSocket.Builder builder = http.newWebSocketBuilder();
    if (protocol != null) builder.subprotocols(protocol);
    builder.buildAsync(URI.create(uri), socket.listener()).whenComplete((ws, error) -> {
      if (error != null) {
        Throwable cause = error instanceof CompletionException && error.getCause() != null ? error.getCause() : error;
        callback.onCompleted(cause instanceof Exception ? (Exception) cause : new Exception(cause), null);
      } else {
        socket.attach(ws);
        callback.onCompleted(null, socket);
        ws.request(1);
      }
    });
  }

  /** Connect callback (AsyncHttpClient.WebSocketConnectCallback). */
  public interface WebSocketConnectCallback {
    void onCompleted(Exception e, WebSocket webSocket);
  }
}
