package net.sollevo.badr.helper;

import net.sollevo.badr.listener.ThreadCompleteListener;

/**
 * A thread that tells its listener once doRun has finished, also when it throws.
 */
public abstract class NotifyingThread extends Thread {

    private ThreadCompleteListener listener;

    public void setListener(ThreadCompleteListener listener) {
        this.listener = listener;
    }

    public abstract void doRun();

    @Override
    public void run() {
        try {
            doRun();
        } finally {
            // This is in finally, so the listener hears even when doRun throws. setListener must
            // be called before start.
            listener.notifyOfThreadComplete();
        }
    }
}
