/*
 * Describes one styled text piece, with alignment, size and bold, that may hold nested pieces in
 * subs. text, alignment, size and bold are fixed by the constructors, while subs and width can
 * change later.
 */
package com.norlarix.blibaomerchant.entity;

import java.io.Serializable;
import java.util.List;

public class PrintTextBean implements Serializable {
    private int size;
    private boolean bold;
    private List<PrintTextBean> subs;
    private int alignment;
    private String text;
    /**
     * No setter or constructor assigns lines, so it always reads 0.
     */
    private int lines;
    private int width;

    public PrintTextBean(String text, int alignment, int size) {
        this.text = text;
        this.alignment = alignment;
        this.size = size;
    }

    /**
     * Delegates to the three-argument constructor, then sets bold. The other constructor leaves
     * bold false.
     */
    public PrintTextBean(String text, int alignment, int size, boolean bold) {
        this(text, alignment, size);
        this.bold = bold;
    }

    public int getSize() {
        return size;
    }

    public boolean isBold() {
        return bold;
    }

    public List<PrintTextBean> getSubs() {
        return subs;
    }

    public void setSubs(List<PrintTextBean> subs) {
        this.subs = subs;
    }

    public int getAlignment() {
        return alignment;
    }

    public String getText() {
        return text;
    }

    public int getLines() {
        return lines;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
