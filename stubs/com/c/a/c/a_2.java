// Stand-in: AndroidAsync http client (com.koushikdutta.async.http.AsyncHttpClient, obfuscated com.c.a.c.a_2); websockets through java.net.http.
package com.c.a.c;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.util.concurrent.CompletionException;

public class a_2 {
  private static a_2 defaultInstance;
  private final HttpClient http = HttpClient.newHttpClient();

  /** getDefaultInstance */
  public static synchronized a_2 a() {
    if (defaultInstance == null) defaultInstance = new a_2();
    return defaultInstance;
  }

  /** websocket: opens the socket and reports it, or the failure, to the callback. */
  public void a(String uri, String protocol, c_2 callback) {
    ao socket = new ao();
    WebSocket.Builder builder = http.newWebSocketBuilder();
    if (protocol != null) builder.subprotocols(protocol);
    builder.buildAsync(URI.create(uri), socket.listener()).whenComplete((ws, error) -> {
      if (error != null) {
        Throwable cause = error instanceof CompletionException && error.getCause() != null ? error.getCause() : error;
        callback.a(cause instanceof Exception ? (Exception) cause : new Exception(cause), null);
      } else {
        socket.attach(ws);
        callback.a(null, socket);
        ws.request(1);
      }
    });
  }
}
