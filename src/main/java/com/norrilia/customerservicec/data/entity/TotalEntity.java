/*
 * Empty class with no members or behaviour.
 */
package com.norrilia.customerservicec.data.entity;

public class TotalEntity {

}
