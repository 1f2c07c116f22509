/*
 * An empty event class, so only its type carries meaning.
 */
package com.talbetor.mofangim.event;

public class SaveAblumEvent {
}
