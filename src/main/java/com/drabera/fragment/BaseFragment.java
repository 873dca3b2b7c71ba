package com.drabera.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab fragments: inflates getLayoutResId(), binds the ButterKnife fields and hands
 * the view to initView.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    protected abstract int getLayoutResId();

    protected abstract void initView(View v);

    /**
     * Runs once the identity-authentication permissions are held; a fragment offering identity
     * authentication overrides it.
     */
    void startAliIdentityAuthentication() {

    }

    /**
     * Runs when one of the identity-authentication permissions was denied.
     */
    void multiDenied() {

    }
}
