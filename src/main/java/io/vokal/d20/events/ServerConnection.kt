/*
 * Finds a d20 server on the local network by DNS-SD discovery of the "_d20._tcp." service, then
 * keeps a WebSocket open to it on port 5000 at the given endpoint. start() reuses a host already
 * found or begins discovery, and the first discovered address triggers connect. While connected, a
 * timer pings every 30 seconds. Text frames go to onStringMessage, and binary frames go through
 * GzipKt.decompress as text or, if that throws, raw to onBinaryMessage, with each listener call
 * posted to the main thread. disconnect() sets a cancelled flag that the callbacks check before
 * storing a socket or reconnecting.
 */
package io.vokal.d20.events

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.koushikdutta.async.http.AsyncHttpClient
import com.koushikdutta.async.http.WebSocket
import com.koushikdutta.async.http.WebSocket.StringCallback
import com.koushikdutta.async.http.AsyncHttpClient.WebSocketConnectCallback
import com.koushikdutta.async.ByteBufferList
import com.koushikdutta.async.DataEmitter
import io.vokal.d20.util.GzipKt
import it.ennova.zerxconf.model.NetworkServiceDiscoveryInfo
import java.util.Timer
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.timer
import rx.Observable
import rx.Subscription
import rx.functions.Action1

/**
 * A positive timeoutSeconds bounds each discovery; zero or less removes the bound and turns on
 * rediscovery after a close or a failed connect.
 */
open class ServerConnection(private val context: Context, private val endpoint: String, val timeoutSeconds: Int = 60) {

  companion object {
    private const val PING_RATE = 30_000L
  }

  /**
   * A non-blank host left from an earlier discovery lets start() connect straight to it without
   * discovering again.
   */
  var host: String = ""
  private var discoverySubscription: Subscription? = null
  private var pingTimer: Timer? = null

  protected var handler = Handler(Looper.getMainLooper())
    private set
  private val server = AsyncHttpClient.getDefaultInstance()

  var onConnectionChanged: ((Boolean) -> Unit)? = null
  var onStringMessage: ((String) -> Unit)? = null
  var onBinaryMessage: ((ByteArray) -> Unit)? = null

  protected var client: WebSocket? = null
  private var cancelled = AtomicBoolean(false)
  private val hasClient = client != null

  fun start() {
    // Cleared first so that a previous disconnect() does not block this connection.
    cancelled.set(false)
    connect(true)
  }

  fun disconnect() {
    discoverySubscription?.unsubscribe()
    // Set before close so the closed callback does not restart discovery.
    cancelled.set(true)
    client?.close()
    cleanup()
  }

  private fun startDiscovery() {
    var discovery: Observable<NetworkServiceDiscoveryInfo> = it.ennova.zerxconf.ZeRXconf.startDiscovery(context, "_d20._tcp.")
    host = ""
    if (timeoutSeconds > 0) {
      // With no service found in time, timeout signals an error, which only logs.
      discovery = discovery.timeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
    }
    discoverySubscription = discovery.subscribe(
        Action1<NetworkServiceDiscoveryInfo> { info ->
          host = info.address?.hostAddress ?: ""
          println("Found Address $host")
          discoverySubscription?.unsubscribe()
          // Passing false means a blank host, from a service with no address, ends here instead of
          // looping back into discovery.
          connect(false)
        },
        Action1<Throwable> { println("No Master applications found") }
    )
  }

  private fun connect(retry: Boolean) {
    if (host.isNotBlank()) {
      server.websocket("ws://$host:5000/$endpoint", null, object : WebSocketConnectCallback {
        override fun onCompleted(e: Exception?, webSocket: WebSocket?) {
          e?.printStackTrace()
          if (e == null && !cancelled.get()) {
            val startTime = System.currentTimeMillis()
            println("Connected to Address $host")
            client = webSocket
            // Kotlin's timer has no initial delay here, so the first ping goes out at once; the
            // task cancels itself once cleanup has cleared client.
            pingTimer = timer(period = PING_RATE) {
              val socket = client
              println("Ping $host")
              if (socket != null) {
                socket.send("hello")
              } else {
                cancel()
              }
            }
            webSocket?.setStringCallback(object : StringCallback {
              override fun onStringAvailable(message: String?) {
                if (!message.isNullOrBlank()) {
                  println("Got String payload")
                  handler.post { onStringMessage?.invoke(message!!) }
                }
              }
            })
            webSocket?.setDataCallback(object : com.koushikdutta.async.callback.DataCallback {
              override fun onDataAvailable(emitter: DataEmitter?, buffer: ByteBufferList) {
                println("Got data payload")
                // Bytes are copied out before recycle hands the buffer back to the library.
                val data = buffer.getAllByteArray()
                buffer.recycle()
                handler.post {
                  try {
                    onStringMessage?.invoke(String(GzipKt.decompress(data)))
                  } catch (e: Exception) {
                    onBinaryMessage?.invoke(data)
                  }
                }
              }
            })
            webSocket?.setClosedCallback(object : com.koushikdutta.async.callback.CompletedCallback {
              override fun onCompleted(e: Exception?) {
                e?.printStackTrace()
                // Elapsed time in whole seconds, so 125,400 ms logs 125.
                println("Closing after ${(System.currentTimeMillis() - startTime) / 1000} seconds")
                cleanup()
                if (timeoutSeconds <= 0 && !cancelled.get()) {
                  startDiscovery()
                }
              }
            })
            handler.post { onConnectionChanged?.invoke(true) }
          } else if (timeoutSeconds <= 0 && e != null && !cancelled.get()) {
            // Only in no-timeout mode does a failed connect retry discovery, after 5 seconds.
            handler.postDelayed({ startDiscovery() }, 5000)
          }
        }
      })
    } else if (retry) {
      // Only start() passes retry, so discovery runs here just when no host is known yet.
      startDiscovery()
    }
  }

  private fun cleanup() {
    // Listeners hear false on every cleanup, including a disconnect() with no open socket.
    handler.post { onConnectionChanged?.invoke(false) }
    pingTimer?.cancel()
    client = null
  }

}
