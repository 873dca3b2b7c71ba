/*
 * Robolectric tests of the cash application flow. A host activity asks YongMaManager to start a
 * scan, and CaptureCodeActivity is built with a generated QR image as its data URI. Its result is
 * handed back to the host, which is expected to start ApplyCashActivity with the merchant code.
 * Helpers then fill the form by confirming pickers and answering the picture selector with
 * generated images. The tests check the screens started next and the orders kept in the server
 * state inherited from YongMaHost. The helpers consume started intents, so their order matters:
 * scan, then applyScreen, then fillIn.
 */
package com.norrilia.yongma.ui.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norrilia.yongma.R;
import com.norrilia.yongma.common.zxing.activity.CaptureCodeActivity;
import com.norrilia.yongma.helper.YongMaHost;
import com.norrilia.yongma.ui.cash.adapter.UploadFileAdapter;
import com.norrilia.yongma.helper.YongMaManager;
import com.norrilia.yongma.ui.protocol.CommonProtocolActivity;
import com.norrilia.yongma.ui.step.ApplyResultActivity;
import com.norrilia.yongma.ui.step.ApplyStepActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The host starts a scan; the merchant's code leads to the cash application and its protocol. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanApplyTest extends YongMaHost {

    /** A PNG file holding a QR code of the text, made with ZXing. */
    private File qrImage(String text) throws Exception {
        // The 240 by 240 matrix is copied pixel by pixel into an RGB image, black where the matrix
        // bit is set and white elsewhere, so any text gives a decodable PNG.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // The name comes from the text's hashCode, so the same text rewrites the same cache file
        // rather than adding a new one.
        File file = new File(app.getCacheDir(), "qr" + text.hashCode() + ".png");
        // ImageIO is the desktop JVM encoder; it works here because Robolectric tests run on the
        // JVM, not on a device.
        ImageIO.write(image, "png", file);
        return file;
    }

    /** The host's scan: CaptureCodeActivity gets the picture the camera would see and answers. */
    private FragmentActivity scan(String userId, String code) throws Exception {
        // setup drives the host to the resumed state, so it can start activities and receive
        // results like a live screen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        YongMaManager.getInstance().startScanCode(host, userId);
        // The intent is popped from the host's queue, so later reads of started activities see
        // only what the host starts after the scan result.
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(CaptureCodeActivity.class.getName(), started.getComponent().getClassName());
        // The capture screen gets a copy of the scan intent whose data is the QR file, standing in
        // for the camera.
        CaptureCodeActivity capture = Robolectric.buildActivity(CaptureCodeActivity.class,
                new Intent(started).setData(Uri.fromFile(qrImage(code)))).setup().get();
        // The test expects the capture screen to have finished by the end of setup, so its result
        // code and intent are already set.
        assertTrue(capture.isFinishing());
        // The capture's result is delivered against the original request intent, so the host's
        // result handling decides which screen or dialog follows.
        shadowOf(host).receiveResult(started, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        return host;
    }

    /** The intent of the screen that the activity started (other intents it started are passed over). */
    private static Intent started(Activity from, Class<?> screen) {
        // A one-element array lets the lambda store the match, since Java lambdas can only capture
        // effectively final locals.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each check drains every started intent; intents for other screens are consumed and
            // lost, and if the screen was started twice the last match is kept.
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                // Intents without an explicit component are skipped, which keeps the class-name
                // comparison from hitting null.
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        assertNotNull(screen.getSimpleName() + " not started", found[0]);
        return found[0];
    }

    /**
     * Fails the test with the searched text if no view matches, rather than throwing a
     * NullPointerException on the click.
     */
    private static void clickText(View root, String text) {
        View found = find(root, text);
        assertNotNull("no view with text " + text, found);
        found.performClick();
    }

    /**
     * Depth-first search that returns the first TextView, including buttons and edit fields, whose
     * whole text equals the given text, or null when none does.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the first entry of the picker the view opens. */
    private static void pickFirst(View opener) {
        // The click must open the picker first, because the latest dialog is read right after it.
        opener.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Only the submit button is pressed, so the selection is whatever the picker shows on
        // opening; the later checks expect that to be the first entry.
        clickText(picker.getWindow().getDecorView(), picker.getContext().getString(R.string.yongma_picker_submit));
    }

    /** The user picks a photo for the upload list; the picture selector answers with it. */
    private void upload(ApplyCashActivity apply, int listId) throws Exception {
        RecyclerView list = apply.findViewById(listId);
        // measure(0, 0) passes UNSPECIFIED specs; the following layout gives the list a real size
        // so its first child exists to be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 400);
        list.getChildAt(0).performClick();
        // The picture selector's request is popped here, so its exact intent can be answered with
        // a result.
        Intent pick = shadowOf(apply).getNextStartedActivityForResult().intent;
        // The image text differs per list id, so the contract and invoice uploads use separate
        // files.
        File photo = qrImage("photo" + listId);
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        UploadFileAdapter adapter = (UploadFileAdapter) list.getAdapter();
        // The adapter's current picture stays empty until the upload answers, hence the wait
        // before checking it.
        waitFor(() -> !android.text.TextUtils.isEmpty(adapter.getCurrentPic()));
        // The picture must have become a server URL under files/, which shows that the image was
        // uploaded rather than only kept locally.
        assertTrue(adapter.getCurrentPic().startsWith(app.getString(R.string.server_url) + "files/"));
    }

    private ApplyCashActivity applyScreen(FragmentActivity host) {
        // This consumes the host's next started intent, so it must come right after scan.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ApplyCashActivity.class.getName(), intent.getComponent().getClassName());
        // The scanned text "#norrilia#M3001" arrives as "M3001": the extra carries the merchant
        // code without its mark.
        assertEquals("M3001", intent.getStringExtra("result"));
        ApplyCashActivity apply = Robolectric.buildActivity(ApplyCashActivity.class, intent).setup().get();
        TextView org = apply.findViewById(R.id.tv_org_name);
        // The organisation name is filled only after the merchant lookup answers, so the test
        // waits for any text before comparing it.
        waitFor(() -> org.getText().length() > 0);
        assertEquals("丽颜医疗美容诊所", org.getText().toString());
        return apply;
    }

    /** Project, contract and invoice, then the amount and the instalments wished for. */
    private void fillIn(ApplyCashActivity apply) throws Exception {
        pickFirst(apply.findViewById(R.id.tv_project_name));
        assertEquals("光子嫩肤", ((TextView) apply.findViewById(R.id.tv_project_name)).getText().toString());
        // The contract list is filled before the invoice list, the same order in which the screen
        // checks them on submit.
        upload(apply, R.id.rv_protocol_view);
        upload(apply, R.id.rv_billing_view);
        View input = apply.findViewById(R.id.ll_input);
        // The amount and instalment inputs stay hidden until the first press of btn_fun_1 has
        // accepted the project, contract and invoice.
        assertEquals(View.GONE, input.getVisibility());
        TextView button = apply.findViewById(R.id.btn_fun_1);
        button.performClick();
        // The first press only reveals the inputs and relabels the button as the confirm action;
        // nothing is submitted yet.
        waitFor(() -> "确认申请".equals(button.getText().toString()));
        assertEquals(View.VISIBLE, input.getVisibility());
        ((EditText) apply.findViewById(R.id.et_apply_amount)).setText("5000");
        // The first month entry is what the first test finds saved as 3 instalments.
        pickFirst(apply.findViewById(R.id.tv_apply_month));
        // The second press of the same button submits the application.
        apply.findViewById(R.id.btn_fun_1).performClick();
    }

    @Test
    public void aNewUserScansAppliesAndAgreesThenFillsInTheSteps() throws Exception {
        ApplyCashActivity apply = applyScreen(scan("1001", "#norrilia#M3001"));
        fillIn(apply);
        Intent protocolIntent = started(apply, ApplyCashProtocolActivity.class);

        // The newest order is the last entry of ymOrders, the one this application created.
        JsonObject order = server.state().list("ymOrders").get(server.state().list("ymOrders").size() - 1);
        assertEquals("1001", order.get("userId").getAsString());
        assertEquals(5000, order.get("hopeLoanAmount").getAsInt());
        assertEquals(3, order.get("hopeStageNumber").getAsInt());
        // The contract picture's server URL is stored as the loan agreement URL.
        assertTrue(order.get("loanAgreementUrl").getAsString().contains("/files/"));

        ApplyCashProtocolActivity protocol = Robolectric.buildActivity(ApplyCashProtocolActivity.class, protocolIntent).setup().get();
        // Agreeing on the protocol screen is what finishes it and leads on to the steps.
        protocol.findViewById(R.id.btn_apply).performClick();
        waitFor(protocol::isFinishing);
        // order is the object read before agreeing, so this check expects the server to add the
        // 16-digit agreement number to that same object.
        assertTrue(order.get("loanAgreementNum").getAsString().matches("\\d{16}"));
        assertEquals(ApplyStepActivity.class.getName(), shadowOf(protocol).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theProtocolLinkOpensTheAgreementFromTheServer() {
        // The protocol screen is built without an intent; the link it shows does not depend on an
        // order.
        ApplyCashProtocolActivity protocol = Robolectric.buildActivity(ApplyCashProtocolActivity.class).setup().get();
        TextView tip = protocol.findViewById(R.id.tv_protocol_tip);
        android.text.Spanned text = (android.text.Spanned) tip.getText();
        // the user taps 《个人征信授权书》
        text.getSpans(text.toString().indexOf("《个人征信"), text.length(), android.text.style.ClickableSpan.class)[0].onClick(tip);
        Intent intent = shadowOf(protocol).getNextStartedActivity();
        CommonProtocolActivity page = Robolectric.buildActivity(CommonProtocolActivity.class, intent).setup().get();
        // The protocol page loads the fixed path under the server URL into its WebView.
        assertEquals(app.getString(R.string.server_url) + "h5/protocol/creditAuthorization",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.wv_protocol)).getLastLoadedUrl());
    }

    @Test
    public void anOpenAccountsNewOrderWaitsForTheAudit() throws Exception {
        // User 1002 already has an open account, so the application goes to the result screen
        // instead of the protocol.
        ApplyCashActivity apply = applyScreen(scan("1002", "#norrilia#M3001"));
        fillIn(apply);
        Intent next = started(apply, ApplyResultActivity.class);
        // the application screen is told that the way on was found, and closes
        assertTrue(apply.isFinishing());
        ApplyResultActivity result = Robolectric.buildActivity(ApplyResultActivity.class, next).setup().get();
        TextView name = result.findViewById(R.id.tv_loan_name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("李晓梅", name.getText().toString());
        // For this order the result screen shows the Q&A section and hides its action button.
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_qa).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.btn_fun_1).getVisibility());
    }

    @Test
    public void aCodeWithoutTheMarkIsNotTakenAndAnUnknownMerchantIsSaid() throws Exception {
        // The scanned text lacks the "#norrilia#" mark, so the host must not start the application
        // screen and shows a dialog instead.
        FragmentActivity host = scan("1001", "M3001");
        // Every started intent is drained and checked, so an ApplyCashActivity start at any
        // position fails the test.
        for (Intent started = shadowOf(host).getNextStartedActivity(); started != null; started = shadowOf(host).getNextStartedActivity()) {
            assertFalse(ApplyCashActivity.class.getName().equals(started.getComponent().getClassName()));
        }
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "此二维码不在业务范围内，请扫描正确的二维码") != null);

        // The application screen is opened directly with a merchant code the server does not know.
        Intent intent = new Intent(app, ApplyCashActivity.class).putExtra("result", "M9999");
        ApplyCashActivity apply = Robolectric.buildActivity(ApplyCashActivity.class, intent).setup().get();
        // The wait also holds off until a dialog exists at all, since getLatestDialog is null
        // before the lookup fails.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "二维码的商家信息不存在") != null);
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "二维码的商家信息不存在"));
    }

    @Test
    public void theApplicationWantsAProjectAContractAndAnInvoice() throws Exception {
        ApplyCashActivity apply = applyScreen(scan("1001", "#norrilia#M3001"));
        // Pressing with nothing filled in shows the first missing item; each later press shows the
        // next one, in the order project, contract, invoice.
        apply.findViewById(R.id.btn_fun_1).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("必须选择一个服务项目", ShadowToast.getTextOfLatestToast());
        pickFirst(apply.findViewById(R.id.tv_project_name));
        apply.findViewById(R.id.btn_fun_1).performClick();
        waitFor(() -> "必须上传一张合同图片".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("必须上传一张合同图片", ShadowToast.getTextOfLatestToast());
        upload(apply, R.id.rv_protocol_view);
        apply.findViewById(R.id.btn_fun_1).performClick();
        waitFor(() -> "必须上传一张发票图片".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("必须上传一张发票图片", ShadowToast.getTextOfLatestToast());
        List<JsonObject> orders = server.state().list("ymOrders");
        // The refused presses must create no order, so the newest stored order still belongs to
        // someone other than user 1001.
        assertFalse(orders.get(orders.size() - 1).get("userId").getAsString().equals("1001"));
    }

    @Test
    public void theLoanListsOpenProductLeadsANewUserToTheSteps() {
        // The loan list is opened from the application context, so its intent is read from the
        // application's started activities.
        YongMaManager.getInstance().goYongMaLoanList(app, "1001");
        LoanListActivity loans = Robolectric.buildActivity(LoanListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = loans.findViewById(R.id.recycler_view);
        // Exact 1080 by 3000 specs make the list lay out every row, so both items exist as
        // children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        assertEquals(2, list.getChildCount());
        assertEquals("提前还款无手续费", ((TextView) list.getChildAt(0).findViewById(R.id.item_4)).getText().toString());
        // The second product's button sends a user with no account to the application steps.
        list.getChildAt(1).findViewById(R.id.btn_function).performClick();
        waitFor(() -> shadowOf(loans).peekNextStartedActivity() != null);
        assertEquals(ApplyStepActivity.class.getName(), shadowOf(loans).getNextStartedActivity().getComponent().getClassName());
    }
}
