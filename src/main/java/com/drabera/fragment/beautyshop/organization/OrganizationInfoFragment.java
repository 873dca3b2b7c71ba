/*
 * Shows an organization's profile: HTML introduction, name, qualification, phone and address.
 * initArguments must run before initData, because initData reads the organ object taken from the
 * serializable "organ" argument and expects it to be non-null.
 */
package com.drabera.fragment.beautyshop.organization;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.lanravik.norrilia.R;
import com.drabera.base.BaseRxFragment;
import com.drabera.bean.beautyshop.OrganizationBean;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * 机构简介
 */
@Deprecated
public class OrganizationInfoFragment extends BaseRxFragment {

    @BindView(R.id.content)
    HtmlTextView content;
    private OrganizationBean.OrganBean organ;
    @BindView(R.id.organName)
    TextView organName;
    @BindView(R.id.aptitude)
    TextView aptitude;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.address)
    TextView address;

    @Override
    public int initViews() {
        return R.layout.fragment_organization_info_layout;
    }

    @Override
    public void initData() {
        super.initData();
        // HtmlHttpImageGetter lets images referenced in the introduction HTML load over HTTP into
        // the content view.
        content.setHtml(organ.getIntroduce(),
                new HtmlHttpImageGetter(content));
        organName.setText(organ.getOrganName());
        // Each label is a prefix joined to the field by string concatenation, so a null field
        // shows as the text "null" after the label.
        aptitude.setText("资质：" + organ.getAptitude());
        tel.setText("电话：" + organ.getTel());
        address.setText("地址：" + organ.getAddress());
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        organ = (OrganizationBean.OrganBean) arguments.getSerializable("organ");

    }
}
