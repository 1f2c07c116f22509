/*
 * Empty class with no fields or methods, so an instance carries only its type.
 */
package com.talbetor.commonhttp.interfaces;

public class ScrolltoUnReadEvent {
}
