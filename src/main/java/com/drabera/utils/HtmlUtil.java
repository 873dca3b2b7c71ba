package com.drabera.utils;

/**
 * Plain text from HTML fragments.
 */
public class HtmlUtil {

    /**
     * Removes script and style blocks and every tag, and trims the result. null gives "".
     */
    public static String delHTMLTag(String htmlStr) {
        if (htmlStr == null) {
            return "";
        }
        String text = htmlStr.replaceAll("(?is)<script[^>]*?>.*?</script>", "");
        text = text.replaceAll("(?is)<style[^>]*?>.*?</style>", "");
        text = text.replaceAll("<[^>]+>", "");
        return text.trim();
    }
}
