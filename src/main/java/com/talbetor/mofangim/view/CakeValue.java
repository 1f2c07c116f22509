/*
 * Plain mutable holder pairing a numeric value with a color string. The constructor sets only
 * those two fields, so itemType stays null and sw stays 0 until their setters are called.
 */
package com.talbetor.mofangim.view;

public class CakeValue {
    private String itemType;
    private double value;
    private String colors;
    private int sw;

    public CakeValue(double v, String c) {
        value = v;
        colors = c;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    /**
     * The accessor pair is named itemValue, but it reads and writes the field called value.
     */
    public double getItemValue() {
        return value;
    }

    public void setItemValue(double itemValue) {
        this.value = itemValue;
    }

    public String getColors() {
        return colors;
    }

    public void setColors(String colors) {
        this.colors = colors;
    }

    public int getSw() {
        return sw;
    }

    public void setSw(int sw) {
        this.sw = sw;
    }
}
