// Stand-in: AndroidAsync completed callback (com.koushikdutta.async.callback.CompletedCallback).
package com.koushikdutta.async.callback;

public interface CompletedCallback {
  void onCompleted(Exception e);
}
