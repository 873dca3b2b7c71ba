/*
 * Checks under Robolectric that ProtocolNumberUtil.getCashNumber gives exactly sixteen decimal
 * digits that begin with today's yyyyMMdd date.
 */
package com.norrilia.yongma.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtocolNumberUtilTest {

    /** The cash protocol number is the date-hour and six millisecond digits: 16 digits. */
    @Test
    public void cashNumberIsDateHourThenSixDigits() {
        String hour = new SimpleDateFormat("yyyyMMddHH").format(new Date());
        String number = ProtocolNumberUtil.getCashNumber();
        assertEquals(16, number.length());
        assertTrue(number.matches("\\d{16}"));
        // Only the yyyyMMdd part of hour is compared, so the hour turning between reading the
        // clock and making the number cannot fail the check.
        assertTrue(number + " starts with " + hour, number.startsWith(hour.substring(0, 8)));
    }
}
