/*
 * Checked exception for a failed pipe, built either from an I/O error or from a plain message.
 */
package com.syrania.system.pipe;

import java.io.IOException;

public final class BrokenPipeException extends Exception {

    public BrokenPipeException(IOException cause) {
        super(cause.getClass().getName() + ": " + cause.getMessage(), cause);
        // Reuses the cause's stack trace, so the trace points at the failed I/O call.
        setStackTrace(cause.getStackTrace());
    }

    public BrokenPipeException(String message) {
        super(message);
    }
}
