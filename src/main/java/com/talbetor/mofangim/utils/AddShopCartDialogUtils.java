/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.talbetor.mofangim.utils;

public class AddShopCartDialogUtils {
}
