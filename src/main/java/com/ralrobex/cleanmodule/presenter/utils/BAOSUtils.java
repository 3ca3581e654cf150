/*
 * Collects written bytes in a list of arrays, so growing never copies earlier data. count is the
 * total number of bytes written, and flushedBytes is the combined length of the arrays before the
 * current one. count minus flushedBytes is therefore the write position in the current array.
 * writeTo, toByteArray and toInputStream walk the list in order and stop after count bytes. reset
 * rewinds to the first array and keeps the others for reuse.
 */
package com.ralrobex.cleanmodule.presenter.utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Output stream that keeps its data in a list of growing buffers instead of copying into one array.
 */
public class BAOSUtils extends OutputStream {

    private static final byte[] EMPTY = new byte[0];

    private final List<byte[]> buffers = new ArrayList<>();

    /** Total length of all buffers before the current one. */
    private int flushedBytes;

    private byte[] buffer;

    private int bufferIndex;

    private int count;

    /**
     * A size of 0 is allowed: the first array is then empty, and the first write adds a new array.
     */
    public BAOSUtils(int size) {
        if (size < 0)
            throw new IllegalArgumentException("Negative initial size: "
                    + size);
        synchronized (this) {
            addBuffer(size);
        }
    }

    public BAOSUtils() {
        this(1024);
    }

    private void addBuffer(final int min) {
        if (bufferIndex < buffers.size() - 1) { // there is already a buffer
            // ready
            flushedBytes += buffer.length;
            bufferIndex++;
            buffer = buffers.get(bufferIndex);
        } else { // allocate new buffer
            // We fill all buffers sequentially, so the next buffer index
            // always must be the last one
            int newcount;
            if (buffer == null) {
                newcount = min;
                flushedBytes = 0;
            } else {
                // A new array holds at least double the current length, and enough for all bytes
                // requested so far. Example: a full 1024 array with a 3000-byte write from count 0
                // gives max(2048, 3000) = 3000.
                newcount = Math.max(buffer.length << 1, min - flushedBytes);
                flushedBytes += buffer.length;
            }
            bufferIndex++;
            buffer = new byte[newcount];
            buffers.add(buffer);
        }
    }

    @Override
    public void write(final byte[] b, int off, int len) {
        // The (off + len) < 0 test catches an int overflow that the other range checks would miss.
        if ((off < 0) || (off > b.length) || (len < 0) || ((off + len) > b.length)
                || ((off + len) < 0))
            throw new IndexOutOfBoundsException();
        else if (len == 0)
            return;
        synchronized (this) {
            final int newcount = count + len;
            int remaining = len;
            // Write position inside the current array, derived from the running totals rather than
            // stored.
            int inBufferPos = count - flushedBytes;
            while (remaining > 0) {
                final int part = Math.min(remaining, buffer.length
                        - inBufferPos);
                // off + len - remaining moves through the source as each chunk is copied into
                // successive arrays.
                System.arraycopy(b, off + len - remaining, buffer,
                        inBufferPos, part);
                remaining -= part;
                if (remaining > 0) {
                    addBuffer(newcount);
                    inBufferPos = 0;
                }
            }
            count = newcount;
        }
    }

    @Override
    public synchronized void write(final int b) {
        int inBufferPos = count - flushedBytes;
        if (inBufferPos == buffer.length) {
            addBuffer(count + 1);
            inBufferPos = 0;
        }
        buffer[inBufferPos] = (byte) b;
        count++;
    }

    /**
     * Reads the stream to its end into the buffers.
     *
     * @return the number of bytes read
     */
    public synchronized int write(final InputStream in) throws IOException {
        int readSum = 0;
        int inBufferPos = count - flushedBytes;
        int readInThisCycle = in.read(buffer, inBufferPos, buffer.length
                - inBufferPos);
        while (readInThisCycle != -1) {
            readSum += readInThisCycle;
            inBufferPos += readInThisCycle;
            count += readInThisCycle;
            if (inBufferPos == buffer.length) {
                addBuffer(buffer.length);
                inBufferPos = 0;
            }
            readInThisCycle = in.read(buffer, inBufferPos, buffer.length
                    - inBufferPos);
        }
        return readSum;
    }

    public synchronized int size() {
        return count;
    }

    @Override
    public void close() throws IOException {
    }

    /**
     * Existing arrays stay in the list, so later writes step back into them through addBuffer's
     * reuse branch instead of allocating.
     */
    public synchronized void reset() {
        count = 0;
        flushedBytes = 0;
        bufferIndex = 0;
        buffer = buffers.get(bufferIndex);
    }

    /**
     * Emits exactly count bytes, so bytes left in reused arrays beyond count after reset are never
     * written out.
     */
    public synchronized void writeTo(final OutputStream out) throws IOException {
        int remaining = count;
        for (final byte[] buf : buffers) {
            final int c = Math.min(buf.length, remaining);
            out.write(buf, 0, c);
            remaining -= c;
            if (remaining == 0)
                break;
        }
    }

    /**
     * Reads the whole stream into memory, starting with a 1024-byte array, and returns a stream
     * over those bytes.
     */
    public static InputStream toBufferedInputStream(InputStream is)
            throws IOException {
        final BAOSUtils baos = new BAOSUtils();
        baos.write(is);
        return baos.toInputStream();
    }

    /**
     * An empty buffer gives a CISUtils stream. Otherwise each array is wrapped without copying and
     * chained in list order.
     */
    private InputStream toInputStream() {
        int remaining = count;
        if (remaining == 0)
            return new CISUtils();
        final List<InputStream> list = new ArrayList<>(buffers.size());
        for (final byte[] buf : buffers) {
            final int c = Math.min(buf.length, remaining);
            list.add(new ByteArrayInputStream(buf, 0, c));
            remaining -= c;
            if (remaining == 0)
                break;
        }
        return new SequenceInputStream(Collections.enumeration(list));
    }

    /**
     * Zero bytes returns the shared EMPTY array; otherwise a single array of exactly count bytes
     * is filled.
     */
    public synchronized byte[] toByteArray() {
        int remaining = count;
        if (remaining == 0)
            return EMPTY;
        final byte[] newbuf = new byte[remaining];
        int pos = 0;
        for (final byte[] buf : buffers) {
            final int c = Math.min(buf.length, remaining);
            System.arraycopy(buf, 0, newbuf, pos, c);
            pos += c;
            remaining -= c;
            if (remaining == 0)
                break;
        }
        return newbuf;
    }

    @Override
    public String toString() {
        return new String(toByteArray());
    }

    public String toString(final String charset)
            throws UnsupportedEncodingException {
        return new String(toByteArray(), charset);
    }

}
