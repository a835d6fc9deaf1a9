/*
 * Recycles task objects through a FIFO queue: acquire takes the oldest pooled task or creates a
 * new one when the queue is empty, and release returns a task unless the pool already holds the
 * cap.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * 一个对象池的基本实现，使用ArrayDeque类来放置对象。
 * 不得超过池的最大数量，达到就丢弃
 * 任务池的基类
 */
public abstract class ObjectPool<T extends Task> {
    /**
     * Once 20 tasks are pooled, a 21st release is simply dropped.
     */
    private static final int MAX_POOL_SIZE = 20;
    // 使用ArrayDeque类来放置对象
    public final Queue<T> pool;

    public ObjectPool() {
        this.pool = new ArrayDeque<>(MAX_POOL_SIZE);
    }

    // 释放实例信息项
    public void release(T task) {
        // 小于池的最大数量
        if (pool.size() < MAX_POOL_SIZE) {
            // 放回池中
            pool.offer(task);
        }
    }

    // 获得实例信息项
    public T acquire() {
        // 在任务池里从队列头部移除一个任务
        T task = pool.poll();
        // 池为空时创建新实例
        return task == null ? create() : task;
    }

    // 创建新实例(抽象方法交给子类实现)
    public abstract T create();
}
