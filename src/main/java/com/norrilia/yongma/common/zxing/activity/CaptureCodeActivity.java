package com.norrilia.yongma.common.zxing.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * 扫码页。Stand-in: no camera or code scanner is available here, so it closes at once with
 * RESULT_CANCELED, as a scan the user backs out of does; ScanCodeHelper then reports "扫码取消".
 */
public class CaptureCodeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
