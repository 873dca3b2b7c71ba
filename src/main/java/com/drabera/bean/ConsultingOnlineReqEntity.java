/*
 * Exposes the nested consulting request entity under this package, adding no members.
 */
package com.drabera.bean;

import com.norrilia.customerservicec.data.entity.TotalReqEntity;

public class ConsultingOnlineReqEntity extends TotalReqEntity.ConsultingOnlineReqEntity {
}
