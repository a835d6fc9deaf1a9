/*
 * Groups values by key, keeping the groups in a circular doubly linked list anchored on a sentinel
 * head, with a HashMap from key to group. get moves its group to the front and pops the newest
 * value. put appends to a group, and a new group enters at the back. removeLast walks from the
 * back, dropping empty groups until it finds a value. Hits in get and put, and each group dropped
 * by removeLast, call execute on a key.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupedLinkedMap<K extends Task, V> {

    /**
     * Sentinel with a null key that starts linked to itself. head.next is the front, where get
     * moves groups; head.prev is the back, where put inserts new groups and removeLast begins.
     */
    public final LinkedEntry<K, V> head = new LinkedEntry<>(null);
    public final Map<K, LinkedEntry<K, V>> keyToBucket = new HashMap<>();

    @Nullable
    public V get(K key) {
        LinkedEntry<K, V> bucket = keyToBucket.get(key);
        // A miss still creates and registers an empty group. get then returns null for an unseen
        // key but leaves a group that only removeLast clears.
        if (bucket == null) {
            bucket = new LinkedEntry<>(key);
            keyToBucket.put(key, bucket);
        } else {
            // On a hit, execute is called on the key passed in, not on the key stored in the
            // group.
            key.execute();
        }

        //把元素放在链表头部
        bucket.prev.next = bucket.next;
        // A new group still points to itself, so these unlink steps leave the list unchanged for
        // it.
        bucket.next.prev = bucket.prev;
        bucket.prev = head;
        bucket.next = head.next;
        bucket.next.prev = bucket;
        bucket.prev.next = bucket;

        // pop takes the most recently added value, so a group hands values back newest first.
        return bucket.pop();
    }

    @Nullable
    public V removeLast() {
        //从队列尾部开始遍历
        LinkedEntry<K, V> last = head.prev;
        // LinkedEntry does not override equals, so this is an identity check that stops on
        // reaching the sentinel again.
        while (!last.equals(head)) {
            V removed = last.pop();
            //找到值就返回
            if (removed != null) {
                return removed;
            }

            //把队列中没有值的元素删除
            last.prev.next = last.next;
            last.next.prev = last.prev;
            // Dropping the empty group from the map as well lets a later get or put build a fresh
            // one.
            keyToBucket.remove(last.key);
            last.key.execute();

            // The unlinked node keeps its own prev link, so the walk can continue toward the
            // front.
            last = last.prev;
        }
        //遍历完成都没找到就返回null
        return null;
    }

    public void put(K key, V value) {
        LinkedEntry<K, V> bucket = keyToBucket.get(key);
        if (bucket == null) {
            bucket = new LinkedEntry<>(key);
            // The group still points to itself, so these two lines change nothing; the next four
            // link it just before head, at the back.
            bucket.prev.next = bucket.next;
            bucket.next.prev = bucket.prev;
            bucket.prev = head.prev;
            bucket.next = head;
            head.prev = bucket;
            bucket.prev.next = bucket;

            keyToBucket.put(key, bucket);
        } else {
            // A hit calls execute on the passed key and leaves the group's position in the list
            // unchanged.
            key.execute();
        }

        //最新的值放到最后
        if (bucket.values == null) {
            bucket.values = new ArrayList<>();
        }
        // Equal values are all kept; the group acts as a stack that pop empties from the end.
        bucket.values.add(value);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GroupedLinkedMap( ");
        boolean hadAtLeastOneItem = false;
        LinkedEntry<K, V> last = head.next;
        while (!last.equals(head)) {
            hadAtLeastOneItem = true;
            sb.append('{').append(last.key).append(':')
                    .append(last.values != null ? last.values.size() : 0).append("}, ");
            last = last.next;
        }
        if (hadAtLeastOneItem) {
            // Trims the last ", " separator. With no groups the result is "GroupedLinkedMap(  )".
            sb.delete(sb.length() - 2, sb.length());
        }
        return sb.append(" )").toString();
    }

    public static class LinkedEntry<K, V> {
        public List<V> values;
        public LinkedEntry<K, V> prev = this;
        public LinkedEntry<K, V> next = this;
        public final K key;

        public LinkedEntry() {
            this(null);
        }

        public LinkedEntry(K key) {
            this.key = key;
        }

        @Nullable
        public V pop() {
            // Returns null both for a group with no list and for one with an empty list.
            final int valueSize = values != null ? values.size() : 0;
            return valueSize > 0 ? values.remove(valueSize - 1) : null;
        }
    }

}
