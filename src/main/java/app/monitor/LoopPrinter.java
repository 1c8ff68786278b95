package app.monitor;

import android.util.Printer;

import java.util.List;

/** The main looper's printer: passes each line on to the printers that were there before. */
public class LoopPrinter implements Printer {
    public List<Printer> printers;
    public List<LooperObserver> observers;
    public boolean hasObservers;

    @Override
    public void println(String x) {
        for (Printer printer : printers) {
            printer.println(x);
        }
    }
}
