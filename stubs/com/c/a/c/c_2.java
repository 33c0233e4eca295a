// Stand-in: AndroidAsync websocket connect callback (AsyncHttpClient.WebSocketConnectCallback, obfuscated com.c.a.c.c_2).
package com.c.a.c;

public interface c_2 {
  /** onCompleted */
  void a(Exception e, ao webSocket);
}
