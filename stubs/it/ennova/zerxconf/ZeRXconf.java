// Stand-in: ZeRXconf network service discovery (it.ennova.zerxconf.ZeRXconf); reports the host named by the d20.master.host setting.
package it.ennova.zerxconf;

import android.content.Context;
import it.ennova.zerxconf.model.NetworkServiceDiscoveryInfo;
import java.net.InetAddress;
import rx.Observable;

public final class ZeRXconf {
  /** System property naming the game master's host; unset, discovery finds nothing. */
  public static final String HOST_PROPERTY = "d20.master.host";

  private ZeRXconf() {}

  /** One service at the configured host, or no emission while the setting is unset. */
  public static Observable<NetworkServiceDiscoveryInfo> startDiscovery(Context context, String serviceType) {
    // Ignores context and serviceType, unlike ZeRXconf, which searches the network.
    String host = System.getProperty(HOST_PROPERTY);
    if (host == null || host.trim().isEmpty()) return Observable.never();
    return Observable.fromCallable(() -> new NetworkServiceDiscoveryInfo(InetAddress.getByName(host.trim())));
  }
}
