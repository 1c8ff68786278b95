package app.monitor;

import java.util.ArrayList;
import java.util.List;

/** The last capacity message records. */
public class RecordBuffer {
    public List<MessageRecord> items;
    public int capacity;

    /** Keeps the record, dropping the oldest past capacity. */
    public synchronized void add(MessageRecord record) {
        items.add(record);
        // Since records are added one at a time, the size never stays above capacity; index 0 is
        // the oldest record.
        if (items.size() > capacity) {
            items.remove(0);
        }
    }

    public synchronized List<MessageRecord> getAll() {
        // Returns a copy, so callers can iterate it without holding the lock.
        return new ArrayList<>(items);
    }
}
