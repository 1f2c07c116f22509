/*
 * Holds a byte array inside a Binder object; getBytes returns the same array reference that was
 * passed in.
 */
package com.talbetor.commonhttp.model;

import android.os.Binder;

public class BigBinder extends Binder {

    private byte[] bytes;
    public BigBinder(byte[] data){
        bytes = data;
    }

    public byte[] getBytes(){
        return bytes;
    }
}
