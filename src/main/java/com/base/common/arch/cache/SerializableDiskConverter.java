/*
 * Converts objects to and from byte streams with Java serialization: load reads one object from a
 * stream and casts it to the caller's type, and writer serializes one object into a stream and
 * reports whether that worked.
 */
package com.base.common.arch.cache;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class SerializableDiskConverter implements IDiskConverter {
    @Override
    public <T> T load(InputStream source) {
        ObjectInputStream oin = null;
        T value = null;
        try {
            oin = new ObjectInputStream(source);
            // The cast is unchecked, so a stored object of another type fails only where the
            // caller uses the result.
            value = (T) oin.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Closing the ObjectInputStream also closes the source stream passed in.
            if (oin != null) {
                try {
                    oin.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        // Null is returned both for a stored null and when reading or deserializing fails.
        return value;
    }

    @Override
    public boolean writer(OutputStream sink, Object value) {
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(sink);
            oos.writeObject(value);
            oos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // False is returned only when creating, writing or flushing the stream throws; an
            // error while closing is logged and true is still returned.
            return false;
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return true;
    }
}
