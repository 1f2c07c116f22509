/*
 * Callback interface with three methods taking position, view and flag, plus one position-only
 * method. Implementers must supply all four.
 */
package com.talbetor.commonhttp.interfaces;

import android.view.View;

public interface EditShopCartNumListener {
    void doUpdate(int parentPosition,View v,boolean state);
    void doIncrease(int position,View v,boolean state);
    void doDecrease(int position,View v,boolean state);

    void childDelete(int position);
}
