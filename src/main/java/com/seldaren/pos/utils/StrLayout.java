package com.seldaren.pos.utils;

/**
 * Lays out receipt lines for a printer `cols` characters wide. Every method returns whole lines,
 * ending in "\n".
 */
public class StrLayout {

    private final int cols;

    public StrLayout(int cols) {
        this.cols = cols;
    }

    /** A rule line of dashes. */
    public String garis() {
        return spaces(cols).replace(' ', '-') + "\n";
    }

    /** left at the left edge and right at the right edge. When both don't fit, right goes on its own line. */
    public String getKiwoTengen(String left, String right) {
        left = left == null ? "" : left;
        right = right == null ? "" : right;
        int gap = cols - left.length() - right.length();
        if (gap >= 1) return left + spaces(gap) + right + "\n";
        return left + "\n" + spaces(cols - right.length()) + right + "\n";
    }

    /** s centred; a text wider than the line is broken at its last space that fits. */
    public String getCenter(String s) {
        s = s == null ? "" : s;
        int cut = s.length() > cols ? s.lastIndexOf(' ', cols) : -1;
        if (cut > 0) return getCenter(s.substring(0, cut)) + getCenter(s.substring(cut + 1));
        return spaces((cols - s.length()) / 2) + s + "\n";
    }

    private static String spaces(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(' ');
        return b.toString();
    }
}
