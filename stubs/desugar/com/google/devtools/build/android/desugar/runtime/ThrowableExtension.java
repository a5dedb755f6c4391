/* Stand-in for desugar's ThrowableExtension (com.google.devtools.build.android.desugar.runtime), which the dex tool inserts and no registry serves: only the members this app calls. */
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable t) {
        t.printStackTrace();
    }
}
