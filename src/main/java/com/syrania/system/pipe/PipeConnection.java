/*
 * Handle to a running pipe that gives its Pipe, interrupts it, or waits for it to end, with an
 * optional timeout.
 */
package com.syrania.system.pipe;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public interface PipeConnection {

    Pipe pipe();

    void interrupt();

    void await(long timeout, TimeUnit unit) throws InterruptedException, BrokenPipeException, TimeoutException;

    void await() throws InterruptedException, BrokenPipeException;
}
