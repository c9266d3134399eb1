/*
 * Callbacks for a tunnel's connect, close, failure with its cause, and interruption.
 */
package com.syrania.system.tunnel;

public interface TunnelListener {

    void onConnect(Tunnel tunnel);

    void onClose(Tunnel tunnel);

    void onBroken(Tunnel tunnel, BrokenTunnelException cause);

    void onInterrupt(Tunnel tunnel);
}
