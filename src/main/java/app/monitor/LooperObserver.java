package app.monitor;

/** Observes the main looper's messages through LoopPrinter. */
public class LooperObserver {
}
