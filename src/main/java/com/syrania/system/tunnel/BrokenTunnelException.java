/*
 * Checked exception for the tunnel layer that wraps a BrokenPipeException, carrying its type and
 * message.
 */
package com.syrania.system.tunnel;

import com.syrania.system.pipe.BrokenPipeException;

public final class BrokenTunnelException extends Exception {

    public BrokenTunnelException(BrokenPipeException cause) {
        super(cause.getClass().getName() + ": " + cause.getMessage(), cause);
        // Copies the cause's trace so it shows where the pipe broke.
        setStackTrace(cause.getStackTrace());
    }
}
