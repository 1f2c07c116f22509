/* Stand-in for the IM SDK (not served here): base of a message element. */
package com.tencent.imsdk.v2;

public class V2TIMElem {
    V2TIMElem() {
    }
}
