package com.syrania.system.proc;

/**
 * Both callbacks do nothing: subclass it to override only the one you need.
 */
public class FutureProcessListenerAdapter implements FutureProcessListener {
    
    @Override
    public void onComplete(FutureProcess futureProcess) {
    }

    @Override
    public void onInterrupted(FutureProcess futureProcess) {
    }
}
