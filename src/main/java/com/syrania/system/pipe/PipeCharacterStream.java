/*
 * Copies characters from a Reader to a Writer in chunks, as the character-stream copy step of a
 * PipeSkeleton.
 */
package com.syrania.system.pipe;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

public final class PipeCharacterStream extends PipeSkeleton<Reader, Writer> {
    
    private final int bufferSize;

    public PipeCharacterStream(Reader from, Writer to) {
        super(from, to);
        // Default chunk of 8192 chars.
        this.bufferSize = 8192;
    }

    public PipeCharacterStream(String name, Reader from, Writer to, int bufferSize) {
        super(name, from, to);
        this.bufferSize = bufferSize;
    }

    @Override
    protected void copy(Reader from, Writer to) throws IOException, BrokenPipeException {
        char[] buffer = new char[bufferSize];
        int len;
        // canCopy is checked before each read, so copying can stop between chunks; read returning
        // -1 ends the loop at end of input.
        while (canCopy() && ((len = from.read(buffer)) != -1)) {
            // Only the len chars just read are written, since the last chunk may be short.
            to.write(buffer, 0, len);
        }
    }
}
