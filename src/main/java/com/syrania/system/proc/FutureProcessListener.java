/*
 * Receives notice that a FutureProcess has completed or been interrupted.
 */
package com.syrania.system.proc;

public interface FutureProcessListener {

    void onComplete(FutureProcess futureProcess);

    void onInterrupted(FutureProcess futureProcess);
}
