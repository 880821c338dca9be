/*
 * Callback signalled when some background work has finished.
 */
package net.sollevo.badr.listener;

public interface ThreadCompleteListener {
    void notifyOfThreadComplete();
}
