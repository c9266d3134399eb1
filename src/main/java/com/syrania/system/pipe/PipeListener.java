/*
 * Callbacks for a pipe's connect, close, failure with its cause, and interruption.
 */
package com.syrania.system.pipe;

public interface PipeListener {

    void onConnect(Pipe pipe);

    void onClose(Pipe pipe);

    void onBroken(Pipe pipe, BrokenPipeException cause);

    void onInterrupt(Pipe pipe);
}
