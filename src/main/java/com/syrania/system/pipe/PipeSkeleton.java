/*
 * Runs the subclass's copy on a thread that connect starts, closes both ends afterwards and tells
 * each listener once whether the copy broke, was interrupted or finished. The object is also its
 * own connection. Interrupt only raises a flag that copy can poll through canCopy, and await joins
 * the thread before reading the failure it recorded.
 */
package com.syrania.system.pipe;

import java.io.*;
import java.util.concurrent.*;

/**
 * Copies on a thread of its own, closes both ends and tells how it ended.
 */
abstract class PipeSkeleton<F extends Closeable, T extends Closeable> implements Pipe, PipeConnection {

    private final F from;
    private final T to;
    private final Thread thread;
    private PipeListener[] listeners;
    private volatile boolean interrupted;
    private BrokenPipeException broken;

    PipeSkeleton(F from, T to) {
        this("Pipe", from, to);
    }

    PipeSkeleton(String name, F from, T to) {
        this.from = from;
        this.to = to;
        thread = new Thread(this::run, name);
    }

    protected abstract void copy(F from, T to) throws IOException, BrokenPipeException;

    protected boolean canCopy() {
        return !interrupted;
    }

    @Override
    public PipeConnection connect(PipeListener... listeners) {
        // Connect may run only once, because starting the same thread again throws
        // IllegalThreadStateException.
        this.listeners = listeners;
        thread.start();
        return this;
    }

    private void run() {
        for (PipeListener listener : listeners) {
            listener.onConnect(this);
        }
        // The ends close in reverse order, to before from, and a failure while closing is also
        // recorded as broken.
        try (from; to) {
            copy(from, to);
        } catch (IOException e) {
            broken = new BrokenPipeException(e);
        } catch (BrokenPipeException e) {
            broken = e;
        }
        // A failure outranks an interrupt.
        for (PipeListener listener : listeners) {
            if (broken != null) {
                listener.onBroken(this, broken);
            } else if (interrupted) {
                listener.onInterrupt(this);
            } else {
                listener.onClose(this);
            }
        }
    }

    @Override
    public Pipe pipe() {
        return this;
    }

    @Override
    public void interrupt() {
        interrupted = true;
    }

    @Override
    public void await(long timeout, TimeUnit unit) throws InterruptedException, BrokenPipeException, TimeoutException {
        // timedJoin waits only for a positive timeout, so a timeout of zero throws
        // TimeoutException at once unless the thread has already ended.
        unit.timedJoin(thread, timeout);
        if (thread.isAlive()) {
            throw new TimeoutException();
        }
        await();
    }

    @Override
    public void await() throws InterruptedException, BrokenPipeException {
        // The join makes broken, which the copy thread wrote, visible here.
        thread.join();
        if (broken != null) {
            throw broken;
        }
    }
}
