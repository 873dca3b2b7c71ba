// Stand-in for FlycoTabLayout 2.x (not served): what a CommonTabLayout tab shows.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
