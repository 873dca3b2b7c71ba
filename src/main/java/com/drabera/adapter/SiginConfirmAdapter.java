/*
 * Lists documents that are waiting for a signature or already signed, showing organ name, document
 * name, creation date, a round organ logo and a status label.
 */
package com.drabera.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.bean.me.demoBean;

public class SiginConfirmAdapter extends BaseQuickAdapter<demoBean, BaseViewHolder>{
    public SiginConfirmAdapter(){
        super(R.layout.item_sign_confirm);
    }

    @Override
    protected void convert(BaseViewHolder helper, demoBean item) {
        helper.setText(R.id.tv_organName, item.getOrganName());
        helper.setText(R.id.tv_documentName,item.getDocumentName());
        helper.setText(R.id.tv_name,item.getCreateDateStr());//（时间）
        // Kept so the status colour can be set alongside the text below.
        TextView status=helper.getView(R.id.tv_status);
        RequestOptions mRequestOptions = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.icon_my).skipMemoryCache(true);
        // Glide is tied to the application context here, so these requests are not bound to any
        // screen's lifecycle. Both caches are skipped and icon_my is the error image.
        Glide.with(MeiduoApp.getContext())
                .load(item.getLogo())
                .apply(mRequestOptions)
                .into((ImageView)helper.getView(R.id.sigin_confirm_image));

        // An isSignature of 1 shows the pending label and 2 shows the signed label, both in
        // orange. Any other value leaves the text and colour from the layout or from a recycled
        // row.
        if (item.getIsSignature()==1){
            helper.setText(R.id.tv_status,"待签字");
            status.setTextColor(MeiduoApp.getContext().getResources().getColor(R.color.orange));
        }else if (item.getIsSignature()==2){
            helper.setText(R.id.tv_status,"已签字");
            status.setTextColor(MeiduoApp.getContext().getResources().getColor(R.color.orange));
        }
    }
}
