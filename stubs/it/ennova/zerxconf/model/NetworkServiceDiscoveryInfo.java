// Stand-in: ZeRXconf discovered service (it.ennova.zerxconf.model.NetworkServiceDiscoveryInfo).
package it.ennova.zerxconf.model;

import java.net.InetAddress;

public class NetworkServiceDiscoveryInfo {
  private final InetAddress address;

  public NetworkServiceDiscoveryInfo(InetAddress address) {
    this.address = address;
  }

  public InetAddress getAddress() {
    return address;
  }
}
