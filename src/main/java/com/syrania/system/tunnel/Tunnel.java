/*
 * Listens to two pipes, counts their ends under one lock and reports a single tunnel outcome after
 * the second ends. A break in either pipe interrupts both, so the other direction stops too.
 */
package com.syrania.system.tunnel;

import com.syrania.system.pipe.*;

/**
 * Two pipes in opposite directions, whose events it reports as one.
 */
public final class Tunnel implements PipeListener {

    private final Pipe[] pipes;
    private TunnelListener listener;
    private PipeConnection[] connections;
    private int ended;
    private boolean interrupted;
    private BrokenPipeException broken;

    public Tunnel(Pipe there, Pipe back) {
        pipes = new Pipe[] {there, back};
    }

    /**
     * Holding the lock here makes the pipes' end callbacks wait, so the listener always hears
     * onConnect first.
     */
    public synchronized void connect(TunnelListener listener) {
        this.listener = listener;
        connections = new PipeConnection[] {pipes[0].connect(this), pipes[1].connect(this)};
        listener.onConnect(this);
    }

    public synchronized void interrupt() {
        interrupted = true;
        connections[0].interrupt();
        connections[1].interrupt();
    }

    @Override
    public void onConnect(Pipe pipe) {
    }

    @Override
    public synchronized void onClose(Pipe pipe) {
        // The first end is only counted; the second one reports, with a break outranking an
        // interrupt.
        if (++ended < 2) {
            return;
        }
        if (broken != null) {
            listener.onBroken(this, new BrokenTunnelException(broken));
        } else if (interrupted) {
            listener.onInterrupt(this);
        } else {
            listener.onClose(this);
        }
    }

    @Override
    public synchronized void onBroken(Pipe pipe, BrokenPipeException cause) {
        // If both pipes break, the later cause is the one reported.
        broken = cause;
        interrupt();
        onClose(pipe);
    }

    @Override
    public void onInterrupt(Pipe pipe) {
        onClose(pipe);
    }
}
