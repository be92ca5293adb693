/*
 * Single-method listener that a caller invokes to signal that some action happened.
 */
package com.obbetix.height.callback;

public interface ActionCallback {
    void onAction();
}
