/*
 * Links DoctorHospitalActivity's two buttons and two RecyclerViews to their layout views, and
 * wires each button's click to its switch method; unbind reverses this. Lookups throw an exception
 * when an id is missing or the view is of another type.
 */
package com.drabera.ui.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.norrilia.R;

public class DoctorHospitalActivity_ViewBinding implements Unbinder {
    private DoctorHospitalActivity target;

    /**
     * The two button views are stored so unbind can detach their listeners after the activity's
     * fields are cleared.
     */
    private View view2131296649;
    private View view2131296747;

    @UiThread
    public DoctorHospitalActivity_ViewBinding(DoctorHospitalActivity target) {
        // Searches the window's decor view, so binding must come after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DoctorHospitalActivity_ViewBinding(final DoctorHospitalActivity target, View source) {
        this.target = target;

        View view;
        // Each button is looked up once, cast for its field, and given a debouncing listener that
        // filters rapid repeated clicks before calling its switch method.
        view = Utils.findRequiredView(source, R.id.doctorBtn, "field 'mDoctorBtn' and method 'SetdoctorBtn'");
        target.mDoctorBtn = Utils.castView(view, R.id.doctorBtn, "field 'mDoctorBtn'", Button.class);
        view2131296649 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.SetdoctorBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.hospitalBtn, "field 'mHospitalBtn' and method 'SethospitalBtn'");
        target.mHospitalBtn = Utils.castView(view, R.id.hospitalBtn, "field 'mHospitalBtn'", Button.class);
        view2131296747 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.SethospitalBtn();
            }
        });
        target.mRecyclervie_doctor = Utils.findRequiredViewAsType(source, R.id.Recyclervie_doctor, "field 'mRecyclervie_doctor'", RecyclerView.class);
        target.mRecyclervie_hospital = Utils.findRequiredViewAsType(source, R.id.Recyclervie_hospital, "field 'mRecyclervie_hospital'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoctorHospitalActivity target = this.target;
        // Calling unbind twice throws IllegalStateException, because target is nulled on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDoctorBtn = null;
        target.mHospitalBtn = null;
        target.mRecyclervie_doctor = null;
        target.mRecyclervie_hospital = null;

        view2131296649.setOnClickListener(null);
        view2131296649 = null;
        view2131296747.setOnClickListener(null);
        view2131296747 = null;
    }
}
