/*
 * Single-method listener that receives a boolean each time a selection flag changes.
 */
package com.obbetix.height.callback;

public interface BooleanCallback {
    void onValueChanged(boolean selected);
}
