package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EventQueue {

    public EventQueue() {
        totalRecorded = 0;
        buffer = new ArrayList<>();
        ringBuffer = new CircularBuffer<>(BUFFER_CAPACITY);
        bufferLock = new Monitor();
        maxSeen = 0;
        listeners = new ArrayList<>();
        listenerLock = new Monitor();
    }

    /**
     * The first 150 entries stay in buffer for good. Later ones go to a 150-slot ring, so at most
     * 300 are kept.
     */
    private static final int BUFFER_CAPACITY = 150;

    public final List<LogEntry> buffer;
    public final CircularBuffer<LogEntry> ringBuffer;
    public final Monitor bufferLock;

    public int totalRecorded;
    public int maxSeen;

    public final List<EntryListener> listeners;
    public final Monitor listenerLock;

    /**
     * Records an entry. The entry is passed to all listeners and kept in the buffer; once the
     * buffer is full, it goes into the ring buffer, overwriting the oldest entry there.
     *
     * @param entry entry to be added to the queue
     */
    public void record(LogEntry entry) {
        // Listeners run synchronously on the recording thread, before the entry is stored.
        synchronized (listenerLock) {
            for (EntryListener listener: listeners) {
                listener.onEntry(entry);
            }
        }
        // totalRecorded and maxSeen are updated outside both locks.
        totalRecorded++;
        if (entry.getSequence() > maxSeen) {
            maxSeen = entry.getSequence();
        }
        synchronized (bufferLock) {
            if (buffer.size() < BUFFER_CAPACITY) {
                buffer.add(entry);
            } else {
                CircularBuffer<LogEntry> ring = ringBuffer;
                Object[] elements = ring.elements;
                int tail = ring.tail;
                elements[tail] = entry;
                int next = ring.tail = tail + 1;
                int capacity = ring.capacity;
                if (next == capacity) {
                    ring.tail = 0;
                }
                // While filling, size grows. Once full, head advances with tail, so the oldest
                // entry is dropped. E.g. with capacity 150, after 151 ring writes head is 1.
                int size = ring.size;
                if (size < capacity) {
                    size++;
                    ring.size = size;
                } else if (++ring.head == capacity) {
                    ring.head = 0;
                }
            }
        }
    }

    /**
     * Produces a snapshot of the current queue.
     *
     * @return list of {@link LogEntry} holding the buffer followed by the ring buffer's entries,
     * oldest first
     */
    public List<LogEntry> snapshot() {
        synchronized (bufferLock) {
            ArrayList<LogEntry> snapshot = new ArrayList<>(buffer);
            CircularBuffer<LogEntry> ring = ringBuffer;
            ArrayList<LogEntry> ringEntries = new ArrayList<>();
            int i = 0;
            while (true) {
                int size = ring.size;
                if (i >= size) {
                    break;
                }
                // Reads from head and wraps by capacity, so entries come out oldest first.
                ringEntries.add(i >= 0 && i < size ? (LogEntry) ring.elements[(ring.head + i) % ring.capacity] : null);
                i++;
            }
            snapshot.addAll(ringEntries);
            return snapshot;
        }
    }

    /**
     * Adds an entry listener. A {@link ThrottledLogger} is not added if a listener of the same
     * class has already been added.
     *
     * @param listener The {@link EntryListener} object to add.
     * @return whether the listener was added.
     */
    public boolean addListener(EntryListener listener) {
        synchronized (listenerLock) {
            // This will not add another ThrottledLogger of the same type as another.
            if (listener instanceof ThrottledLogger) {
                boolean isClassPresent = false;
                Class<?> target = listener.getClass();
                for (EntryListener i : listeners) {
                    // Exact class match, so a subclass counts as a different class.
                    if (i.getClass() == target) {
                        isClassPresent = true;
                        break;
                    }
                }
                if (isClassPresent) return false;
            }
            listeners.add(listener);
        }
        return true;
    }

}
