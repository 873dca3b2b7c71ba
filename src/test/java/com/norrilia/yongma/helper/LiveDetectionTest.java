/*
 * Calls YongMaManager.liveDetection with the Robolectric application and collects each message the
 * listener gets, asserting on every call that the result is not ok. Camera and storage permissions
 * are granted through the shadow application. The server's ymTickets list shows whether a ticket
 * was issued.
 */
package com.norrilia.yongma.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The host asks for a face check; the check service (RPSDK stand-in) never reports a pass. */
@RunWith(RobolectricTestRunner.class)
public class LiveDetectionTest extends YongMaHost {

    private final List<String> answers = new ArrayList<>();

    private void detect(String name, String idCard) {
        YongMaManager.getInstance().liveDetection(app, name, idCard, (ok, message) -> {
            // Checked on every call, so any passing result fails the test.
            assertFalse(ok);
            answers.add(message);
        });
    }

    private void grant() {
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
    }

    @Test
    public void aTokenIsIssuedAndTheCheckDoesNotPass() {
        grant();
        detect("张静", "110101198805122345");
        // Valid input answers only after a server round trip, so the answer is polled.
        waitFor(() -> !answers.isEmpty());
        assertEquals("[人脸验证不通过]", answers.toString());
        assertEquals(1, server.state().list("ymTickets").size());
    }

    @Test
    public void badInputAndMissingPermissionAreReportedToTheListener() {
        // Called before grant(), so it yields the permission message. The empty name and the
        // 14-digit ID number that follow are rejected at once, with no wait, and no ticket is
        // recorded for any of the three.
        detect("张静", "110101198805122345");
        grant();
        detect("", "110101198805122345");
        detect("张静", "11010119880512");
        assertEquals("[请保证应用拥有相机和读写存储权限, 真实姓名不能为空, 身份证格式不正确]", answers.toString());
        assertEquals(0, server.state().list("ymTickets").size());
    }
}
