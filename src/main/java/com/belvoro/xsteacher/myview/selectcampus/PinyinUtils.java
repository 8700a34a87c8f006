/*
 * Turns Chinese text into toneless lower-case pinyin with pinyin4j, one character at a time, so
 * that names can be compared and sorted by their romanised form.
 */
package com.belvoro.xsteacher.myview.selectcampus;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {

    /**
     * Lower-case toneless pinyin of each Chinese character (first reading); other characters are
     * kept as they are. e.g. "北京" gives "beijing".
     */
    public static String getPingYin(String hanzi) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // ü is written as v, so "女" gives "nv" rather than a non-ASCII letter.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder sb = new StringBuilder();
        // A null argument throws here, and an empty string gives "".
        for (char c : hanzi.toCharArray()) {
            String[] pinyins = null;
            try {
                // pinyin4j returns null for characters that are not Chinese, which falls through
                // to the else branch.
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // not reached with this format
            }
            if (pinyins != null && pinyins.length > 0) {
                // A character with several readings uses only the first, and syllables are joined
                // with no separator.
                sb.append(pinyins[0]);
            } else {
                // Letters, digits and spaces are copied unchanged, so "A" stays upper-case beside
                // lower-case pinyin.
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
