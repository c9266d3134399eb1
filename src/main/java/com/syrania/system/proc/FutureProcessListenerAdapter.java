package com.syrania.system.proc;

/**
 * Both callbacks do nothing. The class is final, so it cannot be subclassed to add behaviour.
 */
public final class FutureProcessListenerAdapter implements FutureProcessListener {
    
    @Override
    public void onComplete(FutureProcess futureProcess) {
    }

    @Override
    public void onInterrupted(FutureProcess futureProcess) {
    }
}
