/*
 * Callback for a tap on a view at a given position.
 */
package net.sollevo.badr.listener;

import android.view.View;

public interface ClickListener {
    void onClick(View view, int position);
}
