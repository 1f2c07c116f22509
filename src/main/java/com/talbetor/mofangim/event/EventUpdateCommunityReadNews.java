/*
 * An event with no fields, so only its type carries meaning.
 */
package com.talbetor.mofangim.event;

public class EventUpdateCommunityReadNews {
    public EventUpdateCommunityReadNews(){}
}
