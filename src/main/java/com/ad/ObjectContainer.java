package com.ad;

/**
 * A holder that lets a listener built before an object exists read it once it is set.
 */
public class ObjectContainer<T> {
    public T obj;
}
