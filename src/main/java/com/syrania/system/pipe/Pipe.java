/*
 * Starts copying between two ends when connected, and hands back a connection to that copy.
 */
package com.syrania.system.pipe;

/**
 * Copies from one end to the other once connected.
 */
public interface Pipe {

    PipeConnection connect(PipeListener... listeners);
}
