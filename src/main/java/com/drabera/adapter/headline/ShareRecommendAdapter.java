/*
 * Binds each marketing-share commodity to a row showing its name, remark, current and original
 * prices, buyer count and the endorsement fee earned by sharing. Each money value is formatted by
 * ArithUtil.doubleTransZeroElimination before the yuan sign or the fee wording is attached. The
 * first commodity image is loaded through loadAppointRoundImage with a radius argument of 4.
 */
package com.drabera.adapter.headline;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanravik.norrilia.R;
import com.drabera.bean.headline.ShareCommodityListBean;
import com.drabera.utils.ArithUtil;
import com.drabera.utils.GlideUtils;

import java.util.Arrays;

/**
 * 营销分享
 */
public class ShareRecommendAdapter extends BaseQuickAdapter<ShareCommodityListBean,BaseViewHolder> {
    public ShareRecommendAdapter(){
        super(R.layout.recycler_share_recommend_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, ShareCommodityListBean item) {
        // The rule price and the fee arrive as strings and go through Double.valueOf. A null value
        // or a non-numeric one throws here, before any text is set.
        helper.setText(R.id.tv_title,item.getCommName())
            .setText(R.id.tv_content, item.getRemark())
            .setText(R.id.tv_present_price,"¥" + ArithUtil.doubleTransZeroElimination(
                    Double.valueOf(item.getRulePrice())))
            .setText(R.id.tv_original_price,"¥" + ArithUtil.doubleTransZeroElimination(item.getPrice()))
            .setText(R.id.tv_buy_number, item.getBuyNum() + "人购买")
        ;
        // This setText runs on the same holder after the chain above, so the fee line is written
        // only after every price field has been formatted. The fee amount sits between the
        // share-to-earn prefix and the endorsement-fee suffix.
        helper.setText(R.id.tv_endorsement_cost,"分享赚" +
                ArithUtil.doubleTransZeroElimination(Double.valueOf(item.getEndorsementFee())) +
                    "代言费");
       TextView mTvPrice =  helper.getView(R.id.tv_original_price);
        // Only the original price is struck through. ORing the flag keeps the paint's other flags.
        mTvPrice.getPaint().setFlags(mTvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // split(",") followed by get(0) picks the first image, so "p1.png,p2.png" loads p1.png.
        if (!TextUtils.isEmpty(item.getCommImg())){
            GlideUtils.loadAppointRoundImage(Arrays.asList(item.getCommImg().split(",")).get(0),
                    (ImageView) helper.getView(R.id.iv_share_icon),4);//得到第一张图片
        }
    }
}
