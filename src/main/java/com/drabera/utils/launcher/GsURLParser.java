/*
 * Holds the given Dispatcher and hands control to it on go; parseURL returns the same parser so
 * calls can be chained.
 */
package com.drabera.utils.launcher;

public class GsURLParser {

    private Dispatcher mDispatcher;

    public GsURLParser(Dispatcher dispatcher) {
        mDispatcher = dispatcher;
    }

    public GsURLParser parseURL(String url) {

        return this;
    }

    public void go() {
        mDispatcher.go();
    }
}
