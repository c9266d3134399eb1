/*
 * Drives tunnels and process futures against real shell processes. Each listener call's method
 * name goes into one queue, and the test takes from it in order.
 */
package com.syrania.system;

import static org.junit.Assert.*;

import com.syrania.system.pipe.*;
import com.syrania.system.proc.*;
import com.syrania.system.tunnel.*;
import java.io.*;
import java.lang.reflect.Proxy;
import java.util.concurrent.*;
import org.junit.Test;

public class SystemTest {

    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();

    /**
     * The proxy handles every listener method by queueing its name, so events.take blocks until
     * the next callback fires.
     */
    private <L> L record(Class<L> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> events.add(method.getName())));
    }

    @Test(timeout = 9000)
    public void tunnelsThroughProcessesBreakAndCancel() throws Exception {
        var process = new ProcessBuilder("sh", "-c", "cat; exit 3").start();
        var out = new StringWriter();
        // The pipe closes cat's input after writing "hi", so cat echoes it and exits with 3, which
        // ends both pipes.
        new Tunnel(new PipeCharacterStream(new StringReader("hi"), new OutputStreamWriter(process.getOutputStream())),
                new PipeCharacterStream(new InputStreamReader(process.getInputStream()), out))
                .connect(record(TunnelListener.class));
        assertEquals("onConnect onClose", events.take() + " " + events.take());
        assertEquals(3, (int) new FutureProcess(process, record(FutureProcessListener.class)).get());
        assertEquals("hi onComplete", out + " " + events.take());
        // The unconnected PipedReader fails on read and breaks the first pipe. The tunnel reports
        // only after the endless /dev/zero copy has also stopped.
        new Tunnel(new PipeCharacterStream(new PipedReader(), out),
                new PipeCharacterStream(new FileReader("/dev/zero"), Writer.nullWriter()))
                .connect(record(TunnelListener.class));
        assertEquals("onConnect onBroken", events.take() + " " + events.take());
        var sleep = new ProcessBuilder("sleep", "60").start();
        new FutureProcess(sleep, record(FutureProcessListener.class)).cancel(true);
        // Process.destroy ends sleep with SIGTERM, whose exit status is 128 plus 15.
        assertEquals("onInterrupted 143", events.take() + " " + sleep.waitFor());
    }
}
