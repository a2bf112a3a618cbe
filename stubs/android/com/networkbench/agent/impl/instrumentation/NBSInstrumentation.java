/*
 * Stand-in for an APM agent's network instrumentation, which cannot be had here: hands the
 * connection back as it is.
 */
package com.networkbench.agent.impl.instrumentation;

import java.net.URLConnection;

public class NBSInstrumentation {

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
