/*
 * Wraps one popular search word; same shape as LatelySearchBean but a separate type.
 */
package com.drabera.bean.headline;

public class PopularSearchBean {
    private String searchWord;

    public String getSearchWord() {
        return searchWord;
    }
}
