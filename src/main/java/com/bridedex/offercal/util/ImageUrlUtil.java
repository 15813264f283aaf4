package com.bridedex.offercal.util;

public class ImageUrlUtil {

    /**
     * Puts "_" + type + width + "x" + height before the last '.', e.g. "pic.jpg", "w", 200, 100
     * gives "pic_w200x100.jpg"; a URL with no '.' is returned unchanged.
     */
    public static String addSizeSuffix(String url, String type, int fixedWidth, int fixedHeight) {
        String newUrl = url;
        int dotIndex = url.lastIndexOf('.');
        if (dotIndex != -1) {
            String ext = url.substring(dotIndex);
            newUrl = url.substring(0, dotIndex) + "_" + type + fixedWidth + "x" + fixedHeight + ext;
        }
        return newUrl;
    }
}
