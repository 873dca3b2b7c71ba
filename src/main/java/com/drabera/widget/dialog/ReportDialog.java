/*
 * Presents a fixed list of seven report reasons with ids 1 to 7, any number of which the user can
 * toggle. Confirming collects the selected ids and posts them with the "id" argument as
 * reportContentId and reportType 2; with nothing selected the dialog just closes. The server's
 * code decides the toast, and the dialog closes on any server response but stays open on a network
 * error.
 */
package com.drabera.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.aliyun.common.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.norrilia.R;
import com.drabera.adapter.ReportReasonAdapter;
import com.drabera.api.RetrofitManager;
import com.drabera.bean.BaseBean;
import com.drabera.bean.ReportBean;
import com.drabera.utils.ArithUtil;
import com.drabera.utils.NetWorkUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReportDialog extends DialogFragment {

    /**
     * Rebuilt on each onCreateDialog, so selections do not survive the dialog being recreated.
     */
    private List<ReportBean> reportReasonList;
    private String mId;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_report);
        // Content being reported; sent unchanged as reportContentId.
        mId=getArguments().getString("id");
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        win.setWindowAnimations(R.style.ProjectAnimation);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.FILL_VERTICAL;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        reportReasonList=new ArrayList<>();
        // The numeric id, not the label, is what gets sent, so the order and numbering here must
        // match what the server expects.
        reportReasonList.add(new ReportBean("低俗色情",1,false));
        reportReasonList.add(new ReportBean("错别字多",2,false));
        reportReasonList.add(new ReportBean("广告软文",3,false));
        reportReasonList.add(new ReportBean("内容不实",4,false));
        reportReasonList.add(new ReportBean("涉嫌违法犯罪",5,false));
        reportReasonList.add(new ReportBean("侵权(抄袭、侵犯名誉等)",6,false));
        reportReasonList.add(new ReportBean("其他问题",7,false));
        RecyclerView rvReport=(RecyclerView)dialog.findViewById(R.id.rv_report);
        rvReport.setLayoutManager(new LinearLayoutManager(getActivity()));
        ReportReasonAdapter reportReasonAdapter=new ReportReasonAdapter();
        rvReport.setAdapter(reportReasonAdapter);
        reportReasonAdapter.setNewData(reportReasonList);
        // Only taps on the ll_choice child toggle an item, and unlike a single-choice list several
        // items may stay selected.
        reportReasonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ReportBean reportBean = reportReasonAdapter.getData().get(position);
                switch (view.getId()){
                    case R.id.ll_choice:
                        if (reportBean.isSelect()){
                            reportBean.setSelect(false);
                        }else {
                            reportBean.setSelect(true);
                        }
                        reportReasonAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        dialog.findViewById(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selecting the second and fifth reasons yields idList ["2", "5"], in list order.
                ArrayList<String> idList=new ArrayList<>();
                for (ReportBean reportBean: reportReasonAdapter.getData()){
                       if (reportBean.isSelect()){
                           idList.add(String.valueOf(reportBean.getId()));
                       }
                }
                // With nothing selected the dialog closes without a request.
                if (idList==null||idList.size()==0){
                    dismiss();
                }else {
                    reportRecord( idList);
                }
            }
        });
        // Tapping the outer ll_report container closes the dialog.
        dialog.findViewById(R.id.ll_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return dialog;
    }
    /**
     * Posts the report on the IO scheduler and handles the result on the main thread so toasts and
     * dismiss run on the UI thread.
     */
    private void reportRecord( ArrayList<String> idList) {
        HashMap<String, String> hashMap = NetWorkUtils.getMap();
        hashMap.put("reportContentId",  mId);
        hashMap.put("reportType",  String.valueOf(2));
        // The selected ids are joined into one value by ArithUtil.listToString.
        hashMap.put("reportReason",  ArithUtil.listToString(idList));
        RetrofitManager.sApiService()
                .reportRecord(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    // The Disposable is not kept, so nothing here cancels the request if the
                    // dialog closes first.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // A code of 1 means success; any other code shows the server's message,
                        // and both paths close the dialog.
                        if (bean.getCode() == 1) {
                            ToastUtil.showToast(getActivity(),"提交成功！");
                            dismiss();
                        } else {
                            ToastUtil.showToast(getActivity(), bean.getMsg());
                            dismiss();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The dialog stays open here so the user can submit again.
                        ToastUtil.showToast(getActivity(), "提交失败，请重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
