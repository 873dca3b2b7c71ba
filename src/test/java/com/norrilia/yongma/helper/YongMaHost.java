package com.norrilia.yongma.helper;

import android.app.Application;
import android.net.Uri;

import com.norrilia.yongma.R;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.Server;

/** What a host app does before it calls the loan library: the server runs, YongMaManager.init. */
public abstract class YongMaHost {

    protected Server server;
    protected Application app;

    @Before
    public void startServerAndInit() {
        app = RuntimeEnvironment.getApplication();
        server = Server.start(Uri.parse(app.getString(R.string.server_url)).getPort());
        YongMaManager.getInstance().init(app);
        YongMaManager.getInstance().setQrCodeOrderId(null);
        YongMaManager.getInstance().setYongMaUserId(-1L);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (answers come on io threads), at most ~15 s. */
    protected static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }
}
