/*
 * Turns waiting for a process into a future whose value is its exit code, computed on a thread
 * that the constructor starts.
 */
package com.syrania.system.proc;

import java.util.concurrent.FutureTask;

/**
 * A running process as a future of its exit value; cancelling destroys it.
 */
public final class FutureProcess extends FutureTask<Integer> {

    private final Process process;
    private final FutureProcessListener listener;

    public FutureProcess(Process process, FutureProcessListener listener) {
        super(process::waitFor);
        this.process = process;
        this.listener = listener;
        new Thread(this).start();
    }

    @Override
    protected void done() {
        if (isCancelled()) {
            process.destroy();
            listener.onInterrupted(this);
        } else {
            listener.onComplete(this);
        }
    }
}
