/*
 * Adapts AdTaskHolder to Callable, so its execute() result can be returned through a Future.
 */
package app.gdt.nativead;

import java.util.concurrent.Callable;

public final class WrappedCallable implements Callable {
    public final AdTaskHolder owner;

    public WrappedCallable(AdTaskHolder owner) {
        this.owner = owner;
    }

    @Override
    public Object call() {
        return this.owner.execute();
    }
}
