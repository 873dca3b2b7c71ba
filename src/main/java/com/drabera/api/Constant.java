/*
 * Builds the full address of each H5 page by appending its path to the server_url string resource.
 * All fields are filled once, when the class is first used.
 */
package com.drabera.api;

import com.drabera.MeiduoApp;
import com.lanravik.norrilia.R;

/**
 * Addresses of the H5 pages the app opens or shares. All are on the app's own server, whose
 * address is the server_url setting.
 */
public class Constant {

    /**
     * Read through MeiduoApp's static context at class load, so Constant must not be touched
     * before MeiduoApp.onCreate has stored it; otherwise getContext() returns null.
     */
    public static final String BASE_URL = MeiduoApp.getContext().getString(R.string.server_url);

    /**
     * Each path is appended directly, so server_url must end with a slash; Retrofit's base URL,
     * built from the same setting, needs that slash too.
     */
    public static final String insider_h5_url = BASE_URL + "h5/insider.html";
    public static final String information_article_detail_url = BASE_URL + "h5/informationArticleDetail.html";
    public static final String point_detail_url = BASE_URL + "h5/pointDetail.html";
    public static final String doctor_details_url = BASE_URL + "h5/doctorDetails.html";
    public static final String doctor_h5_url = BASE_URL + "h5/doctor.html";
    public static final String organization_h5_url = BASE_URL + "h5/organization.html";
    public static final String project_detail_url = BASE_URL + "h5/projectDetail.html";
    public static final String invite_activity_homepage_url = BASE_URL + "h5/inviteActivityHomepage.html";
    public static final String assemble_details_url = BASE_URL + "h5/assembleDetails.html";
    public static final String invite_friend_details_url = BASE_URL + "h5/inviteFriendDetails.html";
    public static final String rule_explain_url = BASE_URL + "h5/ruleExplain.html";
    public static final String invite_friend_red_envelope = BASE_URL + "h5/inviteFriendRedEnvelope.html";
    public static final String aboutus_detail_url = BASE_URL + "h5/aboutUs.html";
}
