// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle, not served by any registry here):
// one running request or download, found by its tag for Kalle.cancel(tag).
package com.yanzhenjie.kalle;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class Task implements Canceller {

    // 运行中的请求
    private static final List<Task> RUNNING = new ArrayList<>();

    private final Object tag;
    private Call call;
    private volatile boolean cancelled;

    public Task(Object tag) {
        this.tag = tag;
    }

    /**
     * Registers the task with its call. A task cancelled before it got its call cancels it now.
     */
    public void start(Call call) {
        synchronized (RUNNING) {
            this.call = call;
            RUNNING.add(this);
        }
        if (cancelled) {
            call.cancel();
        }
    }

    /**
     * Removes the task once its call has ended.
     */
    public void finish() {
        synchronized (RUNNING) {
            RUNNING.remove(this);
        }
    }

    @Override
    public void cancel() {
        cancelled = true;
        Call c;
        synchronized (RUNNING) {
            c = call;
        }
        if (c != null) {
            c.cancel();
        }
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Cancels every running task whose tag equals the given one.
     */
    static void cancel(Object tag) {
        if (tag == null) {
            return;
        }
        List<Task> found = new ArrayList<>();
        synchronized (RUNNING) {
            for (Task task : RUNNING) {
                if (tag.equals(task.tag)) {
                    found.add(task);
                }
            }
        }
        for (Task task : found) {
            task.cancel();
        }
    }
}
