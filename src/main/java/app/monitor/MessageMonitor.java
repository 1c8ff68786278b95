package app.monitor;

/** The state of the main looper's message monitor. */
public class MessageMonitor {
    /**
     * MonitorListener sets state to 1 while a message runs and to 0 between messages.
     */
    public int state;
    public int messageCount;
    public int threshold;
    public long lastTime;
    public long startTime;
    public int tid;
    public long startCpuTime;
    public boolean started;
    public RecordBuffer records;
    public MonitorListener listener;
    public Object message;
}
