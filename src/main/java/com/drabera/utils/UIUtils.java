/*
 * Groups small static helpers for user-facing text and images: colours and formatted strings read
 * through the application context, shortened names, sex icons, blank-text checks, and a dialog
 * that opens this app's system settings page.
 */
package com.drabera.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lanravik.norrilia.R;
import com.drabera.MeiduoApp;
import com.drabera.widget.dialog.CommonDialog;

public class UIUtils {

    public static int getColorRes(int res) {
        return MeiduoApp.getContext().getResources().getColor(res);
    }

    public static String getShortName(String realname) {
        // Keeps only the last two characters of a longer name, so "abcde" gives "de"; names of two
        // or fewer characters come back unchanged, and a null name throws.
        if (realname.length() > 2)
            return realname.substring(realname.length() - 2);
        return realname;

    }

    public static int getSexRes(String sex) {
        // Any value other than exactly "M", including null or "F", maps to the female icon;
        // updateSexImg hides the view for such values instead.
        if (TextUtils.equals("M", sex))
            return R.mipmap.ic_male;
        else
            return R.mipmap.ic_female;
    }

    public static void setPermission(final Activity context, String string) {
                final CommonDialog dialog = new CommonDialog(context);
                dialog.setTitle("开启权限")
                        .setMessage(string)
                        .setPositive("同意")
                        .setNegtive("取消")
                        .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                // Confirming builds a package: URI from this app's package name
                                // and opens the system app-details screen, where the user can
                                // grant permissions by hand; either button dismisses the dialog.
                                Uri packageURI = Uri.parse("package:" + context.getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                context.startActivity(intent);
                                dialog.dismiss();
                            }

                            @Override
                            public void onNegtiveClick() {
                                dialog.dismiss();
                            }
                        })
                        .show();
    }

    public static String formatString(int resId, Object... values) {
        // Formats with the default locale, so a resource "%1$d items" with 3 gives "3 items".
        return String.format(MeiduoApp.getContext().getResources().getString(resId), values);
    }

    public static boolean isContentEmpty(String txt) {
        // Whitespace-only text counts as empty: "  " trims to "" and gives true, while a null
        // argument throws because trim runs first.
        return TextUtils.isEmpty(txt.trim());
    }

    public static void updateSexImg(ImageView view, String sex) {
        if (TextUtils.equals("M", sex)) {
            view.setVisibility(View.VISIBLE);
            view.setImageResource(R.mipmap.ic_male);
        } else if (TextUtils.equals("F", sex)) {
            view.setVisibility(View.VISIBLE);
            view.setImageResource(R.mipmap.ic_female);
        } else {
            // Only exact "M" or "F" shows an icon; anything else, null included, takes the view
            // out of the layout with GONE.
            view.setVisibility(View.GONE);
        }
    }

}
