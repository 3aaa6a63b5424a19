package com.rensalia.aon.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of callbacks in the order they were added; getList gives a copy to notify from.
 */
public class CallbackManager<T> {
    private final List<T> callbacks = new ArrayList<>();

    public synchronized void addCallback(T callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public synchronized boolean removeCallback(T callback) {
        return callbacks.remove(callback);
    }

    public synchronized List<T> getList() {
        return new ArrayList<>(callbacks);
    }

    public synchronized void clear() {
        callbacks.clear();
    }

    public synchronized boolean isNotEmpty() {
        return !callbacks.isEmpty();
    }
}
