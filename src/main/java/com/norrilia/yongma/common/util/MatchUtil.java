package com.norrilia.yongma.common.util;

import java.util.regex.Pattern;

/**
 * 输入格式校验：身份证号、手机号、邮箱、银行卡号
 */
public class MatchUtil {

    /**
     * 18 characters (17 digits and a digit or X) or the old 15 digits.
     */
    public static boolean matchIdCardNumber(String idCardNumber) {
        return idCardNumber != null && Pattern.matches("^(\\d{17}[\\dXx]|\\d{15})$", idCardNumber);
    }

    /**
     * Mainland mobile numbers: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    public static boolean matchPhone(String phone) {
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    public static boolean matchEmail(String email) {
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    /**
     * Bank card numbers are 15 to 19 digits.
     */
    public static boolean matchBankNo(String bankNo) {
        return bankNo != null && Pattern.matches("^\\d{15,19}$", bankNo);
    }
}
