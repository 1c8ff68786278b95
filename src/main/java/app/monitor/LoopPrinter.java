package app.monitor;

import android.util.Printer;

import java.util.List;

/** The main looper's printer: passes each line on to the printers that were there before, then to its observers. */
public class LoopPrinter implements Printer {
    public List<Printer> printers;
    public List<LooperObserver> observers;
    public boolean hasObservers;

    @Override
    public void println(String x) {
        // The earlier printers go first, so their output does not depend on the observers.
        for (Printer printer : printers) {
            printer.println(x);
        }
        // When hasObservers is false, observers is not read at all.
        if (hasObservers) {
            for (LooperObserver observer : observers) {
                observer.onLine(x);
            }
        }
    }
}
