package app.monitor;

import java.util.ArrayList;
import java.util.List;

/** The last capacity message records. */
public class RecordBuffer {
    public List<MessageRecord> items;
    public int capacity;

    public synchronized List<MessageRecord> getAll() {
        return new ArrayList<>(items);
    }
}
