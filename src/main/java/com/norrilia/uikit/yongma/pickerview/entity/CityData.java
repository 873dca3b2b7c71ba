/*
 * Gson fills one node per JSON object by these field names.
 */
package com.norrilia.uikit.yongma.pickerview.entity;

import java.util.List;

/**
 * 一个行政区：省含市，市含区县，区县的children为空
 */
public class CityData {
    public String name;
    public List<CityData> children;
}
