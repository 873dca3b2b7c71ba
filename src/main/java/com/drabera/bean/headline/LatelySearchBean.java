/*
 * Wraps one recent search word in a read-only String field.
 */
package com.drabera.bean.headline;

public class LatelySearchBean {
    private String searchWord;

    public String getSearchWord() {
        return searchWord;
    }
}
