/*
 * Stores a string list through setChildren; no method here reads it back.
 */
package com.drabera.bean.me;

import java.util.List;

public class MyComImageList {
    private List<String> children;

    public void setChildren(List<String> children) {
        this.children = children;
    }
}
